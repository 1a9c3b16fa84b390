/*
 * Cart group row holder that, on top of the CartViewHolder setup with the given checkbox id, keeps
 * the store-title TextView and the view_bottom view for binding code.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.view.View;
import android.widget.TextView;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.alvanix.csdj.R;

public class GroupViewHolder extends CartViewHolder {

    public TextView textView;
    public View view_bottom;

    public GroupViewHolder(View itemView, int chekbox_id) {
        super(itemView, chekbox_id);
        this.textView = (TextView) itemView.findViewById(R.id.tv_store_title);
        this.view_bottom = itemView.findViewById(R.id.view_bottom);
    }
}
