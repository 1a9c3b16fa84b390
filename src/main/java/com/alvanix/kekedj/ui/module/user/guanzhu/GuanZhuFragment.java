/*
 * Hosts GuanZhuDelegate2 as a fragment page, passing the list type in its arguments. Its attaching
 * context must implement BaseMainFragment.OnBackToFirstListener, and the fragment keeps that
 * listener only while it is attached.
 */
package com.alvanix.kekedj.ui.module.user.guanzhu;

import android.content.Context;
import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.kekedj.ui.module.main.menu.BaseMainFragment;

public class GuanZhuFragment extends FragmentPresenter<GuanZhuDelegate2> {

    protected BaseMainFragment.OnBackToFirstListener _mBackToFirstListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A context without this interface fails at attach time with a RuntimeException.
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
        // Dropping the reference on detach stops the fragment from holding the old context.
        _mBackToFirstListener = null;
    }


    @Override
    protected Class<GuanZhuDelegate2> getDelegateClass() {
        return GuanZhuDelegate2.class;
    }

    public static GuanZhuFragment newInstance(int type) {

        Bundle args = new Bundle();
        GuanZhuFragment fragment = new GuanZhuFragment();
        // The delegate's setFragmentByDelegate reads this key with a default of 1. No "DJInfo"
        // argument is set here.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
