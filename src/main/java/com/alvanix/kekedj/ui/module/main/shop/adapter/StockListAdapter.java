/*
 * Reads a filter value's id and label from an AttrListBean's sp_value_id and sp_value_name for
 * ValueTagAdapter, which builds and styles the tags.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;

import com.alvanix.kekedj.ui.module.main.shop.widget.bean.SelectBean;

/**
 * The tags of the filter values (SelectPopupView).
 */
public class StockListAdapter extends ValueTagAdapter<SelectBean.AttrListBean> {

    /**
     * The context is passed on for building tag views.
     */
    public StockListAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getSpValueId(SelectBean.AttrListBean item) {
        return item.getSp_value_id();
    }

    @Override
    protected String getSpValueName(SelectBean.AttrListBean item) {
        return item.getSp_value_name();
    }
}
