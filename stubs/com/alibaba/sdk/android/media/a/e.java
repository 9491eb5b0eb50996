/*
 * Plain stand-in for part of the Alibaba media SDK's log reporting (an outside upload service, not
 * rebuilt): with the log cache over its limit, deletes every log file but today's and drops it
 * from the upload queue.
 */
package com.alibaba.sdk.android.media.a;

import com.alibaba.sdk.android.media.utils.Process;

import java.io.File;

final class e implements Process<File> {
    final b a;

    e(b owner) {
        a = owner;
    }

    @Override
    public final void perform(File file) {
        if (!file.equals(a.a)) {
            a.i -= file.length();
            a.g.remove(file);
            file.delete();
        }
    }
}
