/*
 * Hosts DownSongDelegate as the song page of the download tabs. newInstance attaches an empty
 * argument Bundle, and onDestroyView forwards to the delegate so that it can unregister its
 * adapter observer.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

public class DownSongFragment extends FragmentPresenter<DownSongDelegate> {
    @Override
    protected Class<DownSongDelegate> getDelegateClass() {
        return DownSongDelegate.class;
    }

    public static DownSongFragment newInstance() {
        Bundle args = new Bundle();

        DownSongFragment fragment = new DownSongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewDelegate != null)
            viewDelegate.onDestroyView();
    }
}
