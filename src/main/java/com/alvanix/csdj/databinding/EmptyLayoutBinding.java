/*
 * Binds the empty_layout views, an ImageView, a LinearLayout and a TextView under a RelativeLayout
 * root, to public final fields. inflate builds the tree and hands it to bind. bind looks up the
 * three ids in order and constructs the binding only when all are present.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * ViewBinding 实现类，对应 XML 布局文件 R.layout.empty_layout
 */
public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final TextView tvEmptyTip;

  private EmptyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull LinearLayout layoutNoData, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.layoutNoData = layoutNoData;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent adds the root through addView, which throws
    // NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      // The id in the layout is written in snake case, layout_no_data, while the field is
      // layoutNoData. Renaming the id in the layout changes this constant.
      id = R.id.layout_no_data;
      LinearLayout layoutNoData = rootView.findViewById(id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.tvEmptyTip;
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only when all three children exist.
      return new EmptyLayoutBinding((RelativeLayout) rootView, iv1, layoutNoData, tvEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
