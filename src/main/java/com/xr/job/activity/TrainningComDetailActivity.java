/*
 * Detail screen for a training company, with text views for name, aim, address, phone, type,
 * lessons and introduction. onInitial stores the "KEY" extra from the launching intent and points
 * SharedPreferencesAgent at the "USER_LOGIN_INFO" store. The back button closes the screen.
 */
package com.xr.job.activity;

import android.view.View;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.interfaces.ViewInject;

public class TrainningComDetailActivity extends BaseActivity {
	private String mTrainDetailID;
	@ViewInject(R.id.__homepg_trainning_comdetail__comName)
	TextView mTvcomName;
	@ViewInject(R.id.__homepg_trainning_comdetail__comAim)
	TextView mTvcomAim;
	@ViewInject(R.id.__homepg_trainning_comdetail__comAddress)
	TextView mTvconAddress;
	@ViewInject(R.id.__homepg_trainning_comdetail__comTel)
	TextView mTvcomTel;
	@ViewInject(R.id.__homepg_trainning_comdetail__comType)
	TextView mTvcomType;
	@ViewInject(R.id.__homepg_trainning_comdetail__comLesson)
	TextView mTvcomLesson;
	@ViewInject(R.id.__homepg_trainning_comdetail__comIntroduction)
	TextView mTvcomIntroduction;

	@Override
	public int getLayoutId() {
		return R.layout.layout_homepg_trainninig_com_detail;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.__homepg_trainning_comdetail__back:
			finish();
			break;
		}
	}

	@Override
	public void onInitial() {
		// getStringExtra yields null when the launching intent has no "KEY" extra.
		mTrainDetailID = getIntent().getStringExtra("KEY");
		SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
	}

	public void handleSetTrainningListResult(String result) {
	}

}
