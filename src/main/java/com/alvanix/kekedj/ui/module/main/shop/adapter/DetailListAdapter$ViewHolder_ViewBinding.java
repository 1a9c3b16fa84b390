/*
 * Looks up the seven views of a DetailListAdapter.ViewHolder in its row view and stores them in
 * the holder's fields. unbind nulls every one of those fields and clears the target, so the holder
 * keeps no view references through this object.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public class DetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailListAdapter.ViewHolder target;

  public DetailListAdapter$ViewHolder_ViewBinding(DetailListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so the
    // row layout must carry all seven ids.
    target.ivOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'ivOrderImg'", RoundImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvGoodSpec = Utils.findRequiredViewAsType(source, R.id.tvGoodSpec, "field 'tvGoodSpec'", TextView.class);
    target.tvrejust = Utils.findRequiredViewAsType(source, R.id.tvrejust, "field 'tvrejust'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tvGoodNum, "field 'tvGoodNum'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rlGoods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailListAdapter.ViewHolder target = this.target;
    // A nulled target marks a finished unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderImg = null;
    target.tvGoodName = null;
    target.tvGoodSpec = null;
    target.tvrejust = null;
    target.tvShopPrice = null;
    target.tvGoodNum = null;
    target.rlGoods = null;
  }
}
