/*
 * Login request fields, sent together with the common fields inherited from GeneralParam.
 */
package com.xr.job.data.param;

/**
 * 个人登录参数
 */

public class LoginPersonParam extends GeneralParam {

    private String userMobile; //手机号
    private String password;   //密码

    public LoginPersonParam(String _mobile, String _password) {
        this.userMobile = _mobile;
        this.password = _password;
    }
}
