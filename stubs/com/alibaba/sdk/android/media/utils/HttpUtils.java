/*
 * Plain stand-in for the Alibaba media SDK's HttpUtils (an outside upload service, not rebuilt).
 * It reaches no outside host: post() sends nothing and answers null, i.e. no response, so callers
 * take their failure path.
 */
package com.alibaba.sdk.android.media.utils;

import java.util.Map;

public final class HttpUtils {

    private HttpUtils() {
    }

    public static NetworkResponse post(String url, Map<String, String> headers,
            MultipartBuilder.Body body) {
        return null;
    }
}
