/*
 * Holds one CompanyModel from a blacklist detail request together with the reply message.
 */
package com.xr.job.result;

import com.xr.job.model.CompanyModel;

public class GetBlackListDetailResult {
    private String mReturnMsg;
    private CompanyModel mCompanyModel;

    public GetBlackListDetailResult() {
    }

    public CompanyModel getCompanyModel() {
        return mCompanyModel;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Call setReturnMsg first, or calling contentEquals on the null field throws
        // NullPointerException; a true result does not by itself mean setCompanyModel was called.
        return mReturnMsg.contentEquals("COMPANY_GET_SUCCESS");
    }

    public void setCompanyModel(CompanyModel companyModel) {
        mCompanyModel = companyModel;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
