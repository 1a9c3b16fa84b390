// Stand-in for MobSDK (com.mob): keeps the app key and the privacy consent;
// submitPolicyGrantResult reports through the app's callback on the main thread.
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobSDK {
    private static volatile String appKey;
    private static volatile boolean policyGranted;

    public static void init(Context context, String key, String secret) {
        appKey = key;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            // This stub always reports success and never calls onFailure, while the real SDK can
            // report a failed submission.
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(null));
        }
    }
}
