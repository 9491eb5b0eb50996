/*
 * Plain holder for an item with an id, image URL, active value, detail and number, all kept as
 * strings. The active value and number are not parsed, so callers compare or convert the raw text
 * themselves, and every field stays null until set.
 */
package com.xr.job.model;

public class MarqueeModel {
	private String mId;
	private String mImageUrl;
	private String mActive;
	private String mDetail;
	private String mNumber;
	public String getActive() {
		return mActive;
	}
	public String getDetail() {
		return mDetail;
	}
	public String getId() {
		return mId;
	}
	public String getImageUrl() {
		return mImageUrl;
	}
	public String getNumber() {
		return mNumber;
	}
	public void setActive(String active) {
		mActive = active;
	}
	public void setDetail(String detail) {
		mDetail = detail;
	}
	public void setId(String id) {
		mId = id;
	}
	public void setImageUrl(String imageUrl) {
		mImageUrl = imageUrl;
	}
	public void setNumber(String number) {
		mNumber = number;
	}
	
}
