/*
 * Feeds each CityBean's id and name to PickerListAdapter, which shows the name in the row and
 * passes both to its click listener.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget.adapter;

import com.alvanix.kekedj.ui.module.main.shop.widget.bean.CityBean;

/**
 * The city list of the city picker.
 */
public class CityAdapter extends PickerListAdapter<CityBean> {

    @Override
    protected String getId(CityBean item) {
        return item.getId();
    }

    @Override
    protected String getName(CityBean item) {
        return item.getName();
    }
}
