/*
 * Plain holder linking a record id, a telephone number and a company id as strings; setters store
 * values as given and getters return them unchanged, null until set.
 */
package com.xr.job.model;

public class BlackListModel {
	private String mId;
	private String mTelephoneNumber;
	private String mCompanyId;
	public String getCompanyId() {
		return mCompanyId;
	}
	public String getId() {
		return mId;
	}
	public String getTelephoneNumber() {
		return mTelephoneNumber;
	}
	public void setCompanyId(String companyId) {
		mCompanyId = companyId;
	}
	public void setId(String id) {
		mId = id;
	}
	public void setTelephoneNumber(String telephoneNumber) {
		mTelephoneNumber = telephoneNumber;
	}
	
}
