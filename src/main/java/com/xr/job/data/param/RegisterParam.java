/*
 * Registration request fields; the inherited GeneralParam constructor runs first, so the form also
 * carries token, time, version, uniquecode and mobilestr.
 */
package com.xr.job.data.param;

/**
 * 注册参数
 */

public class RegisterParam extends GeneralParam {

    private String userMobile;   //手机号
    private String code;         //短信验证码
    private String password;     //密码
    private String surePassword; //重复密码

    public RegisterParam(String _mobile, String _code, String _password, String _surePassword) {
        this.userMobile = _mobile;
        this.code = _code;
        this.password = _password;
        this.surePassword = _surePassword;
    }
}
