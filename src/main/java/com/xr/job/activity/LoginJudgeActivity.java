/*
 * Lets the user pick a login type: the personal button opens LoginPersonActivity, while the
 * enterprise button only shows a not-yet-available toast. onInitial runs the base setup, titles
 * the action bar and registers this activity as the click listener for both buttons. onClick tells
 * the buttons apart by view id.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.xr.job.R;
import com.xr.job.interfaces.ViewInject;

public class LoginJudgeActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.__pcenter_login_judge__back)
	private ImageButton mIBtnBack;

	@ViewInject(R.id.__pcenter_login_judge__person)
	private Button mBtnPerson;
	@ViewInject(R.id.__pcenter_login_judge__enterprise)
	private Button mBtnEnterprise;

	@Override
	public int getLayoutId() {
		return R.layout.layout_pcenter_login_judge;
	}

	@Override
	public void onInitial() {
		
		super.onInitial();
		
		actionBar.getonTitleTxt().setText("登录");
		
		mBtnEnterprise.setOnClickListener(this);
		mBtnPerson.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		Intent intent;
		switch (v.getId()) {
		case R.id.__pcenter_login_judge__person:
			intent = new Intent(LoginJudgeActivity.this, LoginPersonActivity.class);
			startActivity(intent);
			break;
		case R.id.__pcenter_login_judge__enterprise:
			// No screen is started, so the user stays on this chooser; ids without a case do
			// nothing.
			showToast("企业版功能暂未开通");
			break;
		}
	}
}
