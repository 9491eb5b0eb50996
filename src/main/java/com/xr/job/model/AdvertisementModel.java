/*
 * Plain mutable holder pairing an advertisement's content text with a job id, both stored as
 * strings.
 */
package com.xr.job.model;

public class AdvertisementModel {
	private String mContent;
	private String mJobId;
	public String getContent() {
		return mContent;
	}
	public String getJobId() {
		return mJobId;
	}
	public void setContent(String content) {
		mContent = content;
	}
	public void setJobId(String jobId) {
		mJobId = jobId;
	}

}
