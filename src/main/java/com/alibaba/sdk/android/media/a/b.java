/*
 * Keeps daily log files in a "log" folder under the app cache directory, queues report entries for
 * writing, and uploads finished files. The constructor opens today's file in append mode and runs
 * a d pass over every file in the folder, then an e pass when i exceeds MAX_CACHE_SIZE. It then
 * starts a ThreadDispatcher on the queue h, tries an upload and registers a c listener with
 * NetUtils. Each a(Map) call rotates the file when the day changes and queues an f task. c()
 * starts at most one g upload thread at a time.
 */
package com.alibaba.sdk.android.media.a;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.media.utils.NetUtils;
import com.alibaba.sdk.android.media.utils.ThreadDispatcher;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b implements i {
    private final File d;
    File a;
    FileWriter b;

    /**
     * Upload retry budget, decremented by g. Starting at 2, at most two delayed retries are posted
     * over this object's life.
     */
    int c = 2;

    private final SimpleDateFormat e
            = new SimpleDateFormat("'log'_yyyyMMdd", Locale.getDefault());

    /**
     * True while an upload thread runs: c() sets it with compareAndSet and g clears it in its
     * finally block.
     */
    final AtomicBoolean f = new AtomicBoolean(false);
    /**
     * Files waiting for upload, added at day rotation and cleared by g after a successful upload.
     */
    final ArrayList<File> g = new ArrayList<File>();

    private final BlockingQueue<Runnable> h = new LinkedBlockingQueue<Runnable>();

    public b(Context context) {
        d = new File(context.getCacheDir(), "log");
        if (!d.exists()) {
            d.mkdirs();
        }
        a();
        a(d, new d(this));
        if (i > MAX_CACHE_SIZE) {
            a(d, new e(this));
        }
        new ThreadDispatcher(h).start();
        c();
        NetUtils.getInstance(context).register(new c(this));
    }

    private void a() {
        a = new File(d, b());
        if (b != null) {
            try {
                b.close();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
        // Null if opening fails, because a(File) swallows the IOException.
        b = a(a);
    }

    private String b() {
        Date date = new Date(System.currentTimeMillis());
        return e.format(date);
    }

    private static FileWriter a(File file) {
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        return writer;
    }

    private static void a(File dir, com.alibaba.sdk.android.media.utils.Process<File> process) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file != null) {
                process.perform(file);
            }
        }
    }

    @Override
    public final void a(Map<String, String> content) {
        // This is the same class lock that c() takes, so the f check and the add to g cannot
        // interleave with an upload starting.
        synchronized (b.class) {
            // the day changed, so the current log file is rotated
            boolean logcat = !b().equals(a.getName());
            if (logcat) {
                if (a.length() == 0) {
                    a.delete();
                } else {
                    // While an upload is running, the finished file stays on disk and is not added
                    // to g, so g is not changed while g is iterating it.
                    if (!f.get()) {
                        g.add(a);
                    }
                }
                a();
            }
        }
        // Enqueued outside the lock, so a caller is not held up behind rotation.
        h.add(new f(this, content));
    }

    final void c() {
        Log.i("MediaReport", "inUpload:" + f.get() + " uploadFiles.size:" + g.size() + " Net.isConnection: " + NetUtils.isConnection());
        if (g.size() == 0 || !NetUtils.isConnection()) {
            return;
        }

        synchronized (b.class) {
            if (f.compareAndSet(false, true)) {
                new Thread(new g(this)).start();
            }
        }
    }

    private static final int MAX_CACHE_SIZE = 18874368;
    int i;
}
