/*
 * Holds the reply message and a list of MarqueeModel entries assigned in one call.
 */
package com.xr.job.result;

import com.xr.job.model.MarqueeModel;

import java.util.ArrayList;

public class GetMarqueeListResult {

    private String mReturnMsg;
    private ArrayList<MarqueeModel> mMarqueeList;

    /**
     * The list stays null until setMarqueeList runs.
     */
    public GetMarqueeListResult() {
    }

    public ArrayList<MarqueeModel> getMarqueeList() {
        return mMarqueeList;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Requires setReturnMsg first; true does not imply the list is non-null.
        return mReturnMsg.contentEquals("MARQUEE_GET_SUCCESS");
    }

    public void setMarqueeList(ArrayList<MarqueeModel> marqueeList) {
        // Keeps the caller's list reference rather than copying it.
        mMarqueeList = marqueeList;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
