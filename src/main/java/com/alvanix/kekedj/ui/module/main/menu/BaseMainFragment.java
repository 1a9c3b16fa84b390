/*
 * Base for fragments that keep a child back stack and route back presses to that stack, to the
 * activity or to a listener. The host activity must implement the listener or attach fails; it is
 * bound in onAttach and cleared in onDetach, so it is set only while attached.
 */
package com.alvanix.kekedj.ui.module.main.menu;

import android.content.Context;

import com.kymjs.themvp.presenter.MySupportFragment;
import com.alvanix.kekedj.ui.module.main.music.MusicStockFragment;

public abstract class BaseMainFragment extends MySupportFragment {
    protected OnBackToFirstListener _mBackToFirstListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBackToFirstListener) {
            _mBackToFirstListener = (OnBackToFirstListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnBackToFirstListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        _mBackToFirstListener = null;
    }

    @Override
    public boolean onBackPressedSupport() {
        // With more than one child entry one child is popped, so the last child is never popped
        // and the press goes up a level instead.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
        } else {
            if(this instanceof MusicStockFragment){
                _mActivity.onBackPressedSupport();//关闭
            }else {
                _mBackToFirstListener.onBackToFirstFragment();
            }
        }
        return true;
    }

    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }
}
