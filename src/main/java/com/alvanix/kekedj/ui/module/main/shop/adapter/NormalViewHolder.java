/*
 * Cart row holder that adds nothing to CartViewHolder beyond passing on the item view and checkbox
 * id.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.view.View;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;

public class NormalViewHolder extends CartViewHolder {

    public NormalViewHolder(View itemView, int chekbox_id) {
        super(itemView, chekbox_id);
    }
}
