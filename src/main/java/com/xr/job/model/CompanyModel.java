/*
 * Plain holder for a company's id, name, address and detail text, all strings; nothing is
 * validated, so each getter returns null until its setter has been called.
 */
package com.xr.job.model;

public class CompanyModel {
	private String mId;
	private String mName;
	private String mAddress;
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
	

}
