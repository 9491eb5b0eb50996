/*
 * Plain holder for a policy entry with id, title, brief and detail strings; values are stored as
 * given, with no checks, and are null until set.
 */
package com.xr.job.model;

public class PolicyModel {
	private String mId;
	private String mTitle;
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
	public String getTitle() {
		return mTitle;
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
	public void setTitle(String title) {
		mTitle = title;
	}
	

}
