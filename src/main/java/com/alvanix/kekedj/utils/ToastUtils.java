/*
 * Adds two toast helpers to the shared base: one takes an explicit context, the other forwards to
 * the inherited show(String) only while the debug flag is on.
 */
package com.alvanix.kekedj.utils;

import android.content.Context;
import android.widget.Toast;

import com.alvanix.utils.HttpDebug;

/**
 * The app's ToastUtils (show(String) comes from com.alvanix.utils.ToastUtils) with the context
 * form and the debug-only toast.
 */
public class ToastUtils extends com.alvanix.utils.ToastUtils {
    public static void show(Context context, String msg) {
        // Any exception from making or showing the toast is dropped, so it never reaches the
        // caller.
        try {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Shown only while HttpDebug.DEBUG is on.
     */
    public static void showDebug(String msg) {
        if (HttpDebug.DEBUG) {
            show(msg);
        }
    }
}
