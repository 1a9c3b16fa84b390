/*
 * Binds the view_error_scroll layout: a NestedScrollView root with an ImageView error_img, a
 * TextView error_view_tv and a LinearLayout ll_error_group. inflate builds the tree and hands the
 * root to bind, which resolves the three ids in order and returns the holder, or throws naming the
 * first it cannot find.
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

public final class ViewErrorScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorViewTv;

  @NonNull
  public final LinearLayout llErrorGroup;

  private ViewErrorScrollBinding(@NonNull NestedScrollView rootView, @NonNull ImageView errorImg,
      @NonNull TextView errorViewTv, @NonNull LinearLayout llErrorGroup) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorViewTv = errorViewTv;
    this.llErrorGroup = llErrorGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the NestedScrollView root is returned for bind. The parent still supplies
    // layout params, and a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.view_error_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_img;
      ImageView errorImg = rootView.findViewById(id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_view_tv;
      TextView errorViewTv = rootView.findViewById(id);
      if (errorViewTv == null) {
        break missingId;
      }

      // The group is looked up by id here, not taken from the root as in ViewErrorBinding, because
      // this root is a NestedScrollView. A miss leaves id on R.id.ll_error_group.
      id = R.id.ll_error_group;
      LinearLayout llErrorGroup = rootView.findViewById(id);
      if (llErrorGroup == null) {
        break missingId;
      }

      return new ViewErrorScrollBinding((NestedScrollView) rootView, errorImg, errorViewTv,
          llErrorGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
