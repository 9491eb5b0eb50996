/*
 * Plain stand-in for the Alibaba media SDK's Process (an outside upload service, not rebuilt): an
 * action done on each item, here each log file.
 */
package com.alibaba.sdk.android.media.utils;

public interface Process<T> {

    void perform(T t);
}
