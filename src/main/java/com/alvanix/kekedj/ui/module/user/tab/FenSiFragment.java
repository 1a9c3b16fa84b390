/*
 * Hosts FenSiDelegate for one DJ. newInstance stores the DJInfo and type 2 in the arguments, which
 * the delegate reads in setFragmentByDelegate, so this fragment shows the fans list with the
 * no-title layout and lazy loading.
 */
package com.alvanix.kekedj.ui.module.user.tab;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.DJInfo;

public class FenSiFragment extends FragmentPresenter<FenSiDelegate> {

    @Override
    protected Class<FenSiDelegate> getDelegateClass() {
        return FenSiDelegate.class;
    }

    public static FenSiFragment newInstance(DJInfo mDJInfo) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("DJInfo", mDJInfo);
        mBundle.putInt("type", 2);
        FenSiFragment mFragment = new FenSiFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }
}
