/*
 * Runs the password-reset screen: the user enters a phone number, asks for an SMS code, then sends
 * that code together with a new password and its confirmation. The check methods read the input
 * fields into the m-prefixed fields, and the send methods read those fields, so a check must
 * always run before its request. Both requests go through RequestCommand with a RequestHandler
 * bound to this activity. Results come back in onResponse, keyed by msg.what: a sent code starts a
 * countdown on the code button, and a completed reset closes the screen.
 */
package com.xr.job.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.xr.job.R;
import com.xr.job.config.Constants;
import com.xr.job.controller.RequestCommand;
import com.xr.job.data.param.FindPwdPersonParam;
import com.xr.job.data.param.SendMsgParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.widget.CountTimer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 找回密码
 */
public class FindPassActivity extends BaseActivity{

	/**
	 * Name of an intent extra for a phone number.
	 */
	public final static String EXTRA_PHONE="findphone";
	@ViewInject(R.id.__layout_pcenter_find_password__submit)
	private Button mBtnSubmit;
	@ViewInject(R.id.__layout_other_title__back)
	private ImageButton mBtnBack;
	@ViewInject(R.id.__layout_pcenter_find_password__find_phone)
	private EditText mEtPhone;
	@ViewInject(R.id.__layout_pcenter_find_password_new_pwd)
	private EditText mEtPwd;
	@ViewInject(R.id.__layout_pcenter_find_password_new_pwd_confirm)
	private EditText mEtPwdCofirm;
	@ViewInject(R.id.__layout_pcenter_find_password__verf_code)
	private EditText mEtValiCode;
	@ViewInject(R.id.__layout_pcenter_find_password__vcode_button)
	private Button mBtnVcode;
	private String mPwd;
	private String mPwdConfirm;
	private String mValiCode;
	private String mPhone;
	/**
	 * Business identifier sent with every SMS-code request from this screen.
	 */
	private String bizId = "JOB_PWD";
	private CountTimer mcountTimer;
	@Override
	public int getLayoutId() {
		return R.layout.layout_pcenter_find_password;
	}

	/**
	 * Caches both password fields for sendFindPwdRequest and reports the first one that is empty.
	 * It does not compare the two values; they are sent as entered.
	 */
	public  boolean checkPwd() {
		boolean result = false;
		mPwd = mEtPwd.getText().toString();
		mPwdConfirm = mEtPwdCofirm.getText().toString();
		if (mPwd.length()==0) {
			showToast("密码不能为空");
		} else if (mPwdConfirm.length()==0) {
			showToast("确认密码不能为空");
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Caches the code text for sendFindPwdRequest and accepts any input of at least 4 characters,
	 * so "123" fails and "1234" passes. Content is not checked, so "abcd" also passes.
	 */
	private boolean checkVide() {
		boolean result = false;
		mValiCode = mEtValiCode.getText().toString();
		if (mValiCode.length() != 0&&mValiCode.length()>=4) {
			result = true;
		}else{
			result = false;
		}
		return result;
	}

	/**
	 * Caches the phone text in mPhone, which both requests read, and requires a full match of 11
	 * digits starting with 1. For example, "13812345678" passes, while "2381234567" (10 digits)
	 * and "138123456789" (12 digits) fail.
	 */
	private boolean checkTel() {
		boolean result = false;
		mPhone = mEtPhone.getText().toString();
		Pattern p;
		// 验证手机号码
		String cellphone = "^1\\d{10}$";
		p = Pattern.compile(cellphone);
		Matcher m = p.matcher(mPhone);
		result = m.matches();
		return result;
	}

	@Override
	public void onInitial() {
		super.onInitial();
		actionBar.getonTitleTxt().setText("找回密码");
		mBtnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checks short-circuit in order: phone, then code, then passwords. Each one
				// caches its field only when it is reached, so the request is sent only after all
				// four values have been refreshed.
				if (!checkTel()) {
					Toast.makeText(mContext, "请输入正确的手机号！", Toast.LENGTH_SHORT)
							.show();
				} else if (!checkVide()) {
					Toast.makeText(mContext, "请输入正确的验证码！", Toast.LENGTH_SHORT)
							.show();
				} else if (checkPwd()) {
					sendFindPwdRequest();
				}
			}
		});
		mBtnVcode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!checkTel()) {
					Toast.makeText(mContext, "请输入正确的手机号！", Toast.LENGTH_SHORT)
							.show();
				} else {
					sendMsgRequest();
				}
			}
		});
	}

	// 找回密码
	private void sendFindPwdRequest() {
		FindPwdPersonParam request = new FindPwdPersonParam(mPhone, mValiCode, mPwd, mPwdConfirm);
		new RequestCommand().requestFindPwdPerson(new RequestHandler(this), this,request);
	}

	// 请求验证码
	private void sendMsgRequest() {
		// Sends mPhone as it was cached by the checkTel call just before.
		SendMsgParam request = new SendMsgParam(mPhone, bizId);
		new RequestCommand().requestSendMsg(new RequestHandler(this),
				this, request);
	}
	
	@Override
	public void onResponse(Object response, Message msg, boolean success) {
		super.onResponse(response, msg, success);
		// A successful code send starts CountTimer on the code button with white and black
		// colours. A failed send leaves the button as it is.
		if(msg.what==Constants.SMS_CODE_POST_IDENTIFIER){
			if(success){
				new CountTimer(mBtnVcode, R.color.white, R.color.black, this).start();
			}
		}else if(msg.what==Constants.FIND_PASSWORD_POST_IDENTIFIER && success){
			showToast("密码找回成功");
			finish();
		}
	}

}
