/*
 * Plain stand-in for part of the Alibaba media SDK's log reporting (an outside upload service, not
 * rebuilt): appends one log record, as a JSON line, to the current log file.
 */
package com.alibaba.sdk.android.media.a;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

final class f implements Runnable {
    final b a;
    private final Map<String, String> b;

    f(b owner, Map<String, String> content) {
        a = owner;
        b = content;
    }

    @Override
    public final void run() {
        String line = new JSONObject(b).toString() + "\n";
        synchronized (com.alibaba.sdk.android.media.a.b.class) {
            try {
                a.b.write(line);
                a.b.flush();
                a.i += line.length();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }
}
