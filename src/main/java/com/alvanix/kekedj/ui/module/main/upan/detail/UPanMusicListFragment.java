/*
 * Creates a fragment that the FragmentPresenter base pairs with UPanMusicListDelegate as its view
 * delegate. Two factory methods put a UPanDetail into the argument bundle under "UPanDetail", and
 * the second also puts a flag under "isLocalData". When the fragment becomes visible, it forwards
 * that call to the delegate.
 */
package com.alvanix.kekedj.ui.module.main.upan.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.model.UPanDetail;

public class UPanMusicListFragment extends FragmentPresenter<UPanMusicListDelegate> {
    @Override
    protected Class<UPanMusicListDelegate> getDelegateClass() {
        return UPanMusicListDelegate.class;
    }

    /**
     * This overload leaves "isLocalData" out of the bundle, so a reader of that key gets whatever
     * default it supplies.
     */
    public static Fragment newInstance(UPanDetail uPanDetail) {
        UPanMusicListFragment instance = new UPanMusicListFragment();
        Bundle args = new Bundle();
        args.putParcelable("UPanDetail", uPanDetail);
        instance.setArguments(args);
        return instance;
    }

    public static Fragment newInstance(UPanDetail uPanDetail, boolean isLocaldata) {
        UPanMusicListFragment instance = new UPanMusicListFragment();
        Bundle args = new Bundle();
        args.putParcelable("UPanDetail", uPanDetail);
        args.putBoolean("isLocalData", isLocaldata);
        instance.setArguments(args);
        return instance;
    }

    public void onSupportVisible() {
        super.onSupportVisible();
        // The null check skips forwarding while no delegate is set.
        if(viewDelegate != null) {
            viewDelegate.onSupportVisible();
        }
    }
}
