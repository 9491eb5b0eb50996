/*
 * Shows the title and content of one employment policy. onInitial reads the policyId extra set by
 * PolicyActivity and sends it as the only parameter of a request with code 4. onResponse parses
 * the reply into a JobPolicyVO and fills the two text views.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.data.json.JsonVoParser;
import com.xr.job.data.model.JobPolicyVO;
import com.xr.job.interfaces.ViewInject;

import java.util.HashMap;

public class PolicyInfoActivity extends BaseActivity {
	@ViewInject(R.id.__homepg_policy_detail__back_policy)
	private ImageButton mBtnBackPolicy;
	@ViewInject(R.id.__homepg_policy_detail_back_policy_title)
	private TextView mTitle;
	@ViewInject(R.id.__homepg_policy_detail_back_policy_content)
	private TextView mContent;
	private String mPolicyID;
	Intent intent;

	@Override
	public int getLayoutId() {
		return R.layout.layout_homepg_policy_detail;
	}

	@Override
	public void onInitial() {
		super.onInitial();
		actionBar.getonTitleTxt().setText("就业政策详情");
		SharedPreferencesAgent.delegate(PolicyInfoActivity.this,
				"USER_LOGIN_INFO");

		// The results of these two preference lookups are discarded; nothing below uses them.
		SharedPreferencesAgent.getStringFromPreference(
				"USER_NAME");

		SharedPreferencesAgent.getStringFromPreference(
				"USER_PASS");

        intent= getIntent();
        HashMap<String, Object> params = new HashMap<String, Object>();
        // If the extra is absent, getStringExtra returns null, and null is sent as the policyId
        // value.
        params.put("policyId", intent.getStringExtra("policyId"));
        getRequest("http://jobs.example:7799/job-web/index/queryPolicyDetail.htm", params, 4);
	}


	@Override
	public void onResponse(Object object, boolean isSuccess, int requestCode) {
		super.onResponse(object, isSuccess, requestCode);
		if (!isSuccess) return; // 失败时 getRequest 提示服务器的 msg
		
		switch (requestCode) {
		// Code 4 matches the code passed to getRequest in onInitial; any other code is ignored.
		case 4:
			JobPolicyVO vo = JsonVoParser.getInstance().getJobPolicyVO(object.toString());
			mTitle.setText(vo.getPolicy().getPolicyTitle());
			mContent.setText(vo.getPolicy().getPolicyContent());
			break;
		default:
			break;
		}
	}
}
