/*
 * Parameters for sending an SMS: the target mobile number and a bizId, both set by the constructor
 * and exposed through getters and setters.
 */
package com.xr.job.data.param;

/**
 * 发送短信参数
 */

public class SendMsgParam extends GeneralParam {

    private String userMobile;

    /*msgCode*/
    private String bizId;
    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }


    /**
     * The second argument is stored as bizId.
     */
    public SendMsgParam(String _mobile,String _msgCode){
        this.userMobile = _mobile;
        this.bizId = _msgCode;
    }
}
