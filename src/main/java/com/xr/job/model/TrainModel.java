/*
 * Plain holder for a training entry: id, name, school type, training type, direction and course,
 * address, telephone and detail. All nine fields are strings stored as given, with no checks or
 * conversion, and each getter returns null until its setter runs.
 */
package com.xr.job.model;

public class TrainModel {
	private String mId;
	private String mName;
	/**
	 * The school type, training type, direction and course are four independent strings; nothing
	 * here ties one to another or limits their values.
	 */
	private String mSchoolType;
	private String mTrainType;
	private String mTrainDirection;
	private String mTrainCourse;
	private String mAddress;
	private String mTelephone;
	private String mDetail;
	public String getAddress() {
		return mAddress;
	}
	public String getDetail() {
		return mDetail;
	}
	public String getId() {
		return mId;
	}
	public String getName() {
		return mName;
	}
	public String getSchoolType() {
		return mSchoolType;
	}
	public String getTelephone() {
		return mTelephone;
	}
	public String getTrainCourse() {
		return mTrainCourse;
	}
	public String getTrainDirection() {
		return mTrainDirection;
	}
	public String getTrainType() {
		return mTrainType;
	}
	public void setAddress(String address) {
		mAddress = address;
	}
	public void setDetail(String detail) {
		mDetail = detail;
	}
	public void setId(String id) {
		mId = id;
	}
	public void setName(String name) {
		mName = name;
	}
	public void setSchoolType(String schoolType) {
		mSchoolType = schoolType;
	}
	public void setTelephone(String telephone) {
		mTelephone = telephone;
	}
	public void setTrainCourse(String trainCourse) {
		mTrainCourse = trainCourse;
	}
	public void setTrainDirection(String trainDirection) {
		mTrainDirection = trainDirection;
	}
	public void setTrainType(String trainType) {
		mTrainType = trainType;
	}
	

}
