/*
 * Plain holder tying a record id to a telephone number and a job id, all strings stored exactly as
 * given, with each field null until set.
 */
package com.xr.job.model;

public class FavorJobModel {
	private String mId;
	private String mTelephoneNumber;
	private String mJobId;
	
	public String getId() {
		return mId;
	}
	public String getJobId() {
		return mJobId;
	}
	public String getTelephoneNumber() {
		return mTelephoneNumber;
	}
	public void setId(String id) {
		mId = id;
	}
	public void setJobId(String jobId) {
		mJobId = jobId;
	}
	public void setTelephoneNumber(String telephoneNumber) {
		mTelephoneNumber = telephoneNumber;
	}
	

}
