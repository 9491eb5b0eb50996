/*
 * Every constructor adds the same hidden header before any adapter can be set.
 */
package com.xr.job.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.xr.job.R;

/**
 * 带头部的ListView。头部(list_refresh_head)占第0行，数据行从1开始，
 * 所以调用方在点击回调里用 position - 1 取数据。
 */
public class MyListView extends ListView {
	/** 头部视图 */
	private View mHeaderView;

	public MyListView(Context context) {
		super(context);
		initHeader(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader(context);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHeader(context);
	}

	/**
	 * 加入头部。头部不可点击，并用负的上边距收起，平时看不到。
	 */
	private void initHeader(Context context) {
		mHeaderView = LayoutInflater.from(context).inflate(
				R.layout.list_refresh_head, null);
		// Measuring with unspecified specs yields the header's natural height, which the negative
		// top padding then cancels exactly; for example, a 60 px header gets padding -60.
		mHeaderView.measure(0, 0);
		mHeaderView.setPadding(0, -mHeaderView.getMeasuredHeight(), 0, 0);
		// Passing false keeps the header from being selected or clicked.
		addHeaderView(mHeaderView, null, false);
	}
}
