/*
 * Common reply envelope: Operation compares code with ConstsNet.SUCCESSCODE and, on failure, hands
 * msg back as the command's result.
 */
package com.xr.job.data;

/**
 * 服务器响应基础实体
 */

public class SysResVo {

    /*返回码: 0 成功, 其他为失败*/
    private int code;
    /*失败时的提示信息*/
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
