/*
 * Hosts XiangCeDelegate as its view delegate; newInstance stores the DJInfo under the "DJInfo"
 * key, which the delegate reads in setFragmentByDelegate.
 */
package com.alvanix.kekedj.ui.module.user.tab;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.DJInfo;

public class XiangCeFragment extends FragmentPresenter<XiangCeDelegate> {

    @Override
    protected Class<XiangCeDelegate> getDelegateClass() {
        return XiangCeDelegate.class;
    }



    /**
     * Use this factory so the argument the delegate needs is always present.
     */
    public static XiangCeFragment newInstance(DJInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("DJInfo",info);
        XiangCeFragment fragment = new XiangCeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
