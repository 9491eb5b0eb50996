/*
 * Plain stand-in for the Alibaba media SDK's Config (an outside upload service, not rebuilt). The
 * log push address is a placeholder under the reserved ".invalid" domain, which resolves nowhere;
 * the stand-in HttpUtils never sends to it anyway.
 */
package com.alibaba.sdk.android.media;

public final class Config {

    public static final String BI_HOST_LOGPUSH = "http://media.invalid/logpush";

    private Config() {
    }
}
