/*
 * Callback that outside code implements to fill a SwipeMenu with its items.
 */
package com.xr.job.widget.swipemenulistview;

public interface SwipeMenuCreator {

	/**
	 * 创建菜单(外部设置)
	 */
	void create(SwipeMenu menu);
}
