/*
 * Supplies PickerListAdapter with a ProvinceBean's id and name, used as the row text and as the
 * values reported when the row is tapped.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget.adapter;

import com.alvanix.kekedj.ui.module.main.shop.widget.bean.ProvinceBean;

/**
 * The province list of the city picker.
 */
public class ProvinceAdapter extends PickerListAdapter<ProvinceBean> {

    @Override
    protected String getId(ProvinceBean item) {
        return item.getId();
    }

    @Override
    protected String getName(ProvinceBean item) {
        return item.getName();
    }
}
