/*
 * Fills and clears the two view fields of an OrderTitleAdapter.ViewHolder: the store title text
 * and the nested goods list. Views are looked up by resource id under the row root, and the lookup
 * fails if a view is missing or has another type. unbind nulls both fields and throws if it is
 * called twice.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvanix.csdj.R;

public class OrderTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderTitleAdapter.ViewHolder target;

  @UiThread
  public OrderTitleAdapter$ViewHolder_ViewBinding(OrderTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    target.rvOrderItem = Utils.findRequiredViewAsType(source, R.id.rvOrderItem, "field 'rvOrderItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreTitle = null;
    target.rvOrderItem = null;
  }
}
