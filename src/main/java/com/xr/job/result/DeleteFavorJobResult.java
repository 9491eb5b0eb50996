/*
 * Carries the reply text of a favourite-job removal; isSuccess requires setReturnMsg first and
 * matches the token exactly.
 */
package com.xr.job.result;

public class DeleteFavorJobResult {

    private String mReturnMsg;

    public DeleteFavorJobResult() {
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        return mReturnMsg.contentEquals("FAVOR_JOB_DELETE_SUCCESS");
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
