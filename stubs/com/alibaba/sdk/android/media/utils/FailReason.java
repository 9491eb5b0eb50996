/*
 * Plain stand-in for the Alibaba media SDK's FailReason (an outside upload service, not rebuilt):
 * why an upload failed.
 */
package com.alibaba.sdk.android.media.utils;

public final class FailReason {

    private final String message;

    public FailReason(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
