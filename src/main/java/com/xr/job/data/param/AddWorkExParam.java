/*
 * Request parameters for one work experience entry, each field written under a request.-prefixed
 * name via SerializedName. The five-argument constructor leaves workId null and the six-argument
 * one sets it. Apart from workId, the two forms fill the same five fields in the same order.
 */
package com.xr.job.data.param;

import com.google.gson.annotations.SerializedName;

public class AddWorkExParam extends GeneralParam {

    /**
     * workId stays null here unless setWorkId is called afterwards.
     */
    public AddWorkExParam(String _startDate, String _endDate, String _companyName, String _userJob, String _workDescribe) {
        this.startDate = _startDate;
        this.endDate = _endDate;
        this.companyName = _companyName;
        this.userJob = _userJob;
        this.workDescribe = _workDescribe;
    }

    /**
     * Same as the five-argument form, plus workId as the last argument.
     */
    public AddWorkExParam(String _startDate, String endDate, String _companyName, String _userJob, String _workDescribe, Integer _workId) {
        this.startDate = _startDate;
        this.endDate = endDate;
        this.companyName = _companyName;
        this.userJob = _userJob;
        this.workDescribe = _workDescribe;
        this.workId = _workId;
    }

    /*开始时间*/
    @SerializedName("request.startDate")
    private String startDate;
    /*结束时间*/
    @SerializedName("request.endDate")
    private String endDate;
    /*公司名称*/
    @SerializedName("request.companyName")
    private String companyName;
    /*工作职位*/
    @SerializedName("request.userJob")
    private String userJob;
    /*工作描述*/
    @SerializedName("request.workDescribe")
    private String workDescribe;
    /*工作ID*/
    @SerializedName("request.workId")
    private Integer workId;

    /**
     * Boxed, so it returns null for objects built with the five-argument constructor.
     */
    public Integer getWorkId() {
        return workId;
    }

    public void setWorkId(Integer workId) {
        this.workId = workId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserJob() {
        return userJob;
    }

    public void setUserJob(String userJob) {
        this.userJob = userJob;
    }

    public String getWorkDescribe() {
        return workDescribe;
    }

    public void setWorkDescribe(String workDescribe) {
        this.workDescribe = workDescribe;
    }

}
