/*
 * Holds the reply message and an array of code-name strings, preallocated with seven null slots.
 */
package com.xr.job.result;

public class GetHotJobResult {

    private String mReturnMsg;
    private String[] mCodeName;

    public GetHotJobResult() {
        // Each slot starts null until a caller fills it or replaces the array.
        mCodeName = new String[7];
    }

    public String[] getCodeName() {
        return mCodeName;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess() {
        // Needs setReturnMsg first, as contentEquals runs on the stored message.
        return mReturnMsg.contentEquals("JOB_GET_SUCCESS");
    }

    public void setCodeName(String[] codeName) {
        // Replaces the array outright, so its length need not stay seven.
        mCodeName = codeName;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
