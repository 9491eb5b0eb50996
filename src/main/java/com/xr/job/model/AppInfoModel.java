/*
 * Plain holder for app release details: version, release time, info text and patch. All four are
 * strings stored exactly as given, with no parsing or checks, so each reads null until its setter
 * runs.
 */
package com.xr.job.model;

public class AppInfoModel {
	private String mVersion;
	private String mReleaseTime;
	private String mInfo;
	private String mPatch;
	
	
	public String getInfo() {
		return mInfo;
	}
	public String getPatch() {
		return mPatch;
	}
	public String getReleaseTime() {
		return mReleaseTime;
	}
	public String getVersion() {
		return mVersion;
	}
	public void setInfo(String info) {
		mInfo = info;
	}
	public void setPatch(String patch) {
		mPatch = patch;
	}
	public void setReleaseTime(String releaseTime) {
		mReleaseTime = releaseTime;
	}
	public void setVersion(String version) {
		mVersion = version;
	}	

}
