package com.alvanix.kekedj.ui.module.appmenu.collect;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

/**
 * A fragment presenter backed by CollectSubUPanDelegate. newInstance stores the collection type
 * under "type" in the arguments, so the delegate gets it back after recreation.
 */
public class CollectUPanFragment extends FragmentPresenter<CollectSubUPanDelegate> {

    @Override
    protected Class<CollectSubUPanDelegate> getDelegateClass() {
        return CollectSubUPanDelegate.class;
    }

    /**
     * The delegate reads "type" from these arguments in setFragmentByDelegate.
     */
    public static CollectUPanFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CollectUPanFragment fragment = new CollectUPanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
