/*
 * Hosts DownLoadDelegate as a fragment and requires the host context to implement
 * BaseMainFragment.OnBackToFirstListener, holding that listener only between attach and detach.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.content.Context;
import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.ui.module.main.menu.BaseMainFragment;

/**
 * 下载管理容器
 */
public class DownLoadChildFragment extends FragmentPresenter<DownLoadDelegate> {
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    protected BaseMainFragment.OnBackToFirstListener _mBackToFirstListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseMainFragment.OnBackToFirstListener) {
            _mBackToFirstListener = (BaseMainFragment.OnBackToFirstListener) context;
        } else {
            // Attaching to any other context fails at once, with the context named in the message.
            throw new RuntimeException(context.toString()
                    + " must implement OnBackToFirstListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        _mBackToFirstListener = null;
    }

    public static DownLoadChildFragment newInstance() {

        // An empty bundle is set so that getArguments returns a bundle rather than null.
        Bundle args = new Bundle();

        DownLoadChildFragment fragment = new DownLoadChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Class<DownLoadDelegate> getDelegateClass() {
        return DownLoadDelegate.class;
    }

}
