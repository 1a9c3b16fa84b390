/*
 * Inflates and binds the order-list screen layout. The two inflate overloads build the view tree
 * from R.layout.layout_order_frag and pass its root to bind. bind looks up the list view by id and
 * returns a binding that holds the root and that view, or throws naming the missing id. The root
 * must be a LinearLayout, because bind casts it without checking.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.widget.RecyclerRefreshViewWrapper;

public final class LayoutOrderFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerRefreshViewWrapper rvOrderList;

  private LayoutOrderFragBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerRefreshViewWrapper rvOrderList) {
    this.rootView = rootView;
    this.rvOrderList = rvOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view to it. Attaching happens in the next step, so bind receives the same root either
    // way.
    View root = inflater.inflate(R.layout.layout_order_frag, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderFragBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvOrderList;
      RecyclerRefreshViewWrapper rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      return new LayoutOrderFragBinding((LinearLayout) rootView, rvOrderList);
    }
    // getResourceName turns the int id kept from the failed lookup into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
