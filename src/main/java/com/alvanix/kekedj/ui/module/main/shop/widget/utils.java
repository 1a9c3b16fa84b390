/*
 * Reads the Activity's window attributes, sets their alpha and writes them back, because the
 * change applies only through setAttributes. Any other context throws ClassCastException.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Dims or restores the window behind a popup (CityPicker). The context must be an Activity.
 */
public class utils {

    public static void setBackgroundAlpha(Context context, float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
