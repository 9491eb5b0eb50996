/*
 * Plain holder for a telephone number and a password, both strings stored exactly as passed in and
 * null until set.
 */
package com.xr.job.model;

public class UserModel {
	private String mTelephoneNumber;
	private String mPassword;
	public String getPassword() {
		return mPassword;
	}
	public String getTelephoneNumber() {
		return mTelephoneNumber;
	}
	public void setPassword(String password) {
		mPassword = password;
	}
	public void setTelephoneNumber(String telephoneNumber) {
		mTelephoneNumber = telephoneNumber;
	}
	

}
