/*
 * Enterprise resume screen that only inflates its layout and closes itself when the view with id
 * __pcenter__EPresume_back is clicked; onInitial does no setup.
 */
package com.xr.job.activity;

import android.view.View;

import com.xr.job.R;

public class EnterpriseResumeActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public int getLayoutId() {
		return R.layout.layout_pcenter_enterprise_resume;
	}

	@Override
	public void onInitial() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.__pcenter__EPresume_back:
			this.finish();
			break;
		}
	}
}
