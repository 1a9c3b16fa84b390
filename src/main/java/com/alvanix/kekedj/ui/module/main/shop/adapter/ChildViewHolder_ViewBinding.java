/*
 * Connects ChildViewHolder's annotated view fields to the views of a row and releases them again,
 * following ButterKnife's Unbinder contract.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvanix.R;
import com.alvanix.kekedj.ui.module.main.shop.widget.NumberAddSubView;

public class ChildViewHolder_ViewBinding implements Unbinder {
  private ChildViewHolder target;

  public ChildViewHolder_ViewBinding(ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so the row layout
    // must contain all seven views.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.ivOrderImg = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.iv_order_img, "field 'ivOrderImg'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvGoodSpec = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.tvGoodSpec, "field 'tvGoodSpec'", TextView.class);
    target.numAddView = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.numAddView, "field 'numAddView'", NumberAddSubView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.rlGoods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChildViewHolder target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.checkbox = null;
    target.ivOrderImg = null;
    target.tvGoodName = null;
    target.tvGoodSpec = null;
    target.numAddView = null;
    target.tvOrderPrice = null;
    target.rlGoods = null;
  }
}
