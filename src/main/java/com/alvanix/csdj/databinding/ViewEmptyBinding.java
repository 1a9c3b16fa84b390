/*
 * Binds the view_empty layout, whose LinearLayout root holds an ImageView (empty_img) and a
 * TextView (empty_view_tv). bind looks up those two ids and reuses the root as llEmptyGroup, so
 * rootView and llEmptyGroup are the same object and no ll_empty_group id is searched.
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
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyViewTv;

  @NonNull
  public final LinearLayout llEmptyGroup;

  private ViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImg,
      @NonNull TextView emptyViewTv, @NonNull LinearLayout llEmptyGroup) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.emptyViewTv = emptyViewTv;
    this.llEmptyGroup = llEmptyGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the returned view is the root LinearLayout. A true attachToParent then
    // adds it to parent by hand, and that parent must be non-null.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      // If empty_img is found but empty_view_tv is not, id already holds R.id.empty_view_tv when
      // the break jumps to the throw.
      id = R.id.empty_view_tv;
      TextView emptyViewTv = rootView.findViewById(id);
      if (emptyViewTv == null) {
        break missingId;
      }

      // The root layout itself is the empty group
      LinearLayout llEmptyGroup = (LinearLayout) rootView;

      // Both casts require the root to be a LinearLayout.
      return new ViewEmptyBinding((LinearLayout) rootView, emptyImg, emptyViewTv, llEmptyGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
