/*
 * Binds the third bottom-function layout, a ConstraintLayout root holding two TextViews, and keeps
 * those views in final fields. The inflate overloads inflate the layout and pass the result to
 * bind, which checks both ids before constructing the binding. If either view is missing, no
 * instance is created and an exception names the missing id.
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

public final class LayoutVipBottomFunction3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFunc3Bottom1;

  @NonNull
  public final TextView tvFunc3Bottom2;

  private LayoutVipBottomFunction3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFunc3Bottom1, @NonNull TextView tvFunc3Bottom2) {
    this.rootView = rootView;
    this.tvFunc3Bottom1 = tvFunc3Bottom1;
    this.tvFunc3Bottom2 = tvFunc3Bottom2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBottomFunction3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBottomFunction3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_vip_bottom_function_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBottomFunction3Binding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to report that id.
    int id;
    missingId: {
      id = R.id.tvFunc3Bottom1;
      TextView tvFunc3Bottom1 = rootView.findViewById(id);
      if (tvFunc3Bottom1 == null) {
        break missingId;
      }

      id = R.id.tvFunc3Bottom2;
      TextView tvFunc3Bottom2 = rootView.findViewById(id);
      if (tvFunc3Bottom2 == null) {
        break missingId;
      }

      // Reaching this point means both lookups succeeded. The root cast fails with
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new LayoutVipBottomFunction3Binding((ConstraintLayout) rootView, tvFunc3Bottom1,
          tvFunc3Bottom2);
    }
    // The id holds whichever lookup failed first. For example, if only tvFunc3Bottom2 is absent,
    // it is reported even though tvFunc3Bottom1 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
