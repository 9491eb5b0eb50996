/*
 * Pairs the reply message with an AppInfoModel and derives a download URL from that model's
 * version.
 */
package com.xr.job.result;

import com.xr.job.model.AppInfoModel;

public class GetAppVersionResult {

    private String mReturnMsg;
    private AppInfoModel mAppInfoModel;

    public GetAppVersionResult() {

    }

    public String getApkUrl(){
        // Needs setAppInfoModel first; the version is appended unchanged to a fixed base path, so
        // version "2.1" gives a URL ending in "apk/2.1".
        String version = mAppInfoModel.getVersion();
        return "http://203.0.113.10/xrjob/apk/" + version;
    }

    public AppInfoModel getAppInfoModel() {
        return mAppInfoModel;
    }

    public String getReturnMsg() {
        return mReturnMsg;
    }

    public boolean isSuccess(){
        // Requires setReturnMsg first, since contentEquals is called on the stored message.
        return mReturnMsg.contentEquals("APP_INFO_GET_SUCCESS");
    }

    public void setAppInfoModel(AppInfoModel appInfoModel) {
        mAppInfoModel = appInfoModel;
    }

    public void setReturnMsg(String returnMsg) {
        mReturnMsg = returnMsg;
    }
}
