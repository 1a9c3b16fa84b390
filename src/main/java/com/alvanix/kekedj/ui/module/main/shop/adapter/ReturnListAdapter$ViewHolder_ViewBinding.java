/*
 * Connects the eleven view fields of a ReturnListAdapter.ViewHolder to the views of a return-list
 * row, and releases them again. The constructor resolves each field by resource id under source
 * and fails on a missing or mistyped view. ivOrderImg is taken as a RoundImageView, not a plain
 * ImageView. unbind first clears its own target, so a repeat call throws, and then nulls every
 * field so the holder no longer refers to the row's views.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public class ReturnListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReturnListAdapter.ViewHolder target;

  @UiThread
  public ReturnListAdapter$ViewHolder_ViewBinding(ReturnListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    // The view with id iv_order_img must be a RoundImageView in this layout, to match the holder's
    // field type.
    target.ivOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'ivOrderImg'", RoundImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvGoodSpec = Utils.findRequiredViewAsType(source, R.id.tvGoodSpec, "field 'tvGoodSpec'", TextView.class);
    target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tvItemStatus, "field 'tvItemStatus'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tvGoodNum, "field 'tvGoodNum'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rlGoods, "field 'rlGoods'", RelativeLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnListAdapter.ViewHolder target = this.target;
    // Throws on a second call, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreTitle = null;
    target.tvOrderStatus = null;
    target.ivOrderImg = null;
    target.tvGoodName = null;
    target.tvGoodSpec = null;
    target.tvItemStatus = null;
    target.tvShopPrice = null;
    target.tvGoodNum = null;
    target.rlGoods = null;
    target.tvTotal = null;
    target.llItem = null;
  }
}
