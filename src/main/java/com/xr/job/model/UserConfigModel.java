/*
 * Plain holder for one user's settings, keyed by telephone number: a resume visibility setting and
 * a message setting. Both are raw strings whose meaning is left to the code that reads them, and
 * each is null until set.
 */
package com.xr.job.model;

public class UserConfigModel {
    private String mTelephoneNumber;
    private String mResumeVisibilityConfig;
    private String mMessageConfig;
    
	public String getMessageConfig() {
		return mMessageConfig;
	}
	public String getResumeVisibilityConfig() {
		return mResumeVisibilityConfig;
	}
	public String getTelephoneNumber() {
		return mTelephoneNumber;
	}
	public void setMessageConfig(String messageConfig) {
		mMessageConfig = messageConfig;
	}
	public void setResumeVisibilityConfig(String resumeVisibilityConfig) {
		mResumeVisibilityConfig = resumeVisibilityConfig;
	}
	public void setTelephoneNumber(String telephoneNumber) {
		mTelephoneNumber = telephoneNumber;
	}
    

}
