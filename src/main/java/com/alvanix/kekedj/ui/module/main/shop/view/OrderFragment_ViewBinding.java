/*
 * Binds OrderFragment's rvOrderList to the view with that id under the given root, and throws if
 * the view is missing or is not a RecyclerRefreshViewWrapper. unbind clears the field and throws
 * if it is called a second time.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.widget.RecyclerRefreshViewWrapper;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rvOrderList, "field 'rvOrderList'", RecyclerRefreshViewWrapper.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderList = null;
  }
}
