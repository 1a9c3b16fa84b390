/*
 * Inflates and binds the first VIP bottom function layout, which has a ConstraintLayout root and
 * two TextView children. The inflate overloads build the tree from
 * R.layout.layout_vip_bottom_function_1 and pass the root to bind. bind looks up tvFunc1Bottom1
 * and then tvFunc1Bottom2, returning a binding with both, or throws naming the first id it cannot
 * find.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class LayoutVipBottomFunction1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFunc1Bottom1;

  @NonNull
  public final TextView tvFunc1Bottom2;

  /**
   * Private, so instances come only from bind, after both text views have been found non-null.
   */
  private LayoutVipBottomFunction1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFunc1Bottom1, @NonNull TextView tvFunc1Bottom2) {
    this.rootView = rootView;
    this.tvFunc1Bottom1 = tvFunc1Bottom1;
    this.tvFunc1Bottom2 = tvFunc1Bottom2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBottomFunction1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBottomFunction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached by the inflater. With
    // attachToParent true, parent must be non-null for the next step.
    View root = inflater.inflate(R.layout.layout_vip_bottom_function_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBottomFunction1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the view being searched. For example, if tvFunc1Bottom1 is found but
    // tvFunc1Bottom2 is not, the break leaves id equal to R.id.tvFunc1Bottom2, and that name
    // appears in the message.
    missingId: {
      id = R.id.tvFunc1Bottom1;
      TextView tvFunc1Bottom1 = rootView.findViewById(id);
      if (tvFunc1Bottom1 == null) {
        break missingId;
      }

      id = R.id.tvFunc1Bottom2;
      TextView tvFunc1Bottom2 = rootView.findViewById(id);
      if (tvFunc1Bottom2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LayoutVipBottomFunction1Binding((ConstraintLayout) rootView, tvFunc1Bottom1,
          tvFunc1Bottom2);
    }
    // Turns the kept id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
