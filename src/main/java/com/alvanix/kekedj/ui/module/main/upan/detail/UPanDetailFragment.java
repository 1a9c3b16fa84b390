/*
 * Fragment host for UPanDetailDelegate. newInstance stores a UPanInfo under "UPanInfo" in the
 * arguments, and each time the fragment becomes visible it forwards that event to the delegate's
 * own onSupportVisible.
 */
package com.alvanix.kekedj.ui.module.main.upan.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.UPanInfo;

public class UPanDetailFragment extends FragmentPresenter<UPanDetailDelegate> {
    @Override
    protected Class<UPanDetailDelegate> getDelegateClass() {
        return UPanDetailDelegate.class;
    }

    public static Fragment newInstance(UPanInfo second) {
        UPanDetailFragment fragment = new UPanDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("UPanInfo", second);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        viewDelegate.onSupportVisible();
    }
}
