/*
 * Fills the nine view fields of an OrderDetailAdapter.ViewHolder by id lookups in the row view,
 * and nulls them all in unbind. unbind may run only once, because the cleared target makes a
 * second call throw. It binds the same seven goods views as the DetailListAdapter row, plus the
 * total text and the bottom bar.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public class OrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.ViewHolder target;

  public OrderDetailAdapter$ViewHolder_ViewBinding(OrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws with the field name
    // in its message. The row layout must therefore carry tvTotal and llBottom as well.
    target.ivOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'ivOrderImg'", RoundImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvGoodSpec = Utils.findRequiredViewAsType(source, R.id.tvGoodSpec, "field 'tvGoodSpec'", TextView.class);
    target.tvrejust = Utils.findRequiredViewAsType(source, R.id.tvrejust, "field 'tvrejust'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tvGoodNum, "field 'tvGoodNum'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rlGoods, "field 'rlGoods'", RelativeLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding finished before the fields are released.
    this.target = null;

    target.ivOrderImg = null;
    target.tvGoodName = null;
    target.tvGoodSpec = null;
    target.tvrejust = null;
    target.tvShopPrice = null;
    target.tvGoodNum = null;
    target.rlGoods = null;
    target.tvTotal = null;
    target.llBottom = null;
  }
}
