/*
 * Registers a new account with a phone number, an SMS code and a password. onInitial wires four
 * listeners: the agreement checkbox sets mFlag, the agreement text opens AgreementActivity, the
 * code button checks the phone and requests an SMS code, and the submit button runs the checks in
 * order before sending the registration. Each check method also stores its field in a member, so
 * the values sent are those read by the latest check. onResponse starts a countdown on the code
 * button after a successful SMS request and shows a toast after a successful registration.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.xr.job.R;
import com.xr.job.config.Constants;
import com.xr.job.controller.RequestCommand;
import com.xr.job.data.param.RegisterParam;
import com.xr.job.data.param.SendMsgParam;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.widget.CountTimer;

import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity {

	/**
	 * This business id is sent with every SMS code request.
	 */
	private String bizId = "JOB_RES";	
	private String mPhone;
	private String mPwd, mPwd2, mValiCode = "", mValiTime = null;
	private boolean mFlag;
	
	@ViewInject(R.id.__layout_other_title__back)
	private ImageButton mBtnBack;
	@ViewInject(R.id.__layout_pcenter_register_activity__cb_agree)
	private CheckBox mCbAgree;
	@ViewInject(R.id.__layout_pcenter_register_activity__read_agree)
	private TextView mTvAgree;
	@ViewInject(R.id.__layout_pcenter_register_activity__reg_name)
	private EditText mEtPhone;
	@ViewInject(R.id.__layout_pcenter_register_activity__reg_pass)
	private EditText mEtPwd;
	@ViewInject(R.id.__layout_pcenter_register_activity__reg_reg_pass)
	private EditText mEtPwd2;
	@ViewInject(R.id.__layout_pcenter_register_activity__reg_reg_button)
	private Button mBtSubmit;
	@ViewInject(R.id.__layout_pcenter_register__verf_code)
	private EditText mEtVcode;
	@ViewInject(R.id.__layout_pcenter_register__vcode_button)
	private Button mBtnVcode;

	@Override
	public int getLayoutId() {
		return R.layout.layout_pcenter_register_activity;
	}

	@Override
	public void onInitial() {
		super.onInitial();

		actionBar.getonTitleTxt().setText("萧然找工作-注册");
		
		// mFlag starts false, so submission is refused until the agreement box has been checked.
		mFlag = false;
		
		mCbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mFlag = true;
				} else
					mFlag = false;
			}
		});

		mTvAgree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), AgreementActivity.class);
				startActivity(intent);
			}
		});

		mBtSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checks run in this order and only the first failure is reported. For
				// example, a valid phone with mismatched passwords shows only the password
				// message, even if the code is empty.
				if (!checkTel()) {
					Toast.makeText(RegisterActivity.this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
				} else if (!checkPwd()) {
					Toast.makeText(RegisterActivity.this, "请输入正确的密码！", Toast.LENGTH_SHORT).show();
				} else if (mFlag == false) {
					Toast.makeText(RegisterActivity.this, "请阅读并同意平台协议！", Toast.LENGTH_SHORT).show();
				} else if (!checkVide()){
					Toast.makeText(RegisterActivity.this, "验证为空或格式不正确", Toast.LENGTH_SHORT).show();
				} else {
					sendRegistRequest();
				}
			}
		});

		mBtnVcode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!checkTel()) {
					Toast.makeText(RegisterActivity.this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
				} else {
					sendMsgRequest();
				}
			}
		});
	}

	private boolean checkTel() {
		mPhone = mEtPhone.getText().toString();
		// Accepts exactly eleven digits beginning with 1; a ten-digit entry or one starting with
		// another digit fails.
		Pattern p = Pattern.compile("^1\\d{10}$");// 以1开头的11位数字
		return p.matcher(mPhone).matches();
	}
	
	private boolean checkPwd() {
		mPwd = mEtPwd.getText().toString();
		mPwd2 = mEtPwd2.getText().toString();
		// An empty first password fails; otherwise both entries must match exactly, so "abc" and
		// "abc " are rejected.
		if (mPwd.contentEquals("")) {
			return false;
		}
		return mPwd.equals(mPwd2);
	}
	
	private boolean checkVide() {
		mValiCode = mEtVcode.getText().toString();
		// Fails when the code is shorter than four characters; length is the only test, so letters
		// are accepted.
		if (mValiCode.length() == 0 || mValiCode.length() < 4) {
			return false;
		} else {
			return true;
		}
	}
	
	
	
	
    protected void sendRegistRequest() {
		// Uses mPhone, mValiCode, mPwd and mPwd2 as stored by the checks that the submit listener
		// ran just before this call.
		RegisterParam request = new RegisterParam(mPhone, mValiCode, mPwd, mPwd2);
		
		RequestCommand requsetCommand = new RequestCommand();
		requsetCommand.requestRegist(new RequestHandler(this), RegisterActivity.this, request);
    }

	private void sendMsgRequest() {
		// mPhone comes from the checkTel call made by the code button's listener immediately
		// before.
		SendMsgParam request = new SendMsgParam(mPhone, bizId);
		RequestCommand requsetCommand = new RequestCommand();
		requsetCommand.requestSendMsg(new RequestHandler(this), RegisterActivity.this, request);
	}

	@Override
	public void onResponse(Object object, Message msg, boolean isSuccess) {
		super.onResponse(object, msg, isSuccess);
		if (msg.what == Constants.SMS_CODE_POST_IDENTIFIER) {
			if (isSuccess) {
				// The countdown starts only after a successful SMS send, so a failed send leaves
				// the button usable.
				new CountTimer(mBtnVcode, R.color.white, R.color.black, RegisterActivity.this).start();
			}
		} else if (msg.what == Constants.REGIST_POST_IDENTIFIER) {
			if (isSuccess) {
				showToast("注册成功");
			}
		}
	}
	
}
