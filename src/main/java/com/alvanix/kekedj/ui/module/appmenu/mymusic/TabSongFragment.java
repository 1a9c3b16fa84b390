/*
 * A fragment presenter for the song list with TabSongDelegete as its delegate. It adds three
 * pass-throughs that forward the search, refresh and clear calls, each with the current tab index,
 * to the delegate. Each forwards only while viewDelegate is non-null, so a call made before the
 * delegate exists, or after it is cleared, is dropped.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

/**
 * 歌曲列表Fragment; the local-music search calls reach TabSongDelegete through it.
 */
public class TabSongFragment extends FragmentPresenter<TabSongDelegete> {

    public static TabSongFragment newInstance(int actionType) {
        TabSongFragment fragment = new TabSongFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", actionType);
        bundle.putInt("EXTRA_TITLE", actionType);
        bundle.putString("EXTRA_MESSAGE", "歌曲");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Class<TabSongDelegete> getDelegateClass() {
        return TabSongDelegete.class;
    }

    public void searchAll(String query, int currentItem) {
        if (viewDelegate != null) viewDelegate.searchAll(query, currentItem);
    }

    public void notifyAdapter(int currentItem) {
        if (viewDelegate != null) viewDelegate.notifyAdapter(currentItem);
    }

    public void clearDataList(int currentItem) {
        if (viewDelegate != null) viewDelegate.clearDataList(currentItem);
    }
}
