// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter): the view
// shown below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * This stub's footer gets only two flags through onStateChanged, unlike the library's
 * RefreshFooter, which follows RefreshState changes, drag moves and setNoMoreData.
 */
public interface RefreshFooter {
    View getView();

    void onStateChanged(boolean loading, boolean noMoreData);
}
