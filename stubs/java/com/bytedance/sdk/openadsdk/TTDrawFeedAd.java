// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a loaded draw-feed ad. The stand-in loads
// none, so no instance ever reaches the app.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public interface TTDrawFeedAd {
    View getAdView();

    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setExpressRenderListener(MediationExpressRenderListener listener);

    void render();

    void destroy();
}
