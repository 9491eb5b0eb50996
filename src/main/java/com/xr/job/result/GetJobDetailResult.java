/*
 * Bundles one job and its company with the reply message from a detail request.
 */
package com.xr.job.result;

import com.xr.job.model.CompanyModel;
import com.xr.job.model.JobModel;

public class GetJobDetailResult {

    private String mReturnMsg;
    private CompanyModel mCompanyModel;
    private JobModel mJobModel;

    /**
     * Both models stay null until their setters run, and they are set independently of each other.
     */
    public GetJobDetailResult() {
    }

    public CompanyModel getCompanyModel() {
        return mCompanyModel;
    }

    public JobModel getJobModel() {
        return mJobModel;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Call setReturnMsg first, or calling contentEquals on the null field throws
        // NullPointerException; either model may still be null when this returns true.
        return mReturnMsg.contentEquals("COMPANY_GET_SUCCESS");
    }

    public void setCompanyModel(CompanyModel companyModel) {
        mCompanyModel = companyModel;
    }

    public void setJobModel(JobModel jobModel) {
        mJobModel = jobModel;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
