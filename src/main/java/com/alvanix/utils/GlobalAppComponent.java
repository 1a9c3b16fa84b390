/*
 * Stores the application context when init runs; getContext returns null until then.
 */
package com.alvanix.utils;

import android.content.Context;

/**
 * Holds the application context for code that has none of its own.
 */
public class GlobalAppComponent {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
