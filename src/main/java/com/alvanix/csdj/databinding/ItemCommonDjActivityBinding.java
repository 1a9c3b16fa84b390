/*
 * Binds the item_common_dj_activity layout to one circular image and two text views. inflate
 * creates the tree and optionally adds it to a parent, then defers to bind. bind finds each child
 * by ID and builds the binding only if all three are present. Otherwise it throws an exception
 * naming the first absent ID.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

public final class ItemCommonDjActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivDj;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDjName;

  /**
   * Reached only from bind, after all three lookups succeeded, so none of the fields is ever null.
   */
  private ItemCommonDjActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivDj, @NonNull TextView tvCount, @NonNull TextView tvDjName) {
    this.rootView = rootView;
    this.ivDj = ivDj;
    this.tvCount = tvCount;
    this.tvDjName = tvDjName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDjActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root keeps no layout params from a container until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDjActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root. The parent is
    // still passed so its layout params are applied.
    View root = inflater.inflate(R.layout.item_common_dj_activity, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDjActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.iv_dj;
      CircleImageView ivDj = rootView.findViewById(id);
      if (ivDj == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_dj_name;
      TextView tvDjName = rootView.findViewById(id);
      if (tvDjName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException rather than
      // the missing-ID exception.
      return new ItemCommonDjActivityBinding((LinearLayout) rootView, ivDj, tvCount, tvDjName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
