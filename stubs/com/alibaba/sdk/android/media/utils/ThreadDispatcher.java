/*
 * Plain stand-in for the Alibaba media SDK's ThreadDispatcher (an outside upload service, not
 * rebuilt): a thread that runs the queued tasks one after another until it is interrupted.
 */
package com.alibaba.sdk.android.media.utils;

import java.util.concurrent.BlockingQueue;

public final class ThreadDispatcher extends Thread {

    private final BlockingQueue<Runnable> queue;

    public ThreadDispatcher(BlockingQueue<Runnable> queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        while (true) {
            try {
                queue.take().run();
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
