/*
 * Holds the login reply text; isSuccess matches it exactly and needs setReturnMsg called first.
 */
package com.xr.job.result;

public class LoginResult {
    private String mReturnMsg;

    public LoginResult() {
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        return mReturnMsg.contentEquals("LOGIN_SUCCESS");
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
