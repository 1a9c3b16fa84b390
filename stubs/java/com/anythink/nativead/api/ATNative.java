// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): a native ad loader. makeAdRequest never
// finds an ad: it reports onNativeAdLoadFail on the main thread and getNativeAd stays null.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFail(new AdError("no_fill", "no ad for placement " + placementId));
            }
        });
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
