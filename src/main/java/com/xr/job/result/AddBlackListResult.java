/*
 * Holds the reply text of a blacklist add; isSuccess matches it exactly and needs setReturnMsg
 * called beforehand.
 */
package com.xr.job.result;

public class AddBlackListResult {
    private String mReturnMsg;

    public AddBlackListResult() {
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        return mReturnMsg.contentEquals("BLACKLIST_ADD_SUCCESS");
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
