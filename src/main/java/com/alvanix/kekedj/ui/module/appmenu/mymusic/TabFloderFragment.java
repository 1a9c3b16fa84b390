/*
 * A fragment presenter for the folder list, with TabFloderDelegete as its delegate. newInstance
 * stores the action type under both "type" and "EXTRA_TITLE", and the label 文件夹 under
 * "EXTRA_MESSAGE".
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

/**
 * 文件夹列表Fragment
 */
public class TabFloderFragment extends FragmentPresenter<TabFloderDelegete> {

    public static TabFloderFragment newInstance(int actionType) {
        TabFloderFragment fragment = new TabFloderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", actionType);
        bundle.putInt("EXTRA_TITLE", actionType);
        bundle.putString("EXTRA_MESSAGE", "文件夹");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Class<TabFloderDelegete> getDelegateClass() {
        return TabFloderDelegete.class;
    }
}
