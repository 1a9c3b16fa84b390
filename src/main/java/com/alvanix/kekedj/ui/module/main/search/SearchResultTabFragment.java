/*
 * Build it through newInstance: the search term travels only in the argument Bundle, so it
 * survives fragment recreation.
 */
package com.alvanix.kekedj.ui.module.main.search;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

/**
 * The result tabs of one search term; SearchResultTabDelegate reads "key" from the arguments.
 */
public class SearchResultTabFragment extends FragmentPresenter<SearchResultTabDelegate> {

    @Override
    protected Class<SearchResultTabDelegate> getDelegateClass() {
        return SearchResultTabDelegate.class;
    }

    /**
     * search passes its trimmed, non-empty word here.
     */
    public static SearchResultTabFragment newInstance(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        SearchResultTabFragment fragment = new SearchResultTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
