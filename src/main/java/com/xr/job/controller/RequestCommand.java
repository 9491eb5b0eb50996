/*
 * Starts every network request the same way: a Command is built with a request id from Constants
 * and the caller's handler, the param object is flattened by JsonBinder.toMap into a string map,
 * and the method path, waiting text, dialog flag and context are set before a new PostAsynTask
 * executes it. No request here can be cancelled, and only login, add or modify work, add, query or
 * modify education and add resume set showDialog to true.
 */
package com.xr.job.controller;

import android.content.Context;

import com.xr.job.config.Command;
import com.xr.job.config.Constants;
import com.xr.job.data.json.JsonBinder;
import com.xr.job.data.param.AddEduExParam;
import com.xr.job.data.param.AddResumeParam;
import com.xr.job.data.param.AddWorkExParam;
import com.xr.job.data.param.FindPwdPersonParam;
import com.xr.job.data.param.GeneralParam;
import com.xr.job.data.param.LoginPersonParam;
import com.xr.job.data.param.RegisterParam;
import com.xr.job.data.param.SendMsgParam;
import com.xr.job.data.param.SetPwdPersonParam;
import com.xr.job.httpservice.PostAsynTask;
import com.xr.job.util.Logger;

import java.util.HashMap;

/**
 * Holds no state: every method builds its own Command and task, so one instance can start several
 * requests.
 */
public class RequestCommand {

	// 获取短信
	public void requestSendMsg(BaseHandler handler, Context context,
			SendMsgParam param) {
		// Uses the SMS code id, 106, so a handler shared by several requests can tell this result
		// apart by its id.
		Command command = new Command(Constants.SMS_CODE_POST_IDENTIFIER,
				handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		// Logs the flattened fields before sending, so toMap runs twice, once for the log and once
		// for the map.
		Logger.LogI(JsonBinder.toMap(param).toString());
		dataParams.putAll(JsonBinder.toMap(param));
		// param holds a new HashMap filled by putAll, not the map that toMap returned.
		command.param = dataParams;
		command.method = "sms/sendCode.htm";
		command.waitingMsg = "短信发送中，请稍候...";
		// No dialog is requested, although a waiting message is still set.
		command.showDialog = false;
		command.context = context;
		// Every request in this class sets this to false, overriding the Command default of true.
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		// A new task per call is needed because an AsyncTask instance can be executed only once.
		mPostAsynTask.execute();
	}

	// 注册
	public void requestRegist(BaseHandler handler, Context context,
			RegisterParam param) {
		// Same steps as the SMS request but without logging, using id 107 and the
		// user/register.htm path.
		Command command = new Command(Constants.REGIST_POST_IDENTIFIER,
				handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		dataParams.putAll(JsonBinder.toMap(param));
		command.param = dataParams;
		command.method = "user/register.htm";
		command.waitingMsg = "注册中，请稍候...";
		command.showDialog = false;
		command.context = context;
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		mPostAsynTask.execute();
	}

	// 登陆
	public void requestPersonLogin(BaseHandler handler, Context context,
			LoginPersonParam param) {
		// Login asks for the waiting dialog; its id is 109.
		Command command = new Command(Constants.LOGIN_POST_IDENTIFIER, handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		dataParams.putAll(JsonBinder.toMap(param));
		command.param = dataParams;
		command.method = "user/login.htm";
		command.waitingMsg = "登录中，请稍候...";
		command.showDialog = true;
		command.context = context;
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		mPostAsynTask.execute();
	}

	// 忘记密码
	public void requestFindPwdPerson(BaseHandler handler, Context context,
			FindPwdPersonParam param) {
		// Same shape as registration, with id 110 and no dialog.
		Command command = new Command(Constants.FIND_PASSWORD_POST_IDENTIFIER,
				handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		dataParams.putAll(JsonBinder.toMap(param));
		command.param = dataParams;
		command.method = "user/forgetPwd.htm";
		command.waitingMsg = "请求中，请稍候...";
		command.showDialog = false;
		command.context = context;
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		mPostAsynTask.execute();
	}

	// 设置密码
	public void requestSetPwdPerson(BaseHandler handler, Context context,
			SetPwdPersonParam param) {
		// Id 111; the method path is user/changePwd.htm.
		Command command = new Command(Constants.SET_PASSWORD_POST_IDENTIFIER,
				handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		dataParams.putAll(JsonBinder.toMap(param));
		command.param = dataParams;
		command.method = "user/changePwd.htm";
		command.waitingMsg = "请求中，请稍候...";
		command.showDialog = false;
		command.context = context;
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		mPostAsynTask.execute();
	}

	// 添加工作经验
	public void requestAddWorkEx(BaseHandler handler, Context context,
			AddWorkExParam param) {
		// Logs the fields and asks for the dialog; id 112.
		Command command = new Command(Constants.ADD_WORK_POST_IDENTIFIER,
				handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		Logger.LogI(JsonBinder.toMap(param).toString());
		dataParams.putAll(JsonBinder.toMap(param));
		command.param = dataParams;
		command.method = "resume/addWork.htm";
		command.waitingMsg = "提交中，请稍候...";
		command.showDialog = true;
		command.context = context;
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		mPostAsynTask.execute();
	}

	// 修改工作经验
	public void requestModifyWorkEx(BaseHandler handler, Context context,
			AddWorkExParam param) {
		// Takes the same AddWorkExParam as the add request; only the id, 113, and the
		// resume/updateWork.htm path differ.
		Command command = new Command(Constants.MODIFY_WORK_POST_IDENTIFIER,
				handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		Logger.LogI(JsonBinder.toMap(param).toString());
		dataParams.putAll(JsonBinder.toMap(param));
		command.param = dataParams;
		command.method = "resume/updateWork.htm";
		command.waitingMsg = "提交中，请稍候...";
		command.showDialog = true;
		command.context = context;
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		mPostAsynTask.execute();
	}

	// 添加教育经历
	public void requestAddEduEx(BaseHandler handler, Context context,
			AddEduExParam param) {
		// Id 114; logged and shown with a dialog like the work requests.
		Command command = new Command(Constants.ADD_EDU_POST_IDENTIFIER,
				handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		Logger.LogI(JsonBinder.toMap(param).toString());
		dataParams.putAll(JsonBinder.toMap(param));
		command.param = dataParams;
		command.method = "resume/addEducation.htm";
		command.waitingMsg = "提交中，请稍候...";
		command.showDialog = true;
		command.context = context;
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		mPostAsynTask.execute();
	}

	// 查询教育经历
	public void requestQueryEduEx(BaseHandler handler, Context context,
			AddEduExParam param) {
		// Takes AddEduExParam too, with id 115, and uses the same submit waiting text as the add
		// and modify requests.
		Command command = new Command(Constants.QUERY_EDU_POST_IDENTIFIER,
				handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		Logger.LogI(JsonBinder.toMap(param).toString());
		dataParams.putAll(JsonBinder.toMap(param));
		command.param = dataParams;
		command.method = "resume/queryMyEducation.htm";
		command.waitingMsg = "提交中，请稍候...";
		command.showDialog = true;
		command.context = context;
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		mPostAsynTask.execute();
	}

	// 修改教育经历
	public void requestModifyEduEx(BaseHandler handler, Context context,
			AddEduExParam param) {
		// Id 116; differs from the add request only in id and the resume/updateEducation.htm path.
		Command command = new Command(Constants.MODIFY_EDU_POST_IDENTIFIER,
				handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		Logger.LogI(JsonBinder.toMap(param).toString());
		dataParams.putAll(JsonBinder.toMap(param));
		command.param = dataParams;
		command.method = "resume/updateEducation.htm";
		command.waitingMsg = "提交中，请稍候...";
		command.showDialog = true;
		command.context = context;
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		mPostAsynTask.execute();
	}

	// 增加简历
	public void requestAddResume(BaseHandler handler, Context context,
			AddResumeParam param) {
		// Id 118; logs the resume fields and asks for the dialog.
		Command command = new Command(Constants.ADD_RESUME_POST_IDENTIFIER,
				handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		Logger.LogI(JsonBinder.toMap(param).toString());
		dataParams.putAll(JsonBinder.toMap(param));
		command.param = dataParams;
		command.method = "resume/addResume.htm";
		command.waitingMsg = "提交中，请稍候...";
		command.showDialog = true;
		command.context = context;
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		mPostAsynTask.execute();
	}

	// 查询简历
	public void requestQueryResume(BaseHandler handler, Context context,
			GeneralParam param) {
		// Takes a GeneralParam, uses id 119 and shows no dialog; its path matches
		// ConstsNet.queryMyResume after XR_URL.
		Command command = new Command(Constants.QUERY_RESUME_POST_IDENTIFIER,
				handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		Logger.LogI(JsonBinder.toMap(param).toString());
		dataParams.putAll(JsonBinder.toMap(param));
		command.param = dataParams;
		command.method = "resume/queryMyResume.htm";
		command.waitingMsg = "请求中，请稍候...";
		command.showDialog = false;
		command.context = context;
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		mPostAsynTask.execute();
	}
	
	  // 修改简历
		public void requestModifyResume(BaseHandler handler, Context context, AddResumeParam param){
			// Reuses AddResumeParam with id 120 but, unlike the add request, asks for no dialog.
			Command command = new Command(Constants.MODIFY_RESUME_POST_IDENTIFIER, handler);
			HashMap<String, String> dataParams = new HashMap<String, String>();
			Logger.LogI(JsonBinder.toMap(param).toString());
			dataParams.putAll(JsonBinder.toMap(param));
			command.param = dataParams;
			command.method = "resume/updateResume.htm";
			command.waitingMsg = "请求中，请稍候...";
			command.showDialog = false;
			command.context = context;
			command.canCancelRequest = false;
			PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
			mPostAsynTask.execute();
		}
	
	// 查询职位分类
	public void requestQueryJobs(BaseHandler handler, Context context,
			GeneralParam param) {
		// Uses id 121, the last one in Constants; its path matches ConstsNet.queryJobTypeList
		// after XR_URL.
		Command command = new Command(Constants.QUERY_JOBS_POST_IDENTIFIER,
				handler);
		HashMap<String, String> dataParams = new HashMap<String, String>();
		Logger.LogI(JsonBinder.toMap(param).toString());
		dataParams.putAll(JsonBinder.toMap(param));
		command.param = dataParams;
		command.method = "job/queryJobTypeList.htm";
		command.waitingMsg = "请求中，请稍候...";
		command.showDialog = false;
		command.context = context;
		command.canCancelRequest = false;
		PostAsynTask mPostAsynTask = new PostAsynTask(context, command);
		mPostAsynTask.execute();
	}

}
