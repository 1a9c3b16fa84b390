// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx): init keeps the config; start succeeds once
// init has run and reports through the app's listener on the main thread. The widgets it creates
// hold an empty fragment the app can show.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public class DJXSdk {
    private static volatile DJXSdkConfig config;
    private static volatile boolean started;

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, Throwable error);
    }

    public static void init(Context context, String settingFile, DJXSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            started = config != null;
            if (listener != null) {
                listener.onStartComplete(started, started ? "success" : "DJXSdk.init has not been called", null);
            }
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static Factory factory() {
        return new Factory();
    }

    public static class Factory {
        /**
         * params are ignored here: the fragment is blank and plays nothing, unlike the Pangle SDK,
         * whose draw widget shows a drama feed set up by them.
         */
        public IDJXWidget createDraw(DJXWidgetDrawParams params) {
            Fragment fragment = new Fragment();
            return new IDJXWidget() {
                @Override
                public Fragment getFragment() {
                    return fragment;
                }

                @Override
                public void destroy() {
                }
            };
        }
    }
}
