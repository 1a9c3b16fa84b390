// Stand-in for the Pangle short-video content SDK (com.bytedance.sdk.dp): init keeps the config; start succeeds
// once init has run and reports through the app's listener on the main thread. The widgets it
// creates hold an empty fragment the app can show.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class DPSdk {
    private static volatile DPSdkConfig config;
    private static volatile boolean started;

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    public static void init(Context context, String settingFile, DPSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            started = config != null;
            if (listener != null) {
                listener.onStartComplete(started, started ? "success" : "DPSdk.init has not been called");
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
         * whose draw widget shows a video feed set up by them.
         */
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            Fragment fragment = new Fragment();
            return new IDPWidget() {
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
