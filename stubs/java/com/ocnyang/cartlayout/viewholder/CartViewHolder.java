// Stand-in for CartLayout (com.ocnyang.cartlayout.viewholder.CartViewHolder): a cart row holder
// with its item and its checkbox (none when the id is -1).
package com.ocnyang.cartlayout.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.bean.ICartItem;

public class CartViewHolder extends RecyclerView.ViewHolder {
    protected ICartItem mICartItem;
    public final CheckBox mCheckBox;

    public CartViewHolder(View itemView, int checkBoxId) {
        super(itemView);
        mCheckBox = checkBoxId == -1 ? null : (CheckBox) itemView.findViewById(checkBoxId);
    }

    public void bind(ICartItem item) {
        mICartItem = item;
    }
}
