/*
 * Hosts MyMusicDelegate as a fragment: newInstance stores the mode under "type", which the
 * delegate reads when it is attached. Support-event and visibility callbacks are passed on to the
 * delegate, which uses them to refresh or reload its list.
 */
package com.alvanix.kekedj.ui.module.main.user;

import android.os.Bundle;

import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.event.UserEvent;

public class MyMusicFragment extends FragmentPresenter<MyMusicDelegate> {

    @Override
    protected Class<MyMusicDelegate> getDelegateClass() {
        return MyMusicDelegate.class;
    }

    public static MyMusicFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        MyMusicFragment myMusicFragment = new MyMusicFragment();
        myMusicFragment.setArguments(bundle);
        return myMusicFragment;
    }

    @Override
    public void onSupportEventFragment(UserEvent event) {
        viewDelegate.onSupportEventFragment(event);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        viewDelegate.onSupportVisible();
    }
}
