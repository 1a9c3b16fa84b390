// Stand-in for XPopup (com.lxj.xpopup.impl.PartShadowPopupView): a popup shown just below the
// view it was built with (XPopup.Builder.atView); the shade covers the screen from there down.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams popupLayoutParams(ViewGroup host) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // Without atView this stub leaves the popup at the top; XPopup throws
        // IllegalArgumentException instead.
        if (atView != null) {
            int[] anchor = new int[2];
            int[] origin = new int[2];
            atView.getLocationInWindow(anchor);
            host.getLocationInWindow(origin);
            lp.topMargin = anchor[1] - origin[1] + atView.getHeight();
        }
        return lp;
    }
}
