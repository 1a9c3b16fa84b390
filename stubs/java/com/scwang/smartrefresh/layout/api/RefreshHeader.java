// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): the view
// shown above the content while pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * This stub's header gets only a pull fraction and a refreshing flag, unlike the library's
 * RefreshHeader, which follows RefreshState changes and drag moves through separate callbacks.
 */
public interface RefreshHeader {
    View getView();

    /** pulling: 0..1 while dragging; refreshing: true while the refresh runs. */
    void onStateChanged(float pulling, boolean refreshing);
}
