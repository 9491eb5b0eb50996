/*
 * Plain stand-in for part of the Alibaba media SDK's log reporting (an outside upload service, not
 * rebuilt): when the network comes back, b tries again to upload its pending log files.
 */
package com.alibaba.sdk.android.media.a;

import com.alibaba.sdk.android.media.utils.NetUtils;

final class c implements NetUtils.NetChangeListener {
    final b a;

    c(b owner) {
        a = owner;
    }

    @Override
    public final void onNetChange(boolean connected) {
        if (connected) {
            a.c();
        }
    }
}
