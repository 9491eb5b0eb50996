/*
 * Shows the post-job layout and closes when the back control is clicked; onInitial is empty and
 * does not call the base implementation.
 */
package com.xr.job.activity;

import android.view.View;

import com.xr.job.R;

public class PostJobActivity extends BaseActivity implements View.OnClickListener
{
	@Override
	public int getLayoutId() {
		return R.layout.layout_homepg_post_jobs;
	}

	@Override
	public void onInitial() {}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.__homepage__post_job_back:
			finish();
			break;

		default:
			break;
		}
	}
}
