/*
 * Detail screen holding a WebView for a news item. onInitial wires the back button, reads the "ID"
 * extra, reads the stored user name and password from the "USER_LOGIN_INFO" preferences, and shows
 * a toast asking the user to log in or register.
 */
package com.xr.job.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.xr.job.R;
import com.xr.job.agent.SharedPreferencesAgent;
import com.xr.job.interfaces.ViewInject;

public class WorkdyWebViewDetailActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.__workdunamic_detail__back)
	private ImageButton mIBtnBack;
	@ViewInject(R.id.__workdunamic_detail__webview)
	private WebView mWbNewsDetail;
	private String mWebID;

	@Override
	public int getLayoutId() {
		return R.layout.layout_homepg_workdunamic_detail;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.__workdunamic_detail__back) {
			finish();
		}
	}

	@Override
	public void onInitial() {
		mIBtnBack.setOnClickListener(this);
		mWebID = getIntent().getStringExtra("ID");

		SharedPreferencesAgent.delegate(this, "USER_LOGIN_INFO");
		String username = SharedPreferencesAgent
				.getStringFromPreference("USER_NAME");
		String userpass = SharedPreferencesAgent
				.getStringFromPreference("USER_PASS");

		// The toast is shown on every onInitial call, whatever the stored user name and password
		// hold.
		Toast.makeText(WorkdyWebViewDetailActivity.this, "请先登录或注册!",
				Toast.LENGTH_LONG).show();
	}

}
