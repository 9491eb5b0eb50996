/*
 * Agreement screen. It reuses BaseActivity's navigation bar, hides the back button and shows the
 * go button with a search icon on its left.
 */
package com.xr.job.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import com.xr.job.R;

/**
 * 
 * 授权协议
 * 
 */
public class AgreementActivity extends BaseActivity {
	private ImageButton btnBack;

	@Override
	public int getLayoutId() {
		return R.layout.view_agreement;
	}
	@Override
	public void onInitial() {
		super.onInitial();
		actionBar.getonTitleTxt().setText("相关使用协议");
		actionBar.getonBackBtn().setVisibility(View.GONE);
		actionBar.getonGoBtn().setVisibility(View.VISIBLE);
		Drawable left = getResources().getDrawable(R.drawable.home_title_search);
        // setCompoundDrawables draws with the bounds already set on the drawable, so the bounds
        // must be set first.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        actionBar.getonGoBtn().setCompoundDrawables(left, null, null, null);
	}
	@Override
	protected void initListener() {
		super.initListener();
	}
}
