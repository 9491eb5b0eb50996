/*
 * Runs on its own thread, started by b.c(). It sends every file in the owner's g list as one
 * multipart POST to Config.BI_HOST_LOGPUSH. Only a JSON reply with success true deletes the files
 * and empties the list. The finally block may schedule an h task and always clears the in-progress
 * flag.
 */
package com.alibaba.sdk.android.media.a;

import android.util.Log;

import com.alibaba.sdk.android.media.Config;
import com.alibaba.sdk.android.media.utils.HttpUtils;
import com.alibaba.sdk.android.media.utils.MainThreadDelivery;
import com.alibaba.sdk.android.media.utils.MultipartBuilder;
import com.alibaba.sdk.android.media.utils.NetworkResponse;

import java.io.File;

import org.json.JSONObject;

final class g implements Runnable {
    final b a;

    g(b owner) {
        a = owner;
    }

    @Override
    public final void run() {
        try {
            MultipartBuilder builder = new MultipartBuilder();
            for (File pendingFile : a.g) {
                builder.addPart(pendingFile.getName(), pendingFile);
            }
            NetworkResponse response = HttpUtils.post(Config.BI_HOST_LOGPUSH,
                    null, builder.build(null));
            if (response != null) {
                Log.w("MediaReport", "uploadLogFiles  " + response.getStrBody());
            }
            if (response != null && response.isOk()) {
                JSONObject jsonObject = new JSONObject(response.getStrBody());
                // optBoolean gives false when the key is missing, so such replies keep the files.
                if (jsonObject.optBoolean("success")) {
                    for (File file : a.g) {
                        file.delete();
                    }
                    a.g.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // retry later while retries remain
            if (!a.g.isEmpty() && a.c > 0) {
                if (a.c-- > 0) {
                    // 3600000 ms is one hour later, on the main thread.
                    MainThreadDelivery.MAIN_HANDLER.postDelayed(new h(this), 3600000);
                }
            }
            // This is cleared last, so c() can start a new upload.
            a.f.set(false);
        }
    }
}
