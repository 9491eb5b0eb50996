/*
 * Serves a fixed list of ready-made Views as ViewPager pages, attaching each one when it is shown
 * and detaching it when it is destroyed.
 */
package com.xr.job.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager的适配器，每一页就是列表里的一个View
 */
public class ViewPagerAdapter extends PagerAdapter {
	private List<View> mViewList;

	public ViewPagerAdapter(List<View> viewList) {
		this.mViewList = viewList;
	}

	@Override
	public int getCount() {
		return mViewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem返回的就是页面本身
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = mViewList.get(position);
		// The page View itself is attached, so it must not already have another parent.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The View is detached but stays in the list, ready to be attached again.
		container.removeView((View) object);
	}
}
