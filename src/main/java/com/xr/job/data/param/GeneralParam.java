/*
 * Common request fields copied from BaseParams when each object is built, so later changes to
 * BaseParams never reach an object that already exists.
 */
package com.xr.job.data.param;

/**
 * 通用请求参数, 每个请求都带上, 取自BaseParams
 */

public class GeneralParam {

    private String token;      //用户AccessToken, 未登录时为null不带
    private String time;       //当前时间:yyyyMMddHHmmss
    private String version;    //当前版本号
    private String uniquecode; //手机唯一标识
    private String mobilestr;  //手机类型

    public GeneralParam() {
        this.token = BaseParams.token;
        this.time = BaseParams.time;
        this.version = BaseParams.version;
        this.uniquecode = BaseParams.uniquecode;
        this.mobilestr = BaseParams.mobilestr;
    }
}
