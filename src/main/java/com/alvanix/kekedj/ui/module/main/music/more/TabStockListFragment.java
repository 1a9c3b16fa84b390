/*
 * Presenter fragment for TabStockListDelegete that passes menu events from the bus to the delegate
 * while resumed. On back it starts KeKeDJActivity2 if that activity is not running. Its factory
 * stores the menu entry under "MenuInfo".
 */
package com.alvanix.kekedj.ui.module.main.music.more;

import android.content.Intent;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.themvp.manager.AppManager;
import com.kymjs.themvp.presenter.FragmentPresenter;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabStockListFragment extends FragmentPresenter<TabStockListDelegete> implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected Class<TabStockListDelegete> getDelegateClass() {
        return TabStockListDelegete.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Subscribed only between onResume and onPause, so menu events posted while paused are not
        // received here.
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }

    /**
     * 将类型为12的用户事件转交给视图代理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuEvent(UserEvent userEvent) {
        if (userEvent.type == EventBusType.EVENTBUS_FENLEI_ITEM_MENU) {
            try {
                // Delegate errors are printed and swallowed, so the bus handler never throws.
                viewDelegate.onMenuEvent(userEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static TabStockListFragment newInstance(MenuInfo item) {
        TabStockListFragment fragment = new TabStockListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuInfo", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressedSupport() {
        // A new KeKeDJActivity2 is started only when the activity manager does not hold one;
        // either way the base back handling then runs and its result is returned.
        if (AppManager.getAppManager().isContainsActivity(KeKeDJActivity2.class)) {

        } else {
            Intent intent = new Intent(getActivity(), KeKeDJActivity2.class);
            startActivity(intent);
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onRefresh() {
    }
}
