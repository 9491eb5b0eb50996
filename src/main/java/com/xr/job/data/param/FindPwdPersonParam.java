/*
 * Password reset request fields; the implicit super call first copies the common BaseParams
 * values, and JsonBinder.toMap sends own and inherited fields together.
 */
package com.xr.job.data.param;

/**
 * 找回密码参数
 */

public class FindPwdPersonParam extends GeneralParam {

    private String userMobile; //手机号
    private String code;       //短信验证码
    private String newPwd;     //新密码
    private String sureNewPwd; //重复新密码

    public FindPwdPersonParam(String _mobile, String _code, String _newPwd, String _sureNewPwd) {
        this.userMobile = _mobile;
        this.code = _code;
        this.newPwd = _newPwd;
        this.sureNewPwd = _sureNewPwd;
    }
}
