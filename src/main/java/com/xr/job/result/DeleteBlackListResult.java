/*
 * Holds the reply text of a blacklist removal; isSuccess is an exact, case-sensitive match and
 * needs setReturnMsg first.
 */
package com.xr.job.result;

public class DeleteBlackListResult {

    private String mReturnMsg;

    public DeleteBlackListResult() {
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        return mReturnMsg.contentEquals("BLACKLIST_DELETE_SUCCESS");
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
