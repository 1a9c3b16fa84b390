// Stand-in for com.jude.DisplayUtils: dip2px(Context, float) converts dp to pixels with the
// display density, rounded.
package com.jude;

import android.content.Context;

public class DisplayUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
