/*
 * Gives code typed access to the fifth bottom-function layout, a ConstraintLayout root with two
 * LinearLayout rows and two TextViews. inflate creates the view tree, optionally adds it to a
 * parent, and hands it to bind. bind resolves all four ids in order and constructs the binding
 * only after every lookup succeeds. A binding therefore never holds a null field.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class LayoutVipBottomFunction5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFunc5Bottom1;

  @NonNull
  public final LinearLayout llFunc5Bottom2;

  @NonNull
  public final TextView tvFunc5Bottom1;

  @NonNull
  public final TextView tvFunc5Bottom2;

  private LayoutVipBottomFunction5Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFunc5Bottom1, @NonNull LinearLayout llFunc5Bottom2,
      @NonNull TextView tvFunc5Bottom1, @NonNull TextView tvFunc5Bottom2) {
    this.rootView = rootView;
    this.llFunc5Bottom1 = llFunc5Bottom1;
    this.llFunc5Bottom2 = llFunc5Bottom2;
    this.tvFunc5Bottom1 = tvFunc5Bottom1;
    this.tvFunc5Bottom2 = tvFunc5Bottom2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBottomFunction5Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attachment, so the inflated root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBottomFunction5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to that container, while false defers
    // attachment to the addView call below. That call requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vip_bottom_function_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBottomFunction5Binding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to report that id.
    int id;
    // Lookups run in the order rows first, then texts. If several views are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.llFunc5Bottom1;
      LinearLayout llFunc5Bottom1 = rootView.findViewById(id);
      if (llFunc5Bottom1 == null) {
        break missingId;
      }

      id = R.id.llFunc5Bottom2;
      LinearLayout llFunc5Bottom2 = rootView.findViewById(id);
      if (llFunc5Bottom2 == null) {
        break missingId;
      }

      id = R.id.tvFunc5Bottom1;
      TextView tvFunc5Bottom1 = rootView.findViewById(id);
      if (tvFunc5Bottom1 == null) {
        break missingId;
      }

      id = R.id.tvFunc5Bottom2;
      TextView tvFunc5Bottom2 = rootView.findViewById(id);
      if (tvFunc5Bottom2 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout and throws
      // ClassCastException otherwise. The arguments must match the constructor's parameter order,
      // because the two LinearLayouts and the two TextViews share types.
      return new LayoutVipBottomFunction5Binding((ConstraintLayout) rootView, llFunc5Bottom1,
          llFunc5Bottom2, tvFunc5Bottom1, tvFunc5Bottom2);
    }
    // Here id is the value from the failed lookup. Its resource name, for example that of
    // tvFunc5Bottom1 when both rows were found, becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
