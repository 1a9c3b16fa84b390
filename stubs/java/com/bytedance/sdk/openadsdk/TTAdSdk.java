// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): init keeps the config, start succeeds once
// init has run and reports through the app's Callback on the main thread. Ad requests made
// through getAdManager() never find an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class TTAdSdk {
    private static volatile TTAdConfig config;
    private static volatile boolean started;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) {
                started = false;
                if (callback != null) callback.fail(-1, "TTAdSdk.init has not been called");
                return;
            }
            started = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdManager getAdManager() {
        // Every request reports error -1 on the main thread and never loads an ad, unlike the real
        // SDK, which fetches ads for the given slot.
        return context -> (adSlot, listener) -> new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(-1, "no ad");
        });
    }
}
