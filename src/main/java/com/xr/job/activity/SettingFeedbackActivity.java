/*
 * Sends feedback text and an optional contact number to the server and closes on success. onClick
 * routes back and submit; submitBtn rejects empty content with a toast before building the
 * request, and onResponse finishes the screen once a resolved reply arrives.
 */
package com.xr.job.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.xr.job.R;
import com.xr.job.interfaces.ViewInject;

import java.util.HashMap;

public class SettingFeedbackActivity extends BaseActivity implements View.OnClickListener{
	@ViewInject(R.id.__setting_feedback__backBtn)Button mBtnBack;
	@ViewInject(R.id.feedback_content)EditText mContent;
	@ViewInject(R.id.feedback_mobile)EditText mMobile;
	@ViewInject(R.id.__setting_feedback__submitBtn)Button mSubmitBtn;
	@Override
	public int getLayoutId( ) {
		return R.layout.layout_pcenter_setting_feedback;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.__setting_feedback__backBtn:
			finish();
			break;
		case R.id.__setting_feedback__submitBtn:
			submitBtn();
			break;
		}
		
	}

	private void submitBtn() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Only the content is checked; the mobile field is sent even when empty.
		if(mContent.getText().toString().length()==0){
			showToast("反馈内容不能为空");
		}
		else{
		params.put("adviceContent", mContent.getText().toString());
		params.put("userContract", mMobile.getText().toString());
		// Request code 8 is not inspected in onResponse; any resolved reply is treated as success.
		getRequest("http://service.example:7799/xrjob-web/index/userAdvice.htm",params, 8);
		}
	}

	@Override
	public void onInitial() {
		mBtnBack.setOnClickListener(this);
		mSubmitBtn.setOnClickListener(this);
	}

	public void onResponse(Object in_object, boolean in_isResolved,
			int requestCode) {
		super.onResponse(in_object, in_isResolved, requestCode);
		if(in_isResolved){
			showToast("反馈提交成功");
			finish();
		}
	}
	
}
