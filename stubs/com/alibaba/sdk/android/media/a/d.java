/*
 * Plain stand-in for part of the Alibaba media SDK's log reporting (an outside upload service, not
 * rebuilt): counts each log file in the cache size, and queues every file but today's for upload.
 */
package com.alibaba.sdk.android.media.a;

import com.alibaba.sdk.android.media.utils.Process;

import java.io.File;

final class d implements Process<File> {
    final b a;

    d(b owner) {
        a = owner;
    }

    @Override
    public final void perform(File file) {
        a.i += file.length();
        if (!file.equals(a.a)) {
            a.g.add(file);
        }
    }
}
