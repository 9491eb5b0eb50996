/*
 * Holds the reply message plus a code string and a time string, all kept as plain text with no
 * success check.
 */
package com.xr.job.result;

public class GetVeriCodeResult {

    private String mReturnMsg;

    private String mCode;

    /**
     * Stored as a String, with no parsing or format check here.
     */
    private String mTime;

    public GetVeriCodeResult() {
    }

    public String getCode() {
        return mCode;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public String getTime() {
        return mTime;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }

    public void setTime(String time) {
        mTime = time;
    }
}
