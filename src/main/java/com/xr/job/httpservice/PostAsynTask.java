/*
 * Runs one Command's network request off the UI thread and hands the resulting Message to that
 * command's handler, optionally with a LoadingDialog shown meanwhile. The constructor decides
 * once, from cmd.showDialog and cmd.canCancelRequest, whether a dialog exists and whether the back
 * key cancels it. Then onPreExecute sets its text and shows it, doInBackground runs execute(), and
 * onPostExecute closes the dialog and posts the result. The command is read from the cmd field,
 * not from the arguments passed to execute(), so every callback sees the same command.
 */
package com.xr.job.httpservice;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Message;

import com.xr.job.config.Command;
import com.xr.job.config.Constants;
import com.xr.job.util.Logger;
import com.xr.job.view.LoadingDialog;

public class PostAsynTask extends AsyncTask<Command, Integer, Message> {
    /**
     * Null when cmd.showDialog was false at construction, and again once onPostExecute has
     * dismissed it.
     */
    private LoadingDialog dialog;
    private Command cmd;


	/**
	 * Replaces the command read by the later callbacks and the cancel listener; whether a dialog
	 * exists was already fixed by the constructor's command.
	 */
	public void setCmd(Command cmd) {
		this.cmd = cmd;
	}

	public PostAsynTask(Context context, Command cmd) {
        this.cmd = cmd;
        // 判断是否需要显示弹出框
        if (cmd.showDialog) {
        	Logger.LogI("PostAsynTask");
            dialog = new LoadingDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            // 按返回键可取消
            dialog.setCancelable(cmd.canCancelRequest);
            // 设置对话框的取消监听器
            if (cmd.canCancelRequest) {
                // Pressing back first sends a CANCEL_POST_IDENTIFIER message to the handler, then
                // cancel(true) interrupts the worker, so the caller learns of the cancel even
                // though onPostExecute will not run.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialogInterface) {
                                Message msg = Message.obtain();
                                msg.what = Constants.CANCEL_POST_IDENTIFIER;
                                PostAsynTask.this.cmd.handler.sendMessage(msg);
                                PostAsynTask.this.cancel(true);
                            }
                        });
            }
        }
    }

    @Override
    protected void onPreExecute() {
    	Logger.LogI("onPreExecute");
        super.onPreExecute();
        if (cmd.showDialog) {
        	// A null or empty waiting message falls back to the default loading text.
        	if (cmd.waitingMsg != null && !"".equals(cmd.waitingMsg))
        		dialog.setLoadText(cmd.waitingMsg);
        	else
        		dialog.setLoadText("加载中...");
            dialog.show();
        }
    }

    @Override
    protected Message doInBackground(Command... params) {
    	Logger.LogI("doInbackground");
        Message msg = execute(cmd);
        // Cancellation is checked only after execute() returns, so the request itself still
        // completes; its result is then dropped.
        if (isCancelled()) {
        	Logger.LogI("doInbackground iscanceled");
            msg = null;
        }
        return msg;
    }

    @Override
    protected void onPostExecute(Message result) {
    	Logger.LogI("onPostExecute");
        // The dialog is closed only when hidenDialog is set, otherwise it stays showing; the null
        // and isShowing checks keep this from failing when no dialog was built.
        if (cmd.hidenDialog && dialog != null && dialog.isShowing()) {
            // 关闭对话框，回收该实例
            dialog.dismiss();
            dialog = null;
        }
        
        // The result is whatever execute() returned for this commandID.
        cmd.handler.sendMessage(result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Logger.LogI("cancel");
    }

    // 执行具体操作
    private Message execute(Command cmd) {
    	Logger.LogI("execute");
    	// A new Operation is made per call. MODIFY_RESUME, MODIFY_EDU and QUERY_EDU reuse the add handlers,
    	// SET_PASSWORD reuses the find-password handler, and an unknown commandID returns null.
    	Operation operation = new Operation();
        Message msg = null;
        if (Constants.SMS_CODE_POST_IDENTIFIER == cmd.commandID) {
        	//发送短信验证码
            msg = operation.executeSendMsg(cmd);
        } else if (Constants.REGIST_POST_IDENTIFIER == cmd.commandID) {
        	//用户注册
            msg = operation.executeRegister(cmd);
        }  else if (Constants.LOGIN_POST_IDENTIFIER == cmd.commandID) {
        	//用户登录
            msg = operation.executePersonLogin(cmd);
        }  else if (Constants.FIND_PASSWORD_POST_IDENTIFIER == cmd.commandID) {
        	//忘记密码
            msg = operation.executeFindPwdPerson(cmd);
        }  else if (Constants.ADD_WORK_POST_IDENTIFIER == cmd.commandID) {
        	//工作经历的添加与修改
            msg = operation.executeAddWorkEx(cmd);
        }  else if (Constants.ADD_EDU_POST_IDENTIFIER == cmd.commandID) {
        	//教育经历的添加与修改
            msg = operation.executeAddEduEx(cmd);
        }  else if (Constants.QUERY_EDU_POST_IDENTIFIER == cmd.commandID) {
        	//教育经历的查询
            msg = operation.executeAddEduEx(cmd);
        }  else if (Constants.ADD_RESUME_POST_IDENTIFIER == cmd.commandID) {
        	//简历的添加
            msg = operation.executeAddResume(cmd);
        }  else if (Constants.QUERY_RESUME_POST_IDENTIFIER == cmd.commandID) {
        	//查看自己的简历
            msg = operation.executeQueryMyResume(cmd);
        }  else if (Constants.MODIFY_RESUME_POST_IDENTIFIER == cmd.commandID) {
        	//简历的修改
            msg = operation.executeAddResume(cmd);
        }  else if (Constants.MODIFY_EDU_POST_IDENTIFIER == cmd.commandID) {   
        	//教育经历的修改
            msg = operation.executeAddEduEx(cmd);
        }  else if (Constants.MODIFY_WORK_POST_IDENTIFIER == cmd.commandID) {
        	//工作经历的修改
            msg = operation.executeAddWorkEx(cmd);
        }  else if (Constants.QUERY_JOBS_POST_IDENTIFIER == cmd.commandID) {
        	//获得职位列表
            msg = operation.executeQueryJobs(cmd);
        }  else if (Constants.SET_PASSWORD_POST_IDENTIFIER == cmd.commandID) {
        	//重置密码
            msg = operation.executeFindPwdPerson(cmd);
        } 
        

        return msg;
    }

	
}
