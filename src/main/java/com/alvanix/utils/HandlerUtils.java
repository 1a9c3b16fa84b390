/*
 * Static wrappers over one main-thread Handler: plain and delayed posts, plus messages tagged with
 * a what number so they can be cancelled together.
 */
package com.alvanix.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * One handler on the main thread for delayed work; work posted with a message number can be taken
 * back with removeMessages(number).
 */
public class HandlerUtils {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        // Replaces the shared handler, so later removeMessages calls reach only work queued after
        // init.
        mainHandler = new Handler(context.getMainLooper());
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void postRunnable(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postRunnable(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void sendMessage(int what, Runnable runnable, long delayMillis) {
        // A message obtained with a callback runs that runnable when delivered. The what field is
        // what removeMessages matches.
        Message message = Message.obtain(mainHandler, runnable);
        message.what = what;
        mainHandler.sendMessageDelayed(message, delayMillis);
    }

    public static void removeMessages(int what) {
        mainHandler.removeMessages(what);
    }

    public static void removeCallbacksAndMessages(Object token) {
        mainHandler.removeCallbacksAndMessages(token);
    }
}
