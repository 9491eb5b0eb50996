package com.xr.job.widget.swipemenulistview;

/**
 * 侧滑菜单，交给SwipeMenuCreator.create去填充
 */
public class SwipeMenu {
}
