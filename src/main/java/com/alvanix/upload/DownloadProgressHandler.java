/*
 * Moves progress reports from a transfer's thread to the main thread. post queues a call to the
 * subclass's onProgress on the main looper, so subclasses can update views there.
 */
package com.alvanix.upload;

import android.os.Handler;
import android.os.Looper;

/**
 * Gets the progress of a transfer on the main thread.
 */
public abstract class DownloadProgressHandler {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract void onProgress(long bytesRead, long contentLength, boolean done);

    /** called from the transfer's thread */
    void post(final long bytesRead, final long contentLength, final boolean done) {
        mainHandler.post(() -> onProgress(bytesRead, contentLength, done));
    }
}
