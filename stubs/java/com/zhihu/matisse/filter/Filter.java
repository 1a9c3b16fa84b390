// Stand-in for Matisse (com.zhihu.matisse.filter.Filter): decides whether an image may be picked.
package com.zhihu.matisse.filter;

import android.content.Context;

/**
 * Matisse passes an Item and expects an IncapableCause back.
 */
public abstract class Filter {
    /** Returns null to accept the item, or the reason shown to the user for refusing it. */
    public abstract String filter(Context context, String mimeType, long size, int width, int height);
}
