/*
 * Small helpers over a Context: the app's private files folder, screen size in pixels, and the
 * status bar height taken from SystemUtils.
 */
package com.alvanix.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;

public class CommonUtils {

    public static boolean notNull(Object o) {
        return o != null;
    }

    /** the app's files folder, on external storage when there is one */
    public static String getFileDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, so internal files
        // storage is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /** {width, height} in pixels */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A new array on each call; getScreenWidth and getScreenHeight index into it.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }

    public static int getStatusHeight(Context context) {
        return SystemUtils.getStatusHeight(context);
    }
}
