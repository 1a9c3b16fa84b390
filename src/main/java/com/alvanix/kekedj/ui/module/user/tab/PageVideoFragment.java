/*
 * Hosts PageVideoDelegate as its view delegate and passes it the DJ profile through the fragment
 * arguments.
 */
package com.alvanix.kekedj.ui.module.user.tab;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.DJInfo;

/**
 * 视频
 */
public class PageVideoFragment extends FragmentPresenter<PageVideoDelegate> {

    @Override
    protected Class<PageVideoDelegate> getDelegateClass() {
        return PageVideoDelegate.class;
    }


    /**
     * 构建一个Fragment实例并初始化数据
     */
    public static PageVideoFragment newInstance(DJInfo djInfo) {
        Bundle bundle = new Bundle();
        // The key "DJInfo" must match the key the delegate reads in setFragmentByDelegate.
        bundle.putSerializable("DJInfo",djInfo);
        PageVideoFragment fragment = new PageVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
