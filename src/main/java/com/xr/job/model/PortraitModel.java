/*
 * Plain holder pairing a telephone number with an image URL, both strings stored as given and null
 * until set.
 */
package com.xr.job.model;

public class PortraitModel {
	private String mTelephoneNumber;
	private String mImageUrl;
	public String getImageUrl() {
		return mImageUrl;
	}
	public String getTelephoneNumber() {
		return mTelephoneNumber;
	}
	public void setImageUrl(String imageUrl) {
		mImageUrl = imageUrl;
	}
	public void setTelephoneNumber(String telephoneNumber) {
		mTelephoneNumber = telephoneNumber;
	}
	


}
