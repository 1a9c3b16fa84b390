// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): a splash ad. loadAd never finds an ad: it
// reports onNoAdError on the main thread, so the app goes on as it does without an ad.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashExListener listener;

    /**
     * fetchAdTimeout is ignored, so onAdLoadTimeout never fires; TopOn calls it when loading
     * outlasts that timeout.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAdError(new AdError("no_fill", "no ad for placement " + placementId));
            }
        });
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show(Activity activity, ViewGroup container) {
    }
}
