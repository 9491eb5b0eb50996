package com.xr.job.widget.swipemenulistview;

import android.content.Context;

/**
 * 侧滑菜单，交给SwipeMenuCreator.create去填充
 */
public class SwipeMenu {

	private Context mContext;

	public SwipeMenu(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}
}
