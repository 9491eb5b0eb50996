/*
 * Plain stand-in for the Alibaba media SDK's UploadTask (an outside upload service, not rebuilt).
 * It describes one upload; since the stand-in service completes none, getResult() stays null.
 */
package com.alibaba.sdk.android.media.upload;

import java.io.File;

public final class UploadTask {

    /** 上传完成后的结果 */
    public static final class Result {
        public String url;
    }

    private final String taskId;
    final File file;
    final String namespace;
    final UploadOptions options;
    private Result result;

    public UploadTask(String taskId, File file, String namespace, UploadOptions options) {
        this.taskId = taskId;
        this.file = file;
        this.namespace = namespace;
        this.options = options;
    }

    public String getTaskId() {
        return taskId;
    }

    public Result getResult() {
        return result;
    }
}
