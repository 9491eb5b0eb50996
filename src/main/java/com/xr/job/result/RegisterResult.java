/*
 * Holds the registration reply text; isSuccess requires setReturnMsg first and compares exactly.
 */
package com.xr.job.result;

public class RegisterResult {
    private String mReturnMsg;

    public RegisterResult() {
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess() {
        return mReturnMsg.contentEquals("REGISTER_SUCCESS");
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
