/*
 * Plain holder for one job posting: ids, two code fields, brief and detail text, contact and
 * phone, time, position, address, wage range and distance. Every field is a string stored as
 * given, so numbers and coordinates come back as raw text that callers must parse. Each getter
 * returns null until its setter runs.
 */
package com.xr.job.model;

public class JobModel {
	private String mId;
	private String mCompanyId;
	private String mCode1;
	private String mCode2;
	private String mDetail;
	private String mBrief;
	private String mContact;
	private String mTelephoneNumber;
	private String mTime;
	/**
	 * Longitude and latitude are kept as strings, so any numeric use must parse them first, and
	 * nothing checks their range.
	 */
	private String mLongitude;
	private String mLatitude;
	private String mAddress;
	/**
	 * The wage bounds are two independent strings; nothing checks that either is numeric or that
	 * the minimum is not above the maximum.
	 */
	private String mWageMin;
	private String mWageMax;
	/**
	 * Distance is set through its own setter like the other fields; no method here derives it from
	 * the coordinates.
	 */
	private String mDistance;
	public String getAddress() {
		return mAddress;
	}
	public String getBrief() {
		return mBrief;
	}
	public String getCode1() {
		return mCode1;
	}
	public String getCode2() {
		return mCode2;
	}
	public String getCompanyId() {
		return mCompanyId;
	}
	public String getContact() {
		return mContact;
	}
	public String getDetail() {
		return mDetail;
	}
	public String getId() {
		return mId;
	}
	public String getLatitude() {
		return mLatitude;
	}
	public String getLongitude() {
		return mLongitude;
	}
	public String getTelephoneNumber() {
		return mTelephoneNumber;
	}
	public String getTime() {
		return mTime;
	}
	public String getWageMax() {
		return mWageMax;
	}
	public String getWageMin() {
		return mWageMin;
	}
	public String getDistance() {
		return mDistance;
	}
	public void setDistance(String distance) {
		mDistance = distance;
	}
	public void setAddress(String address) {
		mAddress = address;
	}
	public void setBrief(String brief) {
		mBrief = brief;
	}
	public void setCode1(String code1) {
		mCode1 = code1;
	}
	public void setCode2(String code2) {
		mCode2 = code2;
	}
	public void setCompanyId(String companyId) {
		mCompanyId = companyId;
	}
	public void setContact(String contact) {
		mContact = contact;
	}
	public void setDetail(String detail) {
		mDetail = detail;
	}
	public void setId(String id) {
		mId = id;
	}
	public void setLatitude(String latitude) {
		mLatitude = latitude;
	}
	public void setLongitude(String longitude) {
		mLongitude = longitude;
	}
	public void setTelephoneNumber(String telephoneNumber) {
		mTelephoneNumber = telephoneNumber;
	}
	public void setTime(String time) {
		mTime = time;
	}
	public void setWageMax(String wageMax) {
		mWageMax = wageMax;
	}
	public void setWageMin(String wageMin) {
		mWageMin = wageMin;
	}
	
}
