// Stand-in for OkServer's DownloadTask (com.lzy.okserver.download.DownloadTask): downloads one URL
// into folder/fileName on OkDownload's thread pool with OkGo's client, resumes a partial file with
// a Range request, keeps its Progress row in the download table and calls its listeners on the
// main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.Listeners;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Progress progress;
    private final Request<File, ?> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private Listeners taskListeners;
    private Listeners logListeners;
    private volatile boolean stopRequested;
    private volatile Call call;

    public DownloadTask(String tag, Request<File, ?> request) {
        // There is no null check on tag here, unlike OkServer's constructor, which throws for a
        // null tag.
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
        progress.date = System.currentTimeMillis();
    }

    public DownloadTask(Progress progress, Request<File, ?> request) {
        this.progress = progress;
        this.request = request;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Writes this task's row to the download table. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener.tag);
            }
        }
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    public void setLogListeners(Listeners taskListeners, Listeners logListeners) {
        this.taskListeners = taskListeners;
        this.logListeners = logListeners;
    }

    public void start() {
        synchronized (this) {
            // Nothing checks that save() ran first. OkServer's start() throws
            // IllegalStateException when the task's row or map entry is missing, while this one
            // writes the row itself.
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
            // Here a finished task whose file is gone downloads again. OkServer reports onError
            // instead, and it also requires the file length to equal totalSize before calling
            // onFinish.
            if (progress.status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).exists()) {
                post(l -> l.onFinish(new File(progress.filePath), progress));
                return;
            }
            stopRequested = false;
            progress.status = Progress.WAITING;
        }
        DownloadManager.getInstance().replace(progress);
        log(taskListeners, "start", progress);
        post(l -> l.onStart(progress));
        // The task is queued as it is, with no priority wrapper. OkServer wraps it in a priority
        // runnable so that waiting tasks run in progress.priority order.
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    public void pause() {
        stopRequested = true;
        Call c = call;
        if (c != null) c.cancel();
        synchronized (this) {
            if (progress.status == Progress.WAITING) {
                OkDownload.getInstance().getThreadPool().remove(this);
                progress.status = Progress.PAUSE;
                DownloadManager.getInstance().replace(progress);
                post(l -> l.onProgress(progress));
            }
        }
    }

    public void restart() {
        pause();
        if (progress.filePath != null) new File(progress.filePath).delete();
        synchronized (this) {
            progress.status = Progress.NONE;
            progress.currentSize = 0;
            progress.fraction = 0;
            progress.speed = 0;
            progress.exception = null;
        }
        DownloadManager.getInstance().replace(progress);
        start();
    }

    public DownloadTask remove(boolean deleteFile) {
        pause();
        if (deleteFile && progress.filePath != null) new File(progress.filePath).delete();
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        log(taskListeners, "remove", progress);
        final List<DownloadListener> snapshot;
        synchronized (listeners) {
            snapshot = new ArrayList<>(listeners.values());
            listeners.clear();
        }
        MAIN.post(() -> {
            for (DownloadListener l : snapshot) l.onRemove(progress);
        });
        return this;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (stopRequested || progress.status != Progress.WAITING) return;
            progress.status = Progress.LOADING;
        }
        // The name comes from the URL only, before any request is made. OkServer takes it after
        // the response, from its Content-Disposition header when one is present.
        if (progress.fileName == null) progress.fileName = HttpUtils.getUrlFileName(progress.url);
        File dir = new File(progress.folder == null ? OkDownload.getInstance().getFolder() : progress.folder);
        dir.mkdirs();
        File file = new File(dir, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        // A missing partial file restarts the download from zero here. OkServer reports a
        // breakpoint error instead.
        long start = file.exists() ? Math.min(file.length(), progress.currentSize) : 0;
        try {
            okhttp3.Request.Builder rb = request.generateRequest().newBuilder();
            if (start > 0) rb.header("Range", "bytes=" + start + "-");
            call = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().newCall(rb.build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                if (response.code() != 206) start = 0;
                ResponseBody body = response.body();
                long length = body == null ? -1 : body.contentLength();
                progress.totalSize = length < 0 ? -1 : start + length;
                progress.currentSize = start;
                DownloadManager.getInstance().replace(progress);
                post(l -> l.onProgress(progress));
                if (body != null) copy(body.byteStream(), file, start > 0);
            }
            if (stopRequested) {
                throw new IOException("paused");
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.speed = 0;
            progress.status = Progress.FINISH;
            DownloadManager.getInstance().replace(progress);
            log(taskListeners, "finish", progress);
            post(l -> l.onProgress(progress));
            post(l -> l.onFinish(file, progress));
        } catch (Exception e) {
            progress.speed = 0;
            if (stopRequested) {
                progress.status = Progress.PAUSE;
                DownloadManager.getInstance().replace(progress);
                post(l -> l.onProgress(progress));
            } else {
                progress.status = Progress.ERROR;
                progress.exception = e;
                DownloadManager.getInstance().replace(progress);
                log(logListeners, "error", e);
                post(l -> l.onProgress(progress));
                post(l -> l.onError(progress));
            }
        } finally {
            call = null;
        }
    }

    private void copy(InputStream in, File file, boolean append) throws IOException {
        byte[] buf = new byte[8192];
        long lastPost = SystemClock.elapsedRealtime();
        long bytesSincePost = 0;
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            int n;
            while (!stopRequested && (n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                bytesSincePost += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastPost >= 300) {
                    progress.speed = bytesSincePost * 1000 / Math.max(1, now - lastPost);
                    progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                    lastPost = now;
                    bytesSincePost = 0;
                    DownloadManager.getInstance().replace(progress);
                    post(l -> l.onProgress(progress));
                }
            }
        }
    }

    private interface Call1 {
        void call(DownloadListener l);
    }

    private void post(Call1 action) {
        MAIN.post(() -> {
            List<DownloadListener> snapshot;
            synchronized (listeners) {
                snapshot = new ArrayList<>(listeners.values());
            }
            for (DownloadListener l : snapshot) action.call(l);
        });
    }

    private static void log(Listeners target, String tag, Object data) {
        if (target != null) target.log(tag, data);
    }
}
