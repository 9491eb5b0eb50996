/*
 * Holds the resume save reply text; isSuccess compares it exactly, so the message must be set
 * beforehand.
 */
package com.xr.job.result;

public class SetResumeResult {

    private String mReturnMsg;

    public SetResumeResult() {
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess() {
        return mReturnMsg.contentEquals("RESUME_SET_SUCCESS");
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
