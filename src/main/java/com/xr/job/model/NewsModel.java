/*
 * Plain holder for a news entry: id, time, image URL, brief and detail, all strings. The time is
 * raw text with no parsing or format check, and each getter returns null until the matching setter
 * runs.
 */
package com.xr.job.model;

public class NewsModel {
	private String mId;
	private String mTime;
	private String mImageUrl;
	private String mBrief;
	private String mDetail;
	public String getBrief() {
		return mBrief;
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
	public String getTime() {
		return mTime;
	}
	public void setBrief(String brief) {
		mBrief = brief;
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
	public void setTime(String time) {
		mTime = time;
	}
	
}
