/*
 * Request parameters for creating or updating a resume. SerializedName writes each field under a
 * resume.-prefixed key. Three constructors take the fields in the same order but differ in which
 * optional ones they set. The 17-argument form has no to-job date and no resume id. The
 * 18-argument form adds the to-job date after jobStatus. The 19-argument form also appends
 * resumeId. Whatever a constructor skips stays null until its setter is called. The intent jobs
 * are held in intentJobId but read and written through getJobList and setJobList.
 */
package com.xr.job.data.param;

import com.google.gson.annotations.SerializedName;

public class AddResumeParam extends  GeneralParam {

    /**
     * Leaves resumeId null. Several arguments land in fields with other names: liveArea goes to
     * liveAreaId, jobDate to toJobDate, workCity to intentCityId, resumeDescribe to userDescribe
     * and jobList to intentJobId.
     */
    public AddResumeParam(String resumeName, String resumePic, String resumeUserName, String sex, String highDegree
            , String workYear, String birthDate, String liveArea, String userMobile, String userEmail, String jobStatus
            , String jobDate, String jobType, Integer workCity, String salaryId, String resumeDescribe, String resumeVisibility, String jobList) {
        this.resumeName = resumeName;
        this.resumePic = resumePic;
        this.resumeUserName = resumeUserName;
        this.sex = sex;
        this.highDegree = highDegree;
        this.workYear = workYear;
        this.birthDate = birthDate;
        this.liveAreaId = liveArea;
        this.userMobile = userMobile;
        this.userEmail = userEmail;
        this.jobStatus = jobStatus;
        // This is the date the 17-argument constructor omits, so it is the one position where the
        // 17 and 18 argument lists differ.
        this.toJobDate = jobDate;
        this.jobType = jobType;
        // Boxed Integer, so null passes through unchanged to the request.
        this.intentCityId = workCity;
        this.salaryId = salaryId;
        this.userDescribe = resumeDescribe;
        this.resumeVisibility = resumeVisibility;
        // The job list string is serialized as resume.intentJobId.
        this.intentJobId = jobList;

    }

    /**
     * Sets neither toJobDate nor resumeId. Example: calling with 17 arguments picks this form, so
     * jobType is the twelfth argument. With 18 arguments the first constructor takes a date in
     * that twelfth position instead and shifts jobType to thirteenth.
     */
    public AddResumeParam(String resumeName, String resumePic, String resumeUserName, String sex
            , String highDegree, String workYear, String birthDate, String liveAreaId, String userMobile
            , String userEmail, String jobStatus, String jobType, Integer intentCityId, String
            salaryId, String userDescribe, String resumeVisibility
            , String intentJobId) {
        this.resumeName = resumeName;
        this.resumePic = resumePic;
        this.resumeUserName = resumeUserName;
        this.sex = sex;
        this.highDegree = highDegree;
        this.workYear = workYear;
        this.birthDate = birthDate;
        this.liveAreaId = liveAreaId;
        this.userMobile = userMobile;
        this.userEmail = userEmail;
        this.jobStatus = jobStatus;
        this.jobType = jobType;
        this.intentCityId = intentCityId;
        this.salaryId = salaryId;
        this.userDescribe = userDescribe;
        this.resumeVisibility = resumeVisibility;
        // Stored directly under its own name, with no jobList renaming as in the other two forms.
        this.intentJobId = intentJobId;

    }

    /**
     * The only constructor that sets every field. The extra trailing resumeId is what sets it
     * apart from the 18-argument form.
     */
    public AddResumeParam(String resumeName, String resumePic, String
            resumeUserName, String sex
            , String highDegree, String workYear, String birthDate, String liveAreaId, String
                                  userMobile
            , String userEmail, String jobStatus, String toJobDate, String jobType,
                          Integer intentCityId, String
                                  salaryId, String userDescribe, String resumeVisibility
            , String jobList, String resumeId) {
        this.resumeName = resumeName;
        this.resumePic = resumePic;
        this.resumeUserName = resumeUserName;
        this.sex = sex;
        this.highDegree = highDegree;
        this.workYear = workYear;
        this.birthDate = birthDate;
        this.liveAreaId = liveAreaId;
        this.userMobile = userMobile;
        this.userEmail = userEmail;
        this.jobStatus = jobStatus;
        this.toJobDate = toJobDate;
        this.jobType = jobType;
        this.intentCityId = intentCityId;
        this.salaryId = salaryId;
        this.userDescribe = userDescribe;
        this.resumeVisibility = resumeVisibility;
        // The jobList argument fills intentJobId, as in the first constructor.
        this.intentJobId = jobList;
        // Set only here or through setResumeId. The other two constructors leave it null.
        this.resumeId = resumeId;
    }

    /**
     * Serialized as resume.resumeId; null when the object came from the 17 or 18 argument
     * constructor.
     */
    @SerializedName("resume.resumeId")
    private String resumeId;
    @SerializedName("resume.resumeName")
    private String resumeName;
    @SerializedName("resume.resumePic")
    private String resumePic;
    @SerializedName("resume.resumeUserName")
    private String resumeUserName;
    @SerializedName("resume.sex")
    private String sex;
    @SerializedName("resume.highDegree")
    private String highDegree;
    @SerializedName("resume.workYear")
    private String workYear;
    @SerializedName("resume.birthDate")
    private String birthDate;
    @SerializedName("resume.liveAreaId")
    private String liveAreaId;
    @SerializedName("resume.userMobile")
    private String userMobile;
    @SerializedName("resume.userEmail")
    private String userEmail;
    @SerializedName("resume.jobStatus")
    private String jobStatus;
    @SerializedName("resume.jobType")
    private String jobType;
    /**
     * Boxed, so an unset city remains null instead of defaulting to 0.
     */
    @SerializedName("resume.intentCityId")
    private Integer intentCityId;

    @SerializedName("resume.salaryId")
    private String salaryId;
    @SerializedName("resume.userDescribe")
    private String userDescribe;
    @SerializedName("resume.resumeVisibility")
    private String resumeVisibility;
    /**
     * The getter and setter for this field are getJobList and setJobList, not named after the
     * field.
     */
    @SerializedName("resume.intentJobId")
    private String intentJobId;
    /**
     * Declared last but placed between jobStatus and jobType in the constructor argument lists
     * that take it.
     */
    @SerializedName("resume.toJobDate")
    private String toJobDate;


    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getResumeName() {
        return resumeName;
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
        return resumeUserName;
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
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserEmail() {
        return userEmail;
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

    /**
     * May return null because the field is boxed.
     */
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
        return userDescribe;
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

    /**
     * Returns intentJobId, the value sent under resume.intentJobId.
     */
    public String getJobList() {
        return intentJobId;
    }

    /**
     * Overwrites intentJobId, the same field the constructors fill from their jobList or
     * intentJobId argument.
     */
    public void setJobList(String jobList) {
        this.intentJobId = jobList;
    }
}
