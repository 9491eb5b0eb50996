/*
 * Plain stand-in for part of the Alibaba media SDK's log reporting (an outside upload service, not
 * rebuilt): the delayed retry of a failed log upload.
 */
package com.alibaba.sdk.android.media.a;

final class h implements Runnable {
    final g a;

    h(g owner) {
        a = owner;
    }

    @Override
    public final void run() {
        a.a.c();
    }
}
