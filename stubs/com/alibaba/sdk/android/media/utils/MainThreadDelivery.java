/*
 * Plain stand-in for the Alibaba media SDK's MainThreadDelivery (an outside upload service, not
 * rebuilt): a Handler on the main thread.
 */
package com.alibaba.sdk.android.media.utils;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadDelivery {

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadDelivery() {
    }
}
