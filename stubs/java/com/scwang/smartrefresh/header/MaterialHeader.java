// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.header.MaterialHeader): a round
// progress indicator that appears while pulling and spins while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MaterialHeader extends FrameLayout implements RefreshHeader {
    private final ProgressBar progress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtil.dp2px(60));
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int size = DensityUtil.dp2px(36);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** The first color tints the indicator. */
    public MaterialHeader setColorSchemeColors(int... colors) {
        // Colours after the first are ignored here, while the library's MaterialHeader cycles its
        // spinner through every colour given.
        if (colors.length > 0) progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(float pulling, boolean refreshing) {
        progress.setAlpha(refreshing ? 1f : Math.min(1f, pulling));
        progress.setRotation(refreshing ? 0 : 360 * pulling);
    }
}
