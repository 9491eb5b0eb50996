/*
 * Runs the personal login flow. The OK button checks the phone number and then the password, and
 * each check copies its field into mUsername or mPassword. Only when both pass does
 * sendLoginRequest send those values through RequestCommand. onResponse handles the reply: on
 * success it saves the token, writes the credentials, IS_LOGIN TRUE and TYPE PERSON, and returns
 * to MainActivity.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.xr.job.R;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.config.Constants;
import com.xr.job.controller.RequestCommand;
import com.xr.job.data.model.PersonLoginVO;
import com.xr.job.data.param.LoginPersonParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.util.SPUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginPersonActivity extends BaseActivity {

	/**
	 * 用户名
	 */
	private String mUsername;
	/**
	 * 密码
	 */
	private String mPassword;

	@ViewInject(R.id.__layout_pcenter_login_person__find_pass)
	private TextView mTvForget;

	@ViewInject(R.id.__layout_login_title__reg_button)
	private Button mBtnReg;

	@ViewInject(R.id.__layout_pcenter_login_person__name)
	private EditText mEtUser;
	@ViewInject(R.id.__layout_pcenter_login_person___pass)
	private EditText mEtPwd;

	@ViewInject(R.id.__layout_pcenter_login_person__login_button)
	private Button mBtnOK;
	@ViewInject(R.id.__layout_login_title__back)
	private ImageButton mBtnBack;

	@Override
	public int getLayoutId() {
		return R.layout.layout_pcenter_login_person;
	}

	/**
	 * 验证手机号码的合理性
	 * 
	 * @return true为符合条件(以1开头的11位数字)
	 */
	private boolean checkTel() {
		// The field is copied into mUsername before matching, so the value later sent is exactly
		// the one checked. The pattern needs a 1 followed by exactly ten digits: 12345678901
		// passes, while 1234567890 (ten digits in all) fails.
		mUsername = mEtUser.getText().toString();
		Pattern pattern = Pattern.compile("^1\\d{10}$");
		Matcher matcher = pattern.matcher(mUsername);
		return matcher.matches();
	}

	private boolean checkPwd() {
		// Only an empty field is rejected; a single space has length 1 and passes.
		mPassword = mEtPwd.getText().toString();
		return mEtPwd.getText().length() == 0 ? false : true;
	}

	@Override
	public void onInitial() {
		
		super.onInitial();
		
		actionBar.getonTitleTxt().setText("登录");
		actionBar.getonGoBtn().setText("注册");
		
		SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
		SharedPreferencesAgent.putStringToPreference("LOGIN_PROCESSED", "FALSE");

		mTvForget.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), FindPassActivity.class);
				startActivity(intent);
			}
		});

		mBtnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The else-if order means checkPwd, which fills mPassword, runs only after the
				// phone check passes. sendLoginRequest therefore always sees both fields freshly
				// copied.
				if (!checkTel()) {
					Toast.makeText(LoginPersonActivity.this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
				} else if (!checkPwd()) {
					Toast.makeText(LoginPersonActivity.this, "密码不能为空！", Toast.LENGTH_SHORT).show();
				} else {
					sendLoginRequest();
				}
			}
		});
	}
	
	@Override
	protected void onGo() {
		super.onGo();
		
		Intent intent = new Intent(getApplicationContext(),RegisterActivity.class);
		startActivity(intent);
	}

	/**
	 * 处理登录结果
	 * 
	 * @param s
	 *            服务器返回的结果
	 * */
	public void handleLoginResult(String s) {
		String successfulCode = "";
		if (successfulCode.contentEquals("USER_NOT_EXISTED")) {
			SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
			SharedPreferencesAgent.putStringToPreference("IS_LOGIN", "FALSE");
			Toast.makeText(this, "用户名不存在！", Toast.LENGTH_SHORT).show();
		}
		if (successfulCode.contentEquals("PASSWORD_INCORRECT")) {
			SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
			SharedPreferencesAgent.putStringToPreference("IS_LOGIN", "FALSE");
			Toast.makeText(this, "密码错误！", Toast.LENGTH_SHORT).show();
		}

		if (successfulCode.contentEquals("LOGIN_SUCCESS")) {
			
			Toast.makeText(this, "登录成功！", Toast.LENGTH_SHORT).show();
			
			SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
			SharedPreferencesAgent.putStringToPreference("USER_NAME", mUsername);
			SharedPreferencesAgent.putStringToPreference("USER_PASS", mPassword);
			SharedPreferencesAgent.putStringToPreference("IS_LOGIN", "TRUE");
			SharedPreferencesAgent.putStringToPreference("TYPE", "PERSON");
			
			Intent intent = new Intent(LoginPersonActivity.this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}
	
	/**
	 * 读取简历信息
	 * 
	 * @param json
	 */
	public void initUserResumeInfo(String json){
	}
	
	@Override
	public void onResponse(Object response, Message msg, boolean success) {
		super.onResponse(response, msg, success);
		
		// Only the reply tagged LOGIN_POST_IDENTIFIER is handled; other messages and failed logins
		// get nothing beyond super.onResponse.
		if(msg.what == Constants.LOGIN_POST_IDENTIFIER){
			if(success){
				showToast("登录成功");
				// The cast assumes the login reply is a PersonLoginVO. Its token is saved under
				// loginToken through SPUtil, separately from the agent's preference file.
				PersonLoginVO LoginVo = (PersonLoginVO) response;
				SPUtil.saveToUserInfo(mContext, "loginToken", LoginVo.getResult().getToken());
				// No delegate call comes before these writes; the last one in this class is the
				// USER_LOGIN_INFO call in onInitial. MainActivity reads IS_LOGIN and TYPE from
				// USER_LOGIN_INFO.
				SharedPreferencesAgent.putStringToPreference("USER_NAME", mUsername);
				SharedPreferencesAgent.putStringToPreference("USER_PASS", mPassword);
				SharedPreferencesAgent.putStringToPreference("IS_LOGIN", "TRUE");
				SharedPreferencesAgent.putStringToPreference("TYPE", "PERSON");
				
				Intent intent = new Intent(this, MainActivity.class);				
				// CLEAR_TOP removes any activities above an existing MainActivity, this login
				// screen among them.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
	}
	
	/**
	 * 发送请求
	 */
	protected void sendLoginRequest(){
		// mUsername and mPassword were set by checkTel and checkPwd in the OK handler. The
		// RequestHandler is built around this activity, which receives the reply in onResponse.
		LoginPersonParam request = new LoginPersonParam(mUsername, mPassword);
		RequestCommand command = new RequestCommand();
		command.requestPersonLogin(new RequestHandler(LoginPersonActivity.this),LoginPersonActivity.this,request);
	}

}
