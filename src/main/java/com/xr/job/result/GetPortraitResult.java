/*
 * Holds the reply message and an image URL string from a portrait request.
 */
package com.xr.job.result;

public class GetPortraitResult {

    private String mReturnMsg;
    private String mImageUrl;

    public GetPortraitResult() {
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess() {
        // Call setReturnMsg first, or calling contentEquals on the null field throws
        // NullPointerException; the URL is unchecked and may stay null.
        return mReturnMsg.contentEquals("PORTRAIT_GET_SUCCESS");
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
