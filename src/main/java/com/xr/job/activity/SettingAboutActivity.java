/*
 * Shows the app version from AppUtil on an about screen, with a back button that finishes the
 * activity.
 */
package com.xr.job.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xr.job.R;
import com.xr.job.interfaces.ViewInject;
import com.xr.job.util.AppUtil;

public class SettingAboutActivity extends BaseActivity implements View.OnClickListener{
	@ViewInject(R.id.__setting_about__backBtn)Button mBtnButton;
	@ViewInject(R.id.version_name) TextView mversion_name;
	@Override
	public int getLayoutId() {
		return R.layout.layout_pcenter_setting_about;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.__setting_about__backBtn:
			finish();
			break;
		}
		
	}

	@Override
	public void onInitial() {
		mBtnButton.setOnClickListener(this);
		// AppUtil is built from mContext and asked for the version string shown in version_name.
		AppUtil appUtil = new AppUtil(mContext);
		mversion_name.setText(appUtil.getVersion());
	}
	
}
