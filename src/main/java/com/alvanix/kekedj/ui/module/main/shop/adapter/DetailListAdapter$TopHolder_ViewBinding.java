/*
 * Wires a DetailListAdapter.TopHolder's store-title field to its view in the row and releases it
 * in unbind, which may run only once.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvanix.csdj.R;

public class DetailListAdapter$TopHolder_ViewBinding implements Unbinder {
  private DetailListAdapter.TopHolder target;

  public DetailListAdapter$TopHolder_ViewBinding(DetailListAdapter.TopHolder target, View source) {
    this.target = target;

    // Throws if tv_store_title is missing or is not a TextView, naming the field in the message.
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailListAdapter.TopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreTitle = null;
  }
}
