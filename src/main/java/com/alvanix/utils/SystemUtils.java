/*
 * Pixel conversions and the status bar height. The height is read from the platform's
 * status_bar_height dimension and is 0 when that resource is not found.
 */
package com.alvanix.utils;

import android.content.Context;

public class SystemUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int convertDpToPixel(float dp, Context context) {
        return dip2px(context, dp);
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
