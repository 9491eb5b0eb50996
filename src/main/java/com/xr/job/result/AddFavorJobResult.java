/*
 * Carries the reply text of a favourite-job add; isSuccess compares it exactly, so the message
 * must be set first.
 */
package com.xr.job.result;

public class AddFavorJobResult {

    private String mReturnMsg;

    public AddFavorJobResult() {
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        return mReturnMsg.contentEquals("FAVOR_JOB_ADD_SUCCESS");
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
