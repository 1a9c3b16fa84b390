/*
 * Binds the view_error layout, a LinearLayout root holding an ImageView error_img and a TextView
 * error_view_tv. bind finds those two ids and passes the root itself as llErrorGroup, so the group
 * field and getRoot return one object and no ll_error_group id is searched.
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

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorViewTv;

  @NonNull
  public final LinearLayout llErrorGroup;

  private ViewErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImg,
      @NonNull TextView errorViewTv, @NonNull LinearLayout llErrorGroup) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorViewTv = errorViewTv;
    this.llErrorGroup = llErrorGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the root LinearLayout because attach is false. Attaching is then done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_img;
      ImageView errorImg = rootView.findViewById(id);
      if (errorImg == null) {
        break missingId;
      }

      // A miss here leaves id on R.id.error_view_tv, so the thrown message names that id rather
      // than error_img.
      id = R.id.error_view_tv;
      TextView errorViewTv = rootView.findViewById(id);
      if (errorViewTv == null) {
        break missingId;
      }

      // The root layout itself is the error group
      LinearLayout llErrorGroup = (LinearLayout) rootView;

      // Both casts require the root to be a LinearLayout; another type throws ClassCastException.
      return new ViewErrorBinding((LinearLayout) rootView, errorImg, errorViewTv, llErrorGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
