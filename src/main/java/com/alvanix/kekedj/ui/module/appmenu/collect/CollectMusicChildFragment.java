/*
 * Hosts CollectDelegate as a presenter fragment and keeps the attaching context as its
 * OnBackToFirstListener while attached.
 */
package com.alvanix.kekedj.ui.module.appmenu.collect;

import android.content.Context;
import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.ui.module.main.menu.BaseMainFragment;

public class CollectMusicChildFragment extends FragmentPresenter<CollectDelegate> {

    protected BaseMainFragment.OnBackToFirstListener _mBackToFirstListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException.
        if (context instanceof BaseMainFragment.OnBackToFirstListener) {
            _mBackToFirstListener = (BaseMainFragment.OnBackToFirstListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnBackToFirstListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The reference is cleared on detach so the fragment stops holding the context.
        _mBackToFirstListener = null;
    }

    @Override
    protected Class<CollectDelegate> getDelegateClass() {
        return CollectDelegate.class;
    }


    public static CollectMusicChildFragment newInstance() {
        // The arguments bundle is empty, but the fragment still gets a non-null arguments object.
        Bundle args = new Bundle();
        CollectMusicChildFragment fragment = new CollectMusicChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
