package com.alvanix.ui.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view in the theme's colours (the background set in the layout).
 */
public class ColorView extends View {

    public ColorView(Context context) {
        super(context);
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
