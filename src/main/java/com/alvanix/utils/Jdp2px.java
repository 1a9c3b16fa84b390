/*
 * Converts dp to pixels, rounding to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
 */
package com.alvanix.utils;

import android.content.Context;

public class Jdp2px {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
