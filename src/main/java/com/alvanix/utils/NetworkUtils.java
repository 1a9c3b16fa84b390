/*
 * Answers questions about the active network from ConnectivityManager's NetworkInfo. A null
 * context, a missing service or no active network all count as not connected. Only
 * isNetworkConnected has a side effect: a toast.
 */
package com.alvanix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class NetworkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** as isNetworkAvailable; when there is no network and showTip is set, says so in a toast */
    public static boolean isNetworkConnected(Context context, boolean showTip) {
        boolean connected = isNetworkAvailable(context);
        if (!connected && showTip && context != null) {
            // The toast needs a non-null context, hence the extra check; the message is fixed
            // text.
            Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** "WIFI", "MOBILE", ... or "NONE" */
    public static String getNetWorkTypeName(Context context) {
        NetworkInfo info = activeNetwork(context);
        // getTypeName names the active type, for example WIFI or MOBILE.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }
}
