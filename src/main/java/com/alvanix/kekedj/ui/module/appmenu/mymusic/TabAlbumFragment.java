/*
 * Fragment presenter for TabAlbumDelegete. newInstance stores actionType under both "type" and
 * "EXTRA_TITLE", and stores "专辑" under "EXTRA_MESSAGE".
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

/**
 * 专辑列表Fragment
 */
public class TabAlbumFragment extends FragmentPresenter<TabAlbumDelegete> {

    public static TabAlbumFragment newInstance(int actionType) {
        TabAlbumFragment fragment = new TabAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", actionType);
        bundle.putInt("EXTRA_TITLE", actionType);
        bundle.putString("EXTRA_MESSAGE", "专辑");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Class<TabAlbumDelegete> getDelegateClass() {
        return TabAlbumDelegete.class;
    }
}
