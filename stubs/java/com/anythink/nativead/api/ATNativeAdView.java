// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): the container a native ad is drawn
// into; a plain FrameLayout that stays empty.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
