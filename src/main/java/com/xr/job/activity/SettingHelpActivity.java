/*
 * Displays a static help layout whose only behaviour is a back button that finishes the activity.
 */
package com.xr.job.activity;

import android.view.View;
import android.widget.Button;

import com.xr.job.R;
import com.xr.job.interfaces.ViewInject;

public class SettingHelpActivity extends BaseActivity implements View.OnClickListener{
	@ViewInject(R.id.__setting_help__backBtn)Button mBtnBack;
	@Override
	public int getLayoutId() {
		return R.layout.layout_pcenter_setting_help;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.__setting_help__backBtn:
			finish();
			break;
		}
	}

	@Override
	public void onInitial() {
		// Registers this activity as listener so onClick can route the back button by its id.
		mBtnBack.setOnClickListener(this);
	}
}
