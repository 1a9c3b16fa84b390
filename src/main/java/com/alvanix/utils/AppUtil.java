/*
 * Reads app and device facts through the global application context: version name and code from
 * the package manager, a user-agent string built from them, network state, and a media rescan of
 * external storage. Lookup failures give empty or default values instead of exceptions.
 */
package com.alvanix.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;

public class AppUtil {

    private static PackageInfo packageInfo() {
        Context context = GlobalAppComponent.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionCode() {
        PackageInfo info = packageInfo();
        // versionCode is an int turned into text; a failed lookup gives "0".
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    /** e.g. "com.alvanix.csdj/1.0 (Android 15; Pixel)" */
    public static String getUserAgent() {
        Context context = GlobalAppComponent.getContext();
        // With no context the name falls back to app and the version to an empty string.
        String app = context == null ? "app" : context.getPackageName();
        return app + "/" + getVersionName() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /** lets the media library look at external storage again (after songs were added or deleted) */
    public static void scanFile() {
        Context context = GlobalAppComponent.getContext();
        if (context != null) {
            MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()}, null, null);
        }
    }
}
