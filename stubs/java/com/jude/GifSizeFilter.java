// Stand-in for GifSizeFilter (com.jude.GifSizeFilter) of the app's own com.jude library module, which
// is not in this tree (no published library is known to hold the class), a Matisse filter: a GIF is
// refused when it is smaller than minWidth x minHeight pixels or larger than maxSize bytes; other
// types pass. It extends the Matisse stand-in's com.zhihu.matisse.filter.Filter, whose filter(...)
// returns null to accept an item or the reason to refuse it.
package com.jude;

import android.content.Context;

import com.zhihu.matisse.filter.Filter;

public class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    public String filter(Context context, String mimeType, long size, int width, int height) {
        if (!"image/gif".equals(mimeType)) return null;
        if (width < minWidth || height < minHeight || size > maxSize) {
            return "GIF 需不小于 " + minWidth + "x" + minHeight + " 像素，且不大于 " + (maxSize / 1024 / 1024) + "M";
        }
        return null;
    }
}
