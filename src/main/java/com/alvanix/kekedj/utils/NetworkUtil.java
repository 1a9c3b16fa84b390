package com.alvanix.kekedj.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;

public class NetworkUtil {
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the system routes traffic through a proxy host (the old cmwap access point),
     * so downloads must go through that proxy.
     */
    public static boolean isCMWAP() {
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }
}
