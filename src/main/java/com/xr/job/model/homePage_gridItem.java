/*
 * Holds one grid item: an int image value and a title string; the image reads 0 and the title null
 * until set.
 */
package com.xr.job.model;

public class homePage_gridItem {
	private int itemImage;
	private String itemTitle;
	public int getItemImage() {
		return itemImage;
	}
	public String getItemTitle() {
		return itemTitle;
	}
	public void setItemImage(int image) {
		itemImage = image;
	}
	public void setItemTitle(String title) {
		itemTitle = title;
	}
}
