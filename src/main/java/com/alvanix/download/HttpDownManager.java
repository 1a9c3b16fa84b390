/*
 * Streams a download's response body into its save path on an io thread and reports progress
 * through a main-thread Handler. It then marks the row FINISH and notifies the listener on the
 * main thread. startDown builds the client and service, calls onStart, and chains the request
 * through a map that writes the whole file before the subscriber sees the DownInfo. Listener calls
 * arrive in the order onStart, updateProgress, onNext, then onComplete, or onError on failure.
 */
package com.alvanix.download;

import android.os.Handler;
import android.os.Looper;

import com.alvanix.api.HostConstants;
import com.alvanix.listeners.HttpDownOnNextListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Downloads a DownInfo's URL to its save path, telling its listener the progress on the main
 * thread; a finished download is marked FINISH in its row.
 */
public class HttpDownManager {
    private static HttpDownManager instance;
    /**
     * write runs on an io thread, so each progress report is posted through this Handler to reach
     * the listener on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpDownManager getInstance() {
        if (instance == null) {
            instance = new HttpDownManager();
        }
        return instance;
    }

    public void startDown(final DownInfo info) {
        final HttpDownOnNextListener listener = info.getListener();
        // Builds a new client for every download, with 60-second connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
        HttpDownService service = new Retrofit.Builder().baseUrl(HostConstants.BASE_URL).client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(HttpDownService.class);
        if (listener != null) {
            listener.onStart();
        }
        service.download("bytes=0-", info.getUrl())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(body -> {
                    // Runs on the io thread, and the whole body is copied before the DownInfo goes
                    // downstream.
                    write(body, info, listener);
                    return info;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownInfo>() {
                    @Override
                    public void onCompleted() {
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onNext(DownInfo downInfo) {
                        downInfo.setState(DownState.FINISH);
                        // Saves the FINISH state to the row whose id this object holds.
                        downInfo.update(downInfo.getId());
                        if (listener != null) {
                            listener.onNext(downInfo);
                        }
                    }
                });
    }

    private void write(ResponseBody body, DownInfo info, final HttpDownOnNextListener listener) {
        File file = new File(info.getSavePath());
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // This is -1 when the length is unknown.
        final long total = body.contentLength();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long read = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                final long readLength = read;
                // With a known length, each chunk of up to 8192 bytes posts one report. For
                // example, a 20000-byte body whose reads fill the buffer reports 8192, 16384 and
                // 20000, each out of 20000.
                if (listener != null && total >= 0) {
                    mainHandler.post(() -> listener.updateProgress(readLength, total));
                }
            }
            final long length = read;
            if (listener != null && total < 0) {
                // When the length is unknown, there is a single report at the end, with the bytes
                // read given as both values.
                mainHandler.post(() -> listener.updateProgress(length, length));
            }
        } catch (IOException e) {
            // Rethrown unchecked, so the failure leaves the map step and reaches onError.
            throw new RuntimeException(e);
        }
    }
}
