/*
 * A fragment presenter whose screen is LocalMusicDelegate2; newInstance hands it the starting page
 * and the tab titles as arguments.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kymjs.themvp.presenter.FragmentPresenter;

/**
 * 本地音乐分页; LocalMusicDelegate2 reads "page_number" and "title" from the arguments.
 */
public class TabPagerFragment extends FragmentPresenter<LocalMusicDelegate2> {

    @Override
    protected Class<LocalMusicDelegate2> getDelegateClass() {
        return LocalMusicDelegate2.class;
    }

    /**
     * Declared to return Fragment, so callers that need TabPagerFragment members must cast.
     */
    public static Fragment newInstance(int page, String[] title) {
        TabPagerFragment fragment = new TabPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_number", page);
        bundle.putStringArray("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }
}
