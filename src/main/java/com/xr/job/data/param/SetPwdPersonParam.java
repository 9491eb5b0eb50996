/*
 * Password-change parameters: the old password, the new one and its repeat, all three set by the
 * constructor. The class itself does not compare newPwd with sureNewPwd.
 */
package com.xr.job.data.param;

public class SetPwdPersonParam extends  GeneralParam {

    private String password; //旧密码
    private String newPwd; //新密码
    private String sureNewPwd; //重复新密码


    /**
     * Arguments are stored in order: old password, new password, repeated new password.
     */
    public SetPwdPersonParam(String _password,String _newPwd,String _sureNewPwd)
    {
        this.password = _password;
        this.newPwd = _newPwd;
        this.sureNewPwd = _sureNewPwd;
    }
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getSureNewPwd() {
        return sureNewPwd;
    }

    public void setSureNewPwd(String sureNewPwd) {
        this.sureNewPwd = sureNewPwd;
    }
}
