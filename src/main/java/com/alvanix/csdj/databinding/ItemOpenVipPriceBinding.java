/*
 * Wraps the item_open_vip_price layout, a LinearLayout root with a CheckBox and two TextViews. The
 * inflate overloads create the tree and pass its root to bind. bind finds the three children by
 * id, throws on the first one that is absent, and otherwise stores them in final fields.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemOpenVipPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox rbSingle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemOpenVipPriceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox rbSingle,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rbSingle = rbSingle;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). There is no parent, so the layout params
    // declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_open_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenVipPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rb_single;
      // The view is typed as CheckBox, so callers can read and set its checked state through this
      // field.
      CheckBox rbSingle = (CheckBox) rootView.findViewById(id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemOpenVipPriceBinding((LinearLayout) rootView, rbSingle, tvName, tvPrice);
    }
    // Reached only through break, with id still holding the failing lookup. For example, id is
    // tv_price when rb_single and tv_name were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
