/*
 * Login response entity: the SysResVo fields plus a result object that Gson fills from the result
 * key.
 */
package com.xr.job.data.model;

import com.xr.job.data.SysResVo;

/**
 * 登录信息
 */

public class PersonLoginVO extends SysResVo {

    private PersonLoginResult  result;

    public PersonLoginResult getResult() {
        return result;
    }

    public void setResult(PersonLoginResult result) {
        this.result = result;
    }
}
