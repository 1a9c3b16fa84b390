/*
 * Binds each view field of an OrderItemAdapter.ViewHolder to the matching child of the inflated
 * row, and clears those fields again. The constructor looks up each view by resource id under
 * source and casts it to the field's type. A missing view or one of the wrong type makes
 * ButterKnife throw. unbind nulls every field and works only once per binding.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvanix.csdj.R;

public class OrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderItemAdapter.ViewHolder target;

  @UiThread
  public OrderItemAdapter$ViewHolder_ViewBinding(OrderItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message ButterKnife raises when the id is
    // absent or the view is not an ImageView.
    target.ivOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'ivOrderImg'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvGoodSpec = Utils.findRequiredViewAsType(source, R.id.tvGoodSpec, "field 'tvGoodSpec'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tvGoodNum, "field 'tvGoodNum'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rlGoods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderImg = null;
    target.tvGoodName = null;
    target.tvGoodSpec = null;
    target.tvShopPrice = null;
    target.tvGoodNum = null;
    target.rlGoods = null;
  }
}
