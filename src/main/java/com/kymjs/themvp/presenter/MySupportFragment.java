/*
 * Registers with the event bus in onStart and unregisters in onDestroy, so UserEvents keep
 * arriving on the main thread while the fragment is stopped. onSupportEventFragment is empty here.
 */
package com.kymjs.themvp.presenter;

import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.eventbus.EventBusType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base Fragment of the app's presenters and main pages: Fragmentation's SupportFragment.
 * From onStart to onDestroy it receives UserEvents in onSupportEventFragment, which subclasses override.
 */
public class MySupportFragment extends SupportFragment {

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times before one onDestroy, so register is called again each
        // time the screen returns.
        EventBusType.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusType.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSupportEventFragment(UserEvent event) {
    }
}
