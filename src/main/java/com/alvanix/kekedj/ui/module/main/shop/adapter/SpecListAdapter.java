/*
 * Tells ValueTagAdapter to take each tag's id and label from a ContentBean's sp_value_id and
 * sp_value_name. All tag drawing happens in the base class.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;

import com.alvanix.kekedj.ui.module.main.shop.view.GoodDetailsBean;

/**
 * The tags of the goods spec values (StockPopwindow).
 */
public class SpecListAdapter extends ValueTagAdapter<GoodDetailsBean.SkuBean.ContentBean> {

    /**
     * The context is what the base uses to build tag views.
     */
    public SpecListAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getSpValueId(GoodDetailsBean.SkuBean.ContentBean item) {
        return item.getSp_value_id();
    }

    @Override
    protected String getSpValueName(GoodDetailsBean.SkuBean.ContentBean item) {
        return item.getSp_value_name();
    }
}
