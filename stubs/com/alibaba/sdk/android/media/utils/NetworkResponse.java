/*
 * Plain stand-in for the Alibaba media SDK's NetworkResponse (an outside upload service, not
 * rebuilt): a status code and body text. The stand-in HttpUtils makes none, since it sends
 * nothing.
 */
package com.alibaba.sdk.android.media.utils;

public final class NetworkResponse {

    private final int statusCode;
    private final String strBody;

    public NetworkResponse(int statusCode, String strBody) {
        this.statusCode = statusCode;
        this.strBody = strBody;
    }

    public boolean isOk() {
        return statusCode >= 200 && statusCode < 300;
    }

    public String getStrBody() {
        return strBody;
    }
}
