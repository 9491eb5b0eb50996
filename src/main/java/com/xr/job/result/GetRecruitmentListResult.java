/*
 * Holds the reply message and a RecruitmentModel list that is set as a whole.
 */
package com.xr.job.result;

import com.xr.job.model.RecruitmentModel;

import java.util.ArrayList;

public class GetRecruitmentListResult {

    private String mReturnMsg;
    private ArrayList<RecruitmentModel> mRecruitmentList;

    /**
     * No list is allocated here, so getRecruitmentList returns null until the setter runs.
     */
    public GetRecruitmentListResult() {
    }

    public ArrayList<RecruitmentModel> getRecruitmentList() {
        return mRecruitmentList;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Requires setReturnMsg first; a true result says nothing about the list.
        return mReturnMsg.contentEquals("RECRUITMENT_GET_SUCCESS");
    }

    public void setRecruitmentList(ArrayList<RecruitmentModel> recruitmentList) {
        // Keeps the caller's list reference, so changes made through either side are shared.
        mRecruitmentList = recruitmentList;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
