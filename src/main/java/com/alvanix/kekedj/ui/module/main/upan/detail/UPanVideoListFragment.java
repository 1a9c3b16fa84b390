/*
 * Creates a fragment that the FragmentPresenter base pairs with UPanVideoListDelegate. The factory
 * methods store a UPanDetail under "UPanDetail" and, optionally, a flag under "isLocalData", which
 * are the keys the delegate's setArgumentsByDelegate reads. onSupportVisible forwards to the
 * delegate, which then reapplies its transparent status bar.
 */
package com.alvanix.kekedj.ui.module.main.upan.detail;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.UPanDetail;

import me.yokeyword.fragmentation.SupportFragment;

public class UPanVideoListFragment extends FragmentPresenter<UPanVideoListDelegate> {
    @Override
    protected Class<UPanVideoListDelegate> getDelegateClass() {
        return UPanVideoListDelegate.class;
    }

    /**
     * Without the flag, the delegate keeps isLocalData false and loads its list over the network.
     */
    public static SupportFragment newInstance(UPanDetail uPanDetail) {
        UPanVideoListFragment instance = new UPanVideoListFragment();
        Bundle args = new Bundle();
        args.putParcelable("UPanDetail", uPanDetail);
        instance.setArguments(args);
        return instance;
    }

    public static SupportFragment newInstance(UPanDetail uPanDetail, boolean isLocaldata) {
        UPanVideoListFragment instance = new UPanVideoListFragment();
        Bundle args = new Bundle();
        args.putParcelable("UPanDetail", uPanDetail);
        args.putBoolean("isLocalData", isLocaldata);
        instance.setArguments(args);
        return instance;
    }

    public void onSupportVisible() {
        super.onSupportVisible();
        // Forwarding is skipped while no delegate is set.
        if(viewDelegate != null) {
            viewDelegate.onSupportVisible();
        }
    }
}
