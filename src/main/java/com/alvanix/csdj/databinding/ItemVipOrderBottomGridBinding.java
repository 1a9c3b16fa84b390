/*
 * Wraps the item_vip_order_bottom_grid layout, whose root is a ConstraintLayout, and exposes no
 * child views, only the root through getRoot. Inflation still goes through bind, which does no id
 * lookups and only checks the root for null and casts it.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemVipOrderBottomGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemVipOrderBottomGridBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipOrderBottomGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipOrderBottomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_order_bottom_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipOrderBottomGridBinding bind(@NonNull View rootView) {
    // There are no child lookups, so the only checks are here. This test throws
    // NullPointerException with the message "rootView" on null, and the cast below throws
    // ClassCastException unless the root is a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVipOrderBottomGridBinding((ConstraintLayout) rootView);
  }
}
