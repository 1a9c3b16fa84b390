/*
 * Lets PickerListAdapter show each AreaBean by name and report its id on click, reading both
 * straight from the bean.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget.adapter;

import com.alvanix.kekedj.ui.module.main.shop.widget.bean.AreaBean;

/**
 * The district list of the city picker.
 */
public class AreaAdapter extends PickerListAdapter<AreaBean> {

    @Override
    protected String getId(AreaBean item) {
        return item.getId();
    }

    @Override
    protected String getName(AreaBean item) {
        return item.getName();
    }
}
