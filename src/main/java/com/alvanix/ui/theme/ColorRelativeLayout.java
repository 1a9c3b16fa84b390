package com.alvanix.ui.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout in the theme's colours (the background set in the layout).
 */
public class ColorRelativeLayout extends RelativeLayout {

    public ColorRelativeLayout(Context context) {
        super(context);
    }

    public ColorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
