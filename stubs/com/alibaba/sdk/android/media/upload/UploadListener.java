/*
 * Plain stand-in for the Alibaba media SDK's UploadListener (an outside upload service, not
 * rebuilt). The stand-in MediaService only ever calls onUploadFailed.
 */
package com.alibaba.sdk.android.media.upload;

import com.alibaba.sdk.android.media.utils.FailReason;

public interface UploadListener {

    void onUploading(UploadTask uploadTask);

    void onUploadFailed(UploadTask uploadTask, FailReason failReason);

    void onUploadComplete(UploadTask uploadTask);

    void onUploadCancelled(UploadTask uploadTask);
}
