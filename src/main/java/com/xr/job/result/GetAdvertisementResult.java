/*
 * Collects AdvertisementModel items appended one at a time through addToList, alongside the reply
 * message; there is no success check here.
 */
package com.xr.job.result;

import com.xr.job.model.AdvertisementModel;

import java.util.ArrayList;

public class GetAdvertisementResult {

    private String mReturnMsg;
    private ArrayList<AdvertisementModel> mList;

    public GetAdvertisementResult() {
        // Created up front so addToList works without a setter; getList returns this same list, so
        // callers see and share later additions.
        mList = new ArrayList<>();
    }

    public void addToList(AdvertisementModel advertisementModel) {
        mList.add(advertisementModel);
    }

    public ArrayList<AdvertisementModel> getList() {
        return mList;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
