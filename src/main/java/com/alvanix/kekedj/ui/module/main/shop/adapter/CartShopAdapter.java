/*
 * Binds a shopping cart list for the cartlayout CartAdapter, whose rows come in three kinds: shop
 * headers (GroupViewHolder), goods (ChildViewHolder) and normal rows. Each kind gets its own
 * layout and holder. Goods rows show image, name, spec, price and quantity from GoodsBean, and
 * headers show the shop name from ShopBean. When a goods quantity changes, the child holder calls
 * onNeedCalculate, which forwards to onCheckChangeListener so totals can be recomputed.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.alvanix.R;
import com.alvanix.kekedj.ui.module.main.shop.bean.GoodsBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.ShopBean;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

import java.util.List;

public class CartShopAdapter extends CartAdapter<CartViewHolder> {
    public CartShopAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override protected CartViewHolder getNormalViewHolder(View itemView) {
        // Normal rows get -1 where group and child rows get the checkbox id.
        return new NormalViewHolder(itemView, -1);
    }

    @Override protected CartViewHolder getGroupViewHolder(View itemView) {
        return new GroupViewHolder(itemView, R.id.checkbox);
    }

    @Override protected CartViewHolder getChildViewHolder(View itemView) {
        return new ChildViewHolder(itemView, R.id.checkbox) {
            @Override public void onNeedCalculate() {
                // With no listener set, quantity changes still update the row but trigger no
                // recalculation.
                if (CartShopAdapter.this.onCheckChangeListener != null) {
                    CartShopAdapter.this.onCheckChangeListener.onCalculateChanged(null);
                }
            }
        };
    }

    @Override protected int getNormalItemLayout() {
        return com.alvanix.csdj.R.layout.activity_main_item_normal;
    }

    @Override protected int getGroupItemLayout() {
        return com.alvanix.csdj.R.layout.shop_title_list;
    }

    @Override protected int getChildItemLayout() {
        return com.alvanix.csdj.R.layout.shop_item_list;
    }

    @Override public void onBindViewHolder( CartViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder mHolder = (ChildViewHolder) holder;
            ImageLoaderUtils.setNormal(mContext,((GoodsBean)mDatas.get(position)).getGoods_img(),mHolder.ivOrderImg, com.alvanix.csdj.R.drawable.ic_default4item,17);
            mHolder.tvGoodName.setText(((GoodsBean)mDatas.get(position)).getGoods_name());
            mHolder.tvGoodSpec.setText(((GoodsBean)mDatas.get(position)).getSpec_key_name());
            mHolder.tvOrderPrice.setText("¥"+((GoodsBean)mDatas.get(position)).getGoods_price());
            // Quantity is stored as a string, so a non-numeric value throws NumberFormatException
            // here.
            mHolder.numAddView.setValue(Integer.parseInt(((GoodsBean)mDatas.get(position)).getGoods_num()));
        } else if (holder instanceof GroupViewHolder) {
            GroupViewHolder gHolder = (GroupViewHolder) holder;
            // Every header but the first shows its bottom divider: a header at position 0 hides
            // it, and one at position 4 shows it.
            if(position != 0){
                gHolder.view_bottom.setVisibility(View.VISIBLE);
            }else{
                gHolder.view_bottom.setVisibility(View.GONE);
            }
            gHolder.textView.setText(((ShopBean)mDatas.get(position)).getShop_name());

        } else if (holder instanceof NormalViewHolder) {
            NormalViewHolder mHolder = (NormalViewHolder) holder;
            final Object item = mDatas.get(position);
            // Normal rows are dropped after this bind returns, by posting to the current thread's
            // Handler. The item is found again with indexOf when the task runs, since the list may
            // have shifted, and an item already gone is skipped. With six items, removing index 3
            // reports a removal at 3 and a change starting there.
            new Handler().post(() -> {
                int index = mDatas.indexOf(item);
                if (index < 0) {
                    return;
                }
                mDatas.remove(index);
                notifyItemRemoved(index);
                notifyItemRangeChanged(index, mDatas.size());
            });
        }
    }

}
