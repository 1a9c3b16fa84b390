/*
 * Logs every callback a download task fires, one line per event, with the task tag and its
 * fraction done. Errors go out at error level and everything else at info level.
 */
package com.alvanix.kekedj.download;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.alvanix.log.VLog;

import java.io.File;

/**
 * Logs each event of a download task. All instances share one tag, so
 * task.unRegister(new LogDownloadListener()) removes the one registered before.
 */
public class LogDownloadListener extends DownloadListener {

    private static final String TAG = "LogDownloadListener";

    public LogDownloadListener() {
        // The fixed tag is handed to the DownloadListener base. Listeners are keyed by that tag,
        // so at most one of these can be registered per task.
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        VLog.i(TAG, "onStart: " + progress.tag + " " + progress.fraction);
    }

    @Override
    public void onProgress(Progress progress) {
        VLog.i(TAG, "onProgress: " + progress.tag + " " + progress.fraction);
    }

    @Override
    public void onError(Progress progress) {
        // Error details are not logged, only the tag and the fraction reached when the task
        // failed.
        VLog.e(TAG, "onError: " + progress.tag + " " + progress.fraction);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        VLog.i(TAG, "onFinish: " + progress.tag + " " + file);
    }

    @Override
    public void onRemove(Progress progress) {
        VLog.i(TAG, "onRemove: " + progress.tag + " " + progress.fraction);
    }
}
