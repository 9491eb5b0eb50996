/*
 * Blocks swiping while mNoScroll is true, which is the default, by returning false from both touch
 * hooks so the pager neither intercepts nor consumes touches. setCurrentItem still changes pages
 * in code. setNoScroll(false) restores normal ViewPager dragging.
 */
package com.xr.job.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 是否可以滑动的viewpager
 * 
 */
public class NoScrollViewPager extends ViewPager {
	/** mNoScroll 是否禁止滑动 */
	private boolean mNoScroll = true;
	
	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 是否禁止滑动该ViewPager.<br/>
	 * 
	 * @param noScroll
	 *            true:不可滑动，false:可滑动
	 */
	public void setNoScroll(boolean noScroll) {
		this.mNoScroll = noScroll;
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mNoScroll)
			return false;
		else
			return super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false here leaves touch events to child views instead of starting a page drag.
		if (mNoScroll)
			return false;
		else
			return super.onInterceptTouchEvent(event);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	/**
	 * 设置移动到那一页
	 * 
	 * @param item the item index to select
	 * @param smoothScroll if  滑动到指定项目带有动画 
	 */
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

}
