/*
 * Hosts ZuoPingDelegate as a fragment and builds it with the DJ and optional mode in its
 * arguments, under the keys the delegate reads in setFragmentByDelegate.
 */
package com.alvanix.kekedj.ui.module.user.tab;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.DJInfo;

/***
 * 作品
 *
 */
public class ZuoPingFragment extends FragmentPresenter<ZuoPingDelegate> {


    @Override
    protected Class<ZuoPingDelegate> getDelegateClass() {
        return ZuoPingDelegate.class;
    }

    /**
     * Puts no "type_int", so the delegate reads 0 and runs in the "music" mode.
     */
    public static ZuoPingFragment newInstance(DJInfo djInfo) {
        Bundle args = new Bundle();
        args.putSerializable("DJInfo", djInfo);
        ZuoPingFragment fragment = new ZuoPingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pass 1 for the single-track mode; any other value gives the "music" mode.
     */
    public static ZuoPingFragment newInstance(DJInfo djInfo, int type_int) {
        Bundle args = new Bundle();
        args.putSerializable("DJInfo", djInfo);
        ZuoPingFragment fragment = new ZuoPingFragment();
        args.putInt("type_int", type_int);
        fragment.setArguments(args);
        return fragment;
    }
}
