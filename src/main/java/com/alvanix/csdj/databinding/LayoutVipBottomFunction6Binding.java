/*
 * Binds the sixth bottom-function layout, whose ConstraintLayout root holds two ImageViews, two
 * LinearLayout rows and four TextViews, to final fields. Both inflate overloads feed the inflated
 * tree into bind. bind looks up all eight children in a fixed order, images, rows, bottom texts,
 * then numbered texts, and calls the private constructor only after all are found. The first
 * missing child aborts with an exception naming its id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class LayoutVipBottomFunction6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFunc6Img3;

  @NonNull
  public final ImageView ivFunc6Img4;

  @NonNull
  public final LinearLayout llFunc6Bottom1;

  @NonNull
  public final LinearLayout llFunc6Bottom2;

  @NonNull
  public final TextView tvFunc6Bottom1;

  @NonNull
  public final TextView tvFunc6Bottom2;

  @NonNull
  public final TextView tvFunc6Tv3;

  @NonNull
  public final TextView tvFunc6Tv4;

  /**
   * Parameters are positional, and several share a type: two ImageViews, two LinearLayouts and
   * four TextViews. A call that swaps, say, tvFunc6Bottom2 and tvFunc6Tv3 still compiles but
   * silently binds the wrong views. Calls in bind must keep this order.
   */
  private LayoutVipBottomFunction6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFunc6Img3, @NonNull ImageView ivFunc6Img4,
      @NonNull LinearLayout llFunc6Bottom1, @NonNull LinearLayout llFunc6Bottom2,
      @NonNull TextView tvFunc6Bottom1, @NonNull TextView tvFunc6Bottom2,
      @NonNull TextView tvFunc6Tv3, @NonNull TextView tvFunc6Tv4) {
    this.rootView = rootView;
    this.ivFunc6Img3 = ivFunc6Img3;
    this.ivFunc6Img4 = ivFunc6Img4;
    this.llFunc6Bottom1 = llFunc6Bottom1;
    this.llFunc6Bottom2 = llFunc6Bottom2;
    this.tvFunc6Bottom1 = tvFunc6Bottom1;
    this.tvFunc6Bottom2 = tvFunc6Bottom2;
    this.tvFunc6Tv3 = tvFunc6Tv3;
    this.tvFunc6Tv4 = tvFunc6Tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBottomFunction6Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root without a parent, so no container-derived layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBottomFunction6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so that parent contributes only layout params. A separate addView
    // attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vip_bottom_function_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBottomFunction6Binding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to report that id.
    int id;
    // Eight lookups share one id variable. After a break it holds the id of the first failure, for
    // example the id of ivFunc6Img4 when ivFunc6Img3 was found and ivFunc6Img4 was not, even if
    // later views are also missing.
    missingId: {
      id = R.id.ivFunc6Img3;
      ImageView ivFunc6Img3 = rootView.findViewById(id);
      if (ivFunc6Img3 == null) {
        break missingId;
      }

      id = R.id.ivFunc6Img4;
      ImageView ivFunc6Img4 = rootView.findViewById(id);
      if (ivFunc6Img4 == null) {
        break missingId;
      }

      id = R.id.llFunc6Bottom1;
      LinearLayout llFunc6Bottom1 = rootView.findViewById(id);
      if (llFunc6Bottom1 == null) {
        break missingId;
      }

      id = R.id.llFunc6Bottom2;
      LinearLayout llFunc6Bottom2 = rootView.findViewById(id);
      if (llFunc6Bottom2 == null) {
        break missingId;
      }

      id = R.id.tvFunc6Bottom1;
      TextView tvFunc6Bottom1 = rootView.findViewById(id);
      if (tvFunc6Bottom1 == null) {
        break missingId;
      }

      id = R.id.tvFunc6Bottom2;
      TextView tvFunc6Bottom2 = rootView.findViewById(id);
      if (tvFunc6Bottom2 == null) {
        break missingId;
      }

      id = R.id.tvFunc6Tv3;
      TextView tvFunc6Tv3 = rootView.findViewById(id);
      if (tvFunc6Tv3 == null) {
        break missingId;
      }

      id = R.id.tvFunc6Tv4;
      TextView tvFunc6Tv4 = rootView.findViewById(id);
      if (tvFunc6Tv4 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. With any other root
      // type, a ClassCastException is thrown after all eight lookups have already succeeded.
      return new LayoutVipBottomFunction6Binding((ConstraintLayout) rootView, ivFunc6Img3,
          ivFunc6Img4, llFunc6Bottom1, llFunc6Bottom2, tvFunc6Bottom1, tvFunc6Bottom2, tvFunc6Tv3,
          tvFunc6Tv4);
    }
    // getResourceName converts the recorded int id into its package:type/entry name, so the
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
