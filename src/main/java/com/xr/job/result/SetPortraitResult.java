/*
 * Holds the portrait upload reply text; isSuccess requires setReturnMsg first and is a
 * case-sensitive match.
 */
package com.xr.job.result;

public class SetPortraitResult {

    private String mReturnMsg;

    public SetPortraitResult() {
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess() {
        return mReturnMsg.contentEquals("PORTRAIT_SET_SUCCESS");
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
