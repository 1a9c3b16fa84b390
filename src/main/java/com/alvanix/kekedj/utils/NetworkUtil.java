/*
 * Thin network checks; isNetworkConnected only delegates to NetworkUtils.isNetworkAvailable.
 */
package com.alvanix.kekedj.utils;

import android.content.Context;
import android.net.Proxy;
import android.text.TextUtils;

import com.alvanix.utils.NetworkUtils;

public class NetworkUtil {
    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * True when the system routes traffic through a proxy host (the old cmwap access point),
     * so downloads must go through that proxy.
     */
    public static boolean isCMWAP() {
        // getDefaultHost returns null when there is no proxy, and TextUtils.isEmpty treats null as
        // empty.
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }
}
