/*
 * Holds one NewsModel from a news detail request alongside the reply message.
 */
package com.xr.job.result;

import com.xr.job.model.NewsModel;

public class GetNewsDetailResult {
    private String mReturnMsg;
    private NewsModel mNewsModel;

    public GetNewsDetailResult() {
    }

    public NewsModel getNewsModel() {
        return mNewsModel;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Call setReturnMsg first, or calling contentEquals on the null field throws
        // NullPointerException; the model may still be null after a true result.
        return mReturnMsg.contentEquals("NEWS_GET_SUCCESS");
    }

    public void setNewsModel(NewsModel newsModel) {
        mNewsModel = newsModel;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
