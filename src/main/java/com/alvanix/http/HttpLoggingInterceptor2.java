package com.alvanix.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Network-level request/response logger (tag "HttpLog"), at the level set.
 */
public class HttpLoggingInterceptor2 implements Interceptor {

    public enum Level {NONE, BASIC, HEADERS, BODY}

    private final HttpLoggingInterceptor logger = new HttpLoggingInterceptor(message -> Log.d("HttpLog", message));

    public void setLevel(Level level) {
        logger.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return logger.intercept(chain);
    }
}
