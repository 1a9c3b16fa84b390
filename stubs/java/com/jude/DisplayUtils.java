// Stand-in for DisplayUtils (com.jude.DisplayUtils) of the app's own com.jude library module, which
// is not in this tree (no published library is known to hold the class; EasyRecyclerView does not):
// dip2px(Context, float) converts dp to pixels with the display density, rounded.
package com.jude;

import android.content.Context;

public class DisplayUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
