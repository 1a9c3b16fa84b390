package com.alvanix.kekedj.ui.module.appmenu.collect;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

/**
 * A fragment presenter backed by CollectSubDelegate. newInstance stores the collection type in the
 * arguments under "type", so the value survives recreation.
 */
public class CollectFragment extends FragmentPresenter<CollectSubDelegate> {

    @Override
    protected Class<CollectSubDelegate> getDelegateClass() {
        return CollectSubDelegate.class;
    }

    /**
     * The delegate reads "type" from these arguments in setFragmentByDelegate.
     */
    public static CollectFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CollectFragment fragment = new CollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
