/*
 * Holds the password-change reply text; isSuccess matches it exactly and needs setReturnMsg called
 * first.
 */
package com.xr.job.result;

public class SetPasswordResult {

    private String mReturnMsg;

    public SetPasswordResult() {
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess() {
        return mReturnMsg.contentEquals("CHANGE_PASSWORD_SUCCESS");
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
