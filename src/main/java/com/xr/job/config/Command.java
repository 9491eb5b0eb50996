/*
 * Carries one network request and its outcome: the caller fills in id, method path, parameters and
 * dialog options, and a handler later reads isSuccess, stateCode and resData from the same object.
 */
package com.xr.job.config;

import android.content.Context;
import android.os.Handler;

public class Command {

	// 请求标识
	public int commandID = 0;

	// 具体方法名,与服务端通信的url路径
	public String method;

	// 返回结果错误码
	public String stateCode;

	// 网络请求参数
	public Object param = null;

	// 返回结果对象
	public Object resData = null;

	// 是否成功
	public boolean isSuccess = false;

	// 等待提示信息
	public String waitingMsg = null;

	// 显示对话框
	public boolean showDialog = true;

	// 是否过期
	public boolean outSession = false;

	// 是否隐藏对话框
	public boolean hidenDialog = true;

	// Activity
	public Context context;

	// 可以取消当前请求
	public boolean canCancelRequest = true;

	public static boolean isGosdk = true;

	public Handler handler = null;

	public Command(int commandID, Handler handler) {
		super();
		this.commandID = commandID;
		this.handler = handler;
	}

}
