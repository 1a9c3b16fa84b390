/*
 * Holds typed references into the fourth bottom-function layout: a ConstraintLayout root plus two
 * TextViews. Creation always runs through bind, which finds both children by id under the root and
 * throws before constructing if either is absent. The inflate overloads add only inflation and
 * optional attachment to a parent ahead of that step.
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

public final class LayoutVipBottomFunction4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFunc4Bottom1;

  @NonNull
  public final TextView tvFunc4Bottom2;

  private LayoutVipBottomFunction4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFunc4Bottom1, @NonNull TextView tvFunc4Bottom2) {
    this.rootView = rootView;
    this.tvFunc4Bottom1 = tvFunc4Bottom1;
    this.tvFunc4Bottom2 = tvFunc4Bottom2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBottomFunction4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBottomFunction4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to create the root's layout params; attachment is a separate
    // addView call, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vip_bottom_function_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBottomFunction4Binding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to report that id.
    int id;
    missingId: {
      id = R.id.tvFunc4Bottom1;
      TextView tvFunc4Bottom1 = rootView.findViewById(id);
      if (tvFunc4Bottom1 == null) {
        break missingId;
      }

      id = R.id.tvFunc4Bottom2;
      TextView tvFunc4Bottom2 = rootView.findViewById(id);
      if (tvFunc4Bottom2 == null) {
        break missingId;
      }

      // The two TextViews are passed to the constructor by position and share a type, so swapping
      // them would still compile but bind the wrong views.
      return new LayoutVipBottomFunction4Binding((ConstraintLayout) rootView, tvFunc4Bottom1,
          tvFunc4Bottom2);
    }
    // This runs only when a lookup returned null. The recorded int id is converted to its resource
    // name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
