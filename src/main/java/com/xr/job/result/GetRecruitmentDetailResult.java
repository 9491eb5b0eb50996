/*
 * Holds one RecruitmentModel from a recruitment detail request with the reply message.
 */
package com.xr.job.result;

import com.xr.job.model.RecruitmentModel;

public class GetRecruitmentDetailResult {

    private String mReturnMsg;
    private RecruitmentModel mRecruitmentModel;

    /**
     * The model is null until setRecruitmentModel runs.
     */
    public GetRecruitmentDetailResult() {
    }

    public RecruitmentModel getRecruitmentModel() {
        return mRecruitmentModel;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Call setReturnMsg first, or calling contentEquals on the null field throws
        // NullPointerException; success is an exact, case-sensitive match.
        return mReturnMsg.contentEquals("RECRUITMENT_GET_SUCCESS");
    }

    public void setRecruitmentModel(RecruitmentModel recruitmentModel) {
        mRecruitmentModel = recruitmentModel;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
