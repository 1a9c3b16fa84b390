/*
 * Binds the view_empty_scroll layout: a NestedScrollView root holding an ImageView empty_img, a
 * TextView empty_view_tv and a LinearLayout ll_empty_group. inflate builds it and passes the root
 * to bind, which finds all three ids and returns the holder or throws naming the first missing
 * one.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ViewEmptyScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyViewTv;

  @NonNull
  public final LinearLayout llEmptyGroup;

  private ViewEmptyScrollBinding(@NonNull NestedScrollView rootView, @NonNull ImageView emptyImg,
      @NonNull TextView emptyViewTv, @NonNull LinearLayout llEmptyGroup) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.emptyViewTv = emptyViewTv;
    this.llEmptyGroup = llEmptyGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the NestedScrollView root comes back for bind. When attachToParent is
    // true the caller must supply a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.view_empty_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_view_tv;
      TextView emptyViewTv = rootView.findViewById(id);
      if (emptyViewTv == null) {
        break missingId;
      }

      // Unlike ViewEmptyBinding, the group here is a separate child found by id rather than the
      // root, since the root is a NestedScrollView.
      id = R.id.ll_empty_group;
      LinearLayout llEmptyGroup = rootView.findViewById(id);
      if (llEmptyGroup == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView.
      return new ViewEmptyScrollBinding((NestedScrollView) rootView, emptyImg, emptyViewTv,
          llEmptyGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
