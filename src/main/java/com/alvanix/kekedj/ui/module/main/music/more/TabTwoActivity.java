/*
 * Activity using TabStockListDelegete as its view; it posts the event
 * dance_music_filter_list_exposure on each onCreate, which includes recreation.
 */
package com.alvanix.kekedj.ui.module.main.music.more;

import android.os.Bundle;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.utils.EventPointUtils;

public class TabTwoActivity extends ActivityPresenter<TabStockListDelegete> {

    @Override
    protected Class<TabStockListDelegete> getDelegateClass() {
        return TabStockListDelegete.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventPointUtils.Companion.postEvent("dance_music_filter_list_exposure");
    }
}
