/*
 * Supplies SearchDelegate as the view delegate class; the layout and all search logic live in the
 * delegate.
 */
package com.alvanix.kekedj.ui.module.main.search;

import com.kymjs.themvp.presenter.ActivityPresenter;

/**
 * 搜索: the search page that SearchDelegate shows.
 */
public class SearchActivity extends ActivityPresenter<SearchDelegate> {

    @Override
    protected Class<SearchDelegate> getDelegateClass() {
        return SearchDelegate.class;
    }
}
