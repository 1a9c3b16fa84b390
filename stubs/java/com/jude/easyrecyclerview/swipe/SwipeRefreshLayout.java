// Stand-in for EasyRecyclerView's SwipeRefreshLayout (com.jude.easyrecyclerview.swipe): the androidx
// SwipeRefreshLayout; its OnRefreshListener is the androidx one, so a listener of either kind fits.
package com.jude.easyrecyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    /**
     * Extends the androidx listener, unlike EasyRecyclerView's own SwipeRefreshLayout copy, whose
     * OnRefreshListener is separate.
     */
    public interface OnRefreshListener extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    }

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
