/*
 * Binds the item_xiangce_item layout, whose root is a LinearLayout, to a single ImageView named
 * ivVideoFengmian. The inflate overloads delegate to bind. bind returns a holder only when that
 * one view is found and otherwise throws NullPointerException with its resource name.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemXiangceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoFengmian;

  private ItemXiangceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoFengmian) {
    this.rootView = rootView;
    this.ivVideoFengmian = ivVideoFengmian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXiangceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXiangceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_xiangce_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXiangceItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // There is only one lookup, so a failure here always names iv_video_fengmian. The same id is
    // typed as RoundImageView in ItemVideoGridBinding but only as ImageView here.
    missingId: {
      id = R.id.iv_video_fengmian;
      ImageView ivVideoFengmian = rootView.findViewById(id);
      if (ivVideoFengmian == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ItemXiangceItemBinding((LinearLayout) rootView, ivVideoFengmian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
