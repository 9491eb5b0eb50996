/*
 * Plain stand-in for the Alibaba media SDK's upload service (an outside service, not rebuilt). It
 * reaches no outside host: every upload fails, and the listener hears onUploadFailed on the main
 * thread. upload() returns the new task's id as the real service does.
 */
package com.alibaba.sdk.android.media;

import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadOptions;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.FailReason;
import com.alibaba.sdk.android.media.utils.MainThreadDelivery;
import com.alibaba.sdk.android.media.utils.StringUtils;

import java.io.File;

public class MediaService {

    public String upload(File file, String namespace, UploadOptions options,
            final UploadListener listener) {
        final UploadTask task = new UploadTask(StringUtils.getUUID(), file, namespace, options);
        MainThreadDelivery.MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                listener.onUploadFailed(task, new FailReason("media upload service not available"));
            }
        });
        return task.getTaskId();
    }
}
