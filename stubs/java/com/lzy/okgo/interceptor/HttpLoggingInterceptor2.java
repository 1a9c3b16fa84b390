// Stand-in for OkGo's logging interceptor as the app names it (com.lzy.okgo.interceptor
// .HttpLoggingInterceptor2): logs requests and responses to logcat at the chosen level, through the
// served okhttp3 logging-interceptor.
package com.lzy.okgo.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLoggingInterceptor2 implements Interceptor {
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final HttpLoggingInterceptor delegate =
            new HttpLoggingInterceptor(message -> Log.d("OkGo", message));

    public HttpLoggingInterceptor2() {
        delegate.setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    public void setLevel(Level level) {
        delegate.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
