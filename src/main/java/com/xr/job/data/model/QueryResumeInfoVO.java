/*
 * Holds one resume as read from JSON, with a getter and setter per field. Five getters (resume
 * name, user name, mobile, email and description) return an empty string in place of null, so
 * their values can go straight into text without a null check. Every other getter returns the
 * stored value, which stays null when its key is missing. The field names match the suffixes of
 * AddResumeParam's serialized keys, except that intent jobs appear here as a list plus the jobList
 * and intentJobName strings rather than as intentJobId.
 */
package com.xr.job.data.model;

import java.util.List;

public class QueryResumeInfoVO {

    /**
     * Null when the JSON has no such key; the getter returns it as is, with no empty-list default.
     */
    private List<IntentJobVO> intentJobList;

    private String resumeId;
    private String resumeName;
    private String resumePic;
    private String resumeUserName;
    private String sex;
    private String highDegree;
    private String workYear;
    private String birthDate;
    private String liveAreaId;
    private String userMobile;
    private String userEmail;
    private String jobStatus;
    private String toJobDate;
    private String jobType;
    /**
     * Boxed Integer, so a missing city stays null rather than 0, and unboxing it into an int would
     * throw.
     */
    private Integer intentCityId;
    private String salaryId;
    private String userDescribe;
    private String resumeVisibility;
    /**
     * A plain string kept apart from intentJobList; nothing in this class keeps the two in step.
     */
    private String jobList;
    private String intentJobName;

    public List<IntentJobVO> getIntentJobList() {
        return intentJobList;
    }

    public void setIntentJobList(List<IntentJobVO> intentJobList) {
        this.intentJobList = intentJobList;
    }

    public String getIntentJobName() {
        return intentJobName;
    }

    public void setIntentJobName(String intentJobName) {
        this.intentJobName = intentJobName;
    }

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getResumeName() {
        // Example: if the JSON has no resumeName key, Gson leaves the field null and this returns
        // "". A null passed to the setter reads back as "" in the same way.
        return resumeName!=null?resumeName:"";
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public String getResumePic() {
        return resumePic;
    }

    public void setResumePic(String resumePic) {
        this.resumePic = resumePic;
    }

    public String getResumeUserName() {
        // Same null-to-empty rule as getResumeName.
        return resumeUserName!=null?resumeUserName:"";
    }

    public void setResumeUserName(String resumeUserName) {
        this.resumeUserName = resumeUserName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHighDegree() {
        return highDegree;
    }

    public void setHighDegree(String highDegree) {
        this.highDegree = highDegree;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getLiveAreaId() {
        return liveAreaId;
    }

    public void setLiveAreaId(String liveAreaId) {
        this.liveAreaId = liveAreaId;
    }

    public String getUserMobile() {
        // Same null-to-empty rule as getResumeName.
        return userMobile!=null?userMobile:"";
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserEmail() {
        // Same null-to-empty rule as getResumeName.
        return userEmail!=null?userEmail:"";
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getToJobDate() {
        return toJobDate;
    }

    public void setToJobDate(String toJobDate) {
        this.toJobDate = toJobDate;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public Integer getIntentCityId() {
        return intentCityId;
    }

    public void setIntentCityId(Integer intentCityId) {
        this.intentCityId = intentCityId;
    }

    public String getSalaryId() {
        return salaryId;
    }

    public void setSalaryId(String salaryId) {
        this.salaryId = salaryId;
    }

    public String getUserDescribe() {
        // Same null-to-empty rule; the description is the last of the five fields that get this
        // default.
        return userDescribe!=null?userDescribe:"";
    }

    public void setUserDescribe(String userDescribe) {
        this.userDescribe = userDescribe;
    }

    public String getResumeVisibility() {
        return resumeVisibility;
    }

    public void setResumeVisibility(String resumeVisibility) {
        this.resumeVisibility = resumeVisibility;
    }

    public String getJobList() {
        return jobList;
    }

    public void setJobList(String jobList) {
        this.jobList = jobList;
    }
}
