/*
 * Request parameters for one education entry. SerializedName writes each field under a
 * request.-prefixed name. The three constructors differ only in educationId: the six-argument form
 * leaves it null, while the other two set it. The description argument is stored in workDescribe
 * but serialized under request.professionalDescribe, so the field name and the wire key differ.
 */
package com.xr.job.data.param;

import com.google.gson.annotations.SerializedName;

public class AddEduExParam extends GeneralParam {

    /**
     * educationId stays null unless setEducationId is called afterwards.
     */
    public AddEduExParam(String _startDate, String _endDate, String _schoolName, String _professionalName, String _professionalDescribe, Integer _educationGrade) {
        this.startDate = _startDate;
        this.endDate = _endDate;
        this.schoolName = _schoolName;
        this.professionalName = _professionalName;
        this.workDescribe = _professionalDescribe;
        this.educationGrade = _educationGrade;

    }


    /**
     * Fills the same seven fields as the seven-argument constructor below, educationId included.
     */
    public AddEduExParam(String _startDate, String _endDate, String _schoolName, String _professionalName, String _professionalDescribe, Integer _educationGrade, Integer _educationId, Integer _professionalDescribe1) {
        this.startDate = _startDate;
        this.endDate = _endDate;
        this.schoolName = _schoolName;
        this.professionalName = _professionalName;
        this.workDescribe = _professionalDescribe;
        this.educationGrade = _educationGrade;
        this.educationId = _educationId;
    }

    /**
     * Each argument goes to the field of the same name; the workDescribe argument ends up under
     * the request.professionalDescribe key.
     */
    public AddEduExParam(String startDate, String endDate, String schoolName, String professionalName, String workDescribe, Integer educationGrade, Integer educationId) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.schoolName = schoolName;
        this.professionalName = professionalName;
        this.workDescribe = workDescribe;
        this.educationGrade = educationGrade;
        this.educationId = educationId;
    }

    /*开始时间*/
    @SerializedName("request.startDate")
    private String startDate;
    /*结束时间*/
    @SerializedName("request.endDate")
    private String endDate;
    /*学校名称*/
    @SerializedName("request.schoolName")
    private String schoolName;
    /*专业名称*/
    @SerializedName("request.professionalName")
    private String professionalName;
    /*专业描述*/
    @SerializedName("request.professionalDescribe")
    private String workDescribe;
    /*教育等级*/
    @SerializedName("request.educationGrade")
    private Integer educationGrade;
    /*教育Id*/
    @SerializedName("request.educationId")
    private Integer educationId;

    /**
     * Boxed, so null is kept when the six-argument constructor was used.
     */
    public Integer getEducationId() {
        return educationId;
    }

    public void setEducationId(Integer educationId) {
        this.educationId = educationId;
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    /**
     * Returns the text sent as request.professionalDescribe.
     */
    public String getWorkDescribe() {
        return workDescribe;
    }

    public void setWorkDescribe(String workDescribe) {
        this.workDescribe = workDescribe;
    }

    /**
     * Boxed, so any constructor may store null here.
     */
    public Integer getEducationGrade() {
        return educationGrade;
    }

    public void setEducationGrade(Integer educationGrade) {
        this.educationGrade = educationGrade;
    }
}
