/*
 * Wraps an inflated bottom-function layout whose root is a ConstraintLayout and exposes its two
 * LinearLayout rows and two TextViews as final fields. Both inflate overloads finish in bind,
 * which looks up each child by id beneath the root and only then calls the private constructor.
 * Every instance therefore holds four views that were all found. bind can also wrap a view tree
 * that was inflated elsewhere.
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

public final class LayoutVipBottomFunction2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFunc2Bottom1;

  @NonNull
  public final LinearLayout llFunc2Bottom2;

  @NonNull
  public final TextView tvFunc2Bottom1;

  @NonNull
  public final TextView tvFunc2Bottom2;

  private LayoutVipBottomFunction2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFunc2Bottom1, @NonNull LinearLayout llFunc2Bottom2,
      @NonNull TextView tvFunc2Bottom1, @NonNull TextView tvFunc2Bottom2) {
    this.rootView = rootView;
    this.llFunc2Bottom1 = llFunc2Bottom1;
    this.llFunc2Bottom2 = llFunc2Bottom2;
    this.tvFunc2Bottom1 = tvFunc2Bottom1;
    this.tvFunc2Bottom2 = tvFunc2Bottom2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBottomFunction2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root gets none
    // until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBottomFunction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false so the inflater uses parent only to create layout params;
    // adding to the parent happens below. When attachToParent is true, parent must be non-null
    // because it is dereferenced.
    View root = inflater.inflate(R.layout.layout_vip_bottom_function_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBottomFunction2Binding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to report that id.
    int id;
    missingId: {
      id = R.id.llFunc2Bottom1;
      LinearLayout llFunc2Bottom1 = rootView.findViewById(id);
      if (llFunc2Bottom1 == null) {
        break missingId;
      }

      id = R.id.llFunc2Bottom2;
      LinearLayout llFunc2Bottom2 = rootView.findViewById(id);
      if (llFunc2Bottom2 == null) {
        break missingId;
      }

      id = R.id.tvFunc2Bottom1;
      TextView tvFunc2Bottom1 = rootView.findViewById(id);
      if (tvFunc2Bottom1 == null) {
        break missingId;
      }

      id = R.id.tvFunc2Bottom2;
      TextView tvFunc2Bottom2 = rootView.findViewById(id);
      if (tvFunc2Bottom2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all four children were found.
      return new LayoutVipBottomFunction2Binding((ConstraintLayout) rootView, llFunc2Bottom1,
          llFunc2Bottom2, tvFunc2Bottom1, tvFunc2Bottom2);
    }
    // getResourceName turns the last recorded int id into its package:type/entry name, so if
    // llFunc2Bottom1 is found but llFunc2Bottom2 is not, the message names llFunc2Bottom2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
