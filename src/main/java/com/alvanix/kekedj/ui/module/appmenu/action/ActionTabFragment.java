/*
 * A fragment presenter that names ActionTabDelegate as its delegate class. newInstance is the way
 * to build it: it stores the tab type in the arguments under "type", so the value survives
 * recreation.
 */
package com.alvanix.kekedj.ui.module.appmenu.action;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;

public class ActionTabFragment extends FragmentPresenter<ActionTabDelegate> {

    @Override
    protected Class<ActionTabDelegate> getDelegateClass() {
        return ActionTabDelegate.class;
    }

    /**
     * The delegate reads "type" from these arguments in setFragmentByDelegate.
     */
    public static ActionTabFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ActionTabFragment fragment = new ActionTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
