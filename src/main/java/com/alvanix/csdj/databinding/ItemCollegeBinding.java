/*
 * Binds the item_college layout: a RelativeLayout root containing an ImageView under iv_photo and
 * a TextView under tv_title. Either inflate overload produces the tree, and bind resolves both ids
 * in that order. It constructs the binding only when both exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemCollegeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * iv_photo is cast to ImageView here, while the same id name is cast to RoundImageView in other
   * bindings, so the type required depends on which layout is bound.
   */
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvTitle;

  private ItemCollegeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ItemCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // If iv_photo is missing, the message names it and tv_title is never searched. With both
    // present, the root must still be a RelativeLayout for the final cast to succeed.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCollegeBinding((RelativeLayout) rootView, ivPhoto, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
