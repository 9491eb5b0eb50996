/*
 * Each public method only picks the reply type; all of them share one path that posts, parses,
 * records the outcome on the Command and wraps it in a Message. The calls block on network I/O.
 */
package com.xr.job.httpservice;

import android.os.Message;

import com.xr.job.config.Command;
import com.xr.job.config.ConstsNet;
import com.xr.job.data.SysResVo;
import com.xr.job.data.json.JsonVoParser;
import com.xr.job.data.model.PersonLoginVO;
import com.xr.job.data.model.QueryJobsVO;
import com.xr.job.data.model.QueryResumeVO;
import com.xr.job.util.Logger;

import java.util.Map;

/**
 * 执行请求: 把Command的参数POST到 ConstsNet.XR_URL + command.method, 解析应答写回Command,
 * 返回的Message中what为commandID, obj为Command
 */
public class Operation {

	// 发送短信验证码
	public Message executeSendMsg(Command cmd) {
		return execute(cmd, SysResVo.class);
	}

	// 注册
	public Message executeRegister(Command cmd) {
		return execute(cmd, SysResVo.class);
	}

	// 登录, 成功时resData为PersonLoginVO
	public Message executePersonLogin(Command cmd) {
		return execute(cmd, PersonLoginVO.class);
	}

	// 忘记密码/修改密码
	public Message executeFindPwdPerson(Command cmd) {
		return execute(cmd, SysResVo.class);
	}

	// 工作经历添加/修改
	public Message executeAddWorkEx(Command cmd) {
		return execute(cmd, SysResVo.class);
	}

	// 教育经历添加/修改
	public Message executeAddEduEx(Command cmd) {
		return execute(cmd, SysResVo.class);
	}

	// 简历添加/修改
	public Message executeAddResume(Command cmd) {
		return execute(cmd, SysResVo.class);
	}

	// 查询自己的简历, 成功时resData为QueryResumeVO
	public Message executeQueryMyResume(Command cmd) {
		return execute(cmd, QueryResumeVO.class);
	}

	// 查询职位分类, 成功时resData为QueryJobsVO
	public Message executeQueryJobs(Command cmd) {
		return execute(cmd, QueryJobsVO.class);
	}

	// POST后按type解析应答(SysResVo或其子类), 网络异常或应答无法解析时按失败处理
	private Message execute(Command cmd, Class<? extends SysResVo> type) {
		try {
			// setResult also runs inside the try, so an exception while reading the parsed reply,
			// such as a null parse result, also ends in setFailed.
			setResult(cmd, JsonVoParser.jsonBinder.fromJson(post(cmd), type));
		} catch (Exception e) {
			setFailed(cmd, e);
		}
		return getMessage(cmd);
	}

	@SuppressWarnings("unchecked")
	private String post(Command cmd) throws Exception {
		String response = CallServer.getInstance().post(ConstsNet.XR_URL + cmd.method,
				(Map<String, String>) cmd.param);
		Logger.LogI(cmd.method + " " + response);
		return response;
	}

	// code为0时成功, resData为解析出的实体; 否则resData为服务器返回的msg
	private void setResult(Command cmd, SysResVo vo) {
		// stateCode always holds the server's code as text, for example "0", whether or not it
		// means success.
		cmd.stateCode = String.valueOf(vo.getCode());
		if (vo.getCode() == ConstsNet.SUCCESSCODE) {
			cmd.isSuccess = true;
			cmd.resData = vo;
		} else {
			cmd.isSuccess = false;
			// On failure resData is the server's message string, not the VO, so callers must check
			// isSuccess before casting.
			cmd.resData = vo.getMsg();
		}
	}

	// 网络异常或应答无法解析
	private void setFailed(Command cmd, Exception e) {
		Logger.LogI(cmd.method + " " + e);
		cmd.isSuccess = false;
		// Every exception, not only a timeout, is reported with TIMEOUTCODE and a fixed retry
		// message.
		cmd.stateCode = ConstsNet.TIMEOUTCODE;
		cmd.resData = "网络连接失败，请稍后重试";
	}

	private Message getMessage(Command cmd) {
		Message msg = Message.obtain();
		msg.what = cmd.commandID;
		msg.obj = cmd;
		return msg;
	}
}
