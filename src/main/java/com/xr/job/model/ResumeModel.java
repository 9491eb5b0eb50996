/*
 * Plain holder for one person's resume: telephone number, work experience, highest record, gender,
 * birth, real name, native place, self comment, wanted job and wage, contact way and self
 * experience. Every field is a string stored exactly as passed to its setter, with no validation
 * or conversion, and each getter returns null until that setter has run.
 */
package com.xr.job.model;

public class ResumeModel {
	private String mTelephoneNumber;
	private String mWorkingExperience;
	private String mHighestRecord;
	/**
	 * Gender and birth are free strings; nothing here limits them to a set of values or a date
	 * format.
	 */
	private String mGender;
	private String mBirth;
	private String mRealName;
	private String mNativePlace;
	private String mSelfComment;
	private String mWantedJob;
	/**
	 * The wanted wage is text, not a number, so comparing wages needs parsing outside this class.
	 */
	private String mWantedWage;
	/**
	 * Contact way is separate from the telephone number field; setting one never changes the
	 * other.
	 */
	private String mContactWay;
	private String mSelfExperience;
	public String getBirth() {
		return mBirth;
	}
	public String getContactWay() {
		return mContactWay;
	}
	public String getGender() {
		return mGender;
	}
	public String getHighestRecord() {
		return mHighestRecord;
	}
	public String getNativePlace() {
		return mNativePlace;
	}
	public String getRealName() {
		return mRealName;
	}
	public String getSelfComment() {
		return mSelfComment;
	}
	public String getSelfExperience() {
		return mSelfExperience;
	}
	public String getTelephoneNumber() {
		return mTelephoneNumber;
	}
	public String getWantedJob() {
		return mWantedJob;
	}
	public String getWantedWage() {
		return mWantedWage;
	}
	public String getWorkingExperience() {
		return mWorkingExperience;
	}
	public void setBirth(String birth) {
		mBirth = birth;
	}
	public void setContactWay(String contactWay) {
		mContactWay = contactWay;
	}
	public void setGender(String gender) {
		mGender = gender;
	}
	public void setHighestRecord(String highestRecord) {
		mHighestRecord = highestRecord;
	}
	public void setNativePlace(String nativePlace) {
		mNativePlace = nativePlace;
	}
	public void setRealName(String realName) {
		mRealName = realName;
	}
	public void setSelfComment(String selfComment) {
		mSelfComment = selfComment;
	}
	public void setSelfExperience(String selfExperience) {
		mSelfExperience = selfExperience;
	}
	public void setTelephoneNumber(String telephoneNumber) {
		mTelephoneNumber = telephoneNumber;
	}
	public void setWantedJob(String wantedJob) {
		mWantedJob = wantedJob;
	}
	public void setWantedWage(String wantedWage) {
		mWantedWage = wantedWage;
	}
	public void setWorkingExperience(String workingExperience) {
		mWorkingExperience = workingExperience;
	}
	
	

}
