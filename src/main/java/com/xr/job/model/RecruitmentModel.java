/*
 * Plain holder for a recruitment event: id, name, detail, start and end times, address, contact
 * and telephone. All are kept as strings; setters store values as given and getters return them
 * unchanged, null until set.
 */
package com.xr.job.model;

public class RecruitmentModel {
	private String mId;
	private String mName;
	private String mDetail;
	/**
	 * Start and end times are separate raw strings; nothing checks their format or that the start
	 * comes before the end.
	 */
	private String mStartTime;
	private String mEndTime;
	private String mAddress;
	private String mContact;
	private String mTelephone;
	public String getAddress() {
		return mAddress;
	}
	public String getContact() {
		return mContact;
	}
	public String getDetail() {
		return mDetail;
	}
	public String getEndTime() {
		return mEndTime;
	}
	public String getId() {
		return mId;
	}
	public String getName() {
		return mName;
	}
	public String getStartTime() {
		return mStartTime;
	}
	public String getTelephone() {
		return mTelephone;
	}
	public void setAddress(String address) {
		mAddress = address;
	}
	public void setContact(String contact) {
		mContact = contact;
	}
	public void setDetail(String detail) {
		mDetail = detail;
	}
	public void setEndTime(String endTime) {
		mEndTime = endTime;
	}
	public void setId(String id) {
		mId = id;
	}
	public void setName(String name) {
		mName = name;
	}
	public void setStartTime(String startTime) {
		mStartTime = startTime;
	}
	public void setTelephone(String telephone) {
		mTelephone = telephone;
	}
	
	
	

}
