/*
 * Changes the user's password. checkPwd reads the old, new and confirmation fields into member
 * strings and validates them. sendSetPwdRequest sends them as SetPwdPersonParam through
 * RequestCommand with a RequestHandler bound to this activity. onResponse reacts only to the
 * set-password identifier and closes the screen when the request succeeds.
 */
package com.xr.job.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.xr.job.R;
import com.xr.job.config.Constants;
import com.xr.job.controller.RequestCommand;
import com.xr.job.data.param.SetPwdPersonParam;
import com.xr.job.interfaces.ViewInject;

public class SettingPasswordActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.__setting_password__backBtn)
	Button mBtnBack;
	private String newpwd;
	private String pwd;
	private String newpwdconf;
	@ViewInject(R.id.__setting_password__modifyBtn)
	Button mModifyBtn;
	@ViewInject(R.id.old_pwd)
	EditText mOld_pwd;
	@ViewInject(R.id.new_pwd)
	EditText mNew_pwd;
	@ViewInject(R.id.new_pwd_confirm)
	EditText mNew_pwd_conf;

	public int getLayoutId() {
		return R.layout.layout_pcenter_setting_password;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.__setting_password__backBtn:
			finish();
			break;
		case R.id.__setting_password__modifyBtn:
			sendSetPwdRequest();
			break;
		}
	}

	@Override
	public void onInitial() {
		// Registers this activity as the back button's click listener.
		mBtnBack.setOnClickListener(this);
	}

	/**
	 * Checks in order that the old, new and confirmation passwords are each at least 6 characters,
	 * then that new equals confirmation, and shows a toast for the first failure; for example
	 * "abc123", "abcdef", "abcdeg" pass every length check but fail the equality check, so it
	 * returns false.
	 */
	private boolean checkPwd() {
		pwd = mOld_pwd.getText().toString();
		newpwd = mNew_pwd.getText().toString();
		newpwdconf = mNew_pwd_conf.getText().toString();
		if (pwd.length() < 6 || pwd.length() == 0) {
			showToast("旧密码不能为空或参数不合法");
		} else if (newpwd.length() < 6 || newpwd.length() == 0) {
			showToast("新密码不能为空或参数不合法");
		} else if (newpwdconf.length() < 6 || newpwdconf.length() == 0) {
			showToast("确认密码不能为空或参数不合法");
		} else if (!newpwd.equals(newpwdconf)) {
			showToast("两次输入的密码不一致");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Relies on checkPwd having just filled pwd, newpwd and newpwdconf, so the check must run
	 * before the parameter object is built.
	 */
	private void sendSetPwdRequest() {
		if (!checkPwd())
			return;
		SetPwdPersonParam mSetpwd = new SetPwdPersonParam(pwd, newpwd,
				newpwdconf);
		RequestCommand mrc = new RequestCommand();
		mrc.requestSetPwdPerson(new RequestHandler(this), this, mSetpwd);
	}

	/**
	 * Calls the base handler first; on failure it shows nothing of its own here and the screen
	 * stays open for another try.
	 */
	public void onResponse(Object responseData, Message msg, boolean isSuccess) {
		super.onResponse(responseData, msg, isSuccess);
		if (msg.what == Constants.SET_PASSWORD_POST_IDENTIFIER) {
			if (isSuccess) {
				showToast("密码设置成功");
				finish();
			}
		}
	}
}
