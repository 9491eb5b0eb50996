/*
 * Holds the token returned by a successful login, filled by JSON parsing.
 */
package com.xr.job.data.model;

/**
 * 登录结果, 解析自PersonLoginVO.result
 */

public class PersonLoginResult {

    private String token;

    public String getToken() {
        return token;
    }
}
