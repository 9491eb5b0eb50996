/*
 * Holds the reply message and a blacklist of CompanyModel entries supplied as one whole list.
 */
package com.xr.job.result;

import com.xr.job.model.CompanyModel;

import java.util.ArrayList;

public class GetBlackListListResult {

    private String mReturnMsg;
    private ArrayList<CompanyModel> mCompanyModelList;

    /**
     * Leaves the list null until setCompanyModelList runs, unlike the result types in this package
     * that start with an empty list.
     */
    public GetBlackListListResult() {
    }

    public ArrayList<CompanyModel> getCompanyModelList() {
        return mCompanyModelList;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Needs setReturnMsg first; the list may still be null when this returns true.
        return mReturnMsg.contentEquals("BLACKLIST_GET_SUCCESS");
    }

    public void setCompanyModelList(ArrayList<CompanyModel> companyModelList) {
        // Stores the caller's list reference itself, so later changes to it are visible here.
        mCompanyModelList = companyModelList;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
