// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter): a
// text footer (pull to load, loading, no more data) with a small progress indicator.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progress;
    private final TextView title;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        progress = new ProgressBar(context);
        int size = DensityUtil.dp2px(20);
        addView(progress, new LayoutParams(size, size));
        title = new TextView(context);
        title.setPadding(DensityUtil.dp2px(8), 0, 0, 0);
        addView(title);
        onStateChanged(false, false);
    }

    /** Size in dp of the progress indicator. */
    public ClassicsFooter setDrawableSize(float sizeDp) {
        LayoutParams lp = (LayoutParams) progress.getLayoutParams();
        lp.width = lp.height = DensityUtil.dp2px(sizeDp);
        progress.setLayoutParams(lp);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(boolean loading, boolean noMoreData) {
        progress.setVisibility(loading ? VISIBLE : GONE);
        // This stub has only three texts, and no more data wins over loading; the library's footer
        // also has texts for release, refresh finished and failed.
        title.setText(noMoreData ? "没有更多数据了" : loading ? "正在加载..." : "上拉加载更多");
    }
}
