// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): a loaded native ad. The stand-in loads
// none, so ATNative.getNativeAd() always returns null.
package com.anythink.nativead.api;

import android.view.View;

public interface NativeAd {
    void setDislikeCallbackListener(ATNativeDislikeListener listener);

    void renderAdContainer(ATNativeAdView view, View selfRenderView);

    void prepare(ATNativeAdView view, View selfRenderView);

    void destory();
}
