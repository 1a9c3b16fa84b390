/*
 * Pairs SearchSubDelegate with an argument Bundle. newInstance is the only place type and keyword
 * are set, and the Bundle keeps them across recreation.
 */
package com.alvanix.kekedj.ui.module.main.search;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

/**
 * One result page of a search; SearchSubDelegate reads "type" and "keyword" from the arguments.
 */
public class SearchSubFragment extends FragmentPresenter<SearchSubDelegate> {

    @Override
    protected Class<SearchSubDelegate> getDelegateClass() {
        return SearchSubDelegate.class;
    }

    /**
     * type is stored as an int and keyword exactly as given.
     */
    public static SearchSubFragment newInstance(int type, String keyword) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("keyword", keyword);
        SearchSubFragment fragment = new SearchSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
