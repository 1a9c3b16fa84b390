/*
 * Hosts LiuYanDelegate for one DJ; newInstance stores only the DJInfo in the arguments, which the
 * delegate reads for the request id and the isSelf check, and sets no type.
 */
package com.alvanix.kekedj.ui.module.user.tab;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.DJInfo;

public class LiuYanFragment extends FragmentPresenter<LiuYanDelegate> {

    @Override
    protected Class<LiuYanDelegate> getDelegateClass() {
        return LiuYanDelegate.class;
    }

    public static LiuYanFragment newInstance(DJInfo mDJInfo) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("DJInfo", mDJInfo);
        LiuYanFragment mFragment = new LiuYanFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }
}
