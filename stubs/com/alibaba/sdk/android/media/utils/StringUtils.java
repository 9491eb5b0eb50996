/*
 * Plain stand-in for the Alibaba media SDK's StringUtils (an outside upload service, not rebuilt):
 * a random id without dashes.
 */
package com.alibaba.sdk.android.media.utils;

import java.util.UUID;

public final class StringUtils {

    private StringUtils() {
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
