/*
 * Binds the view_other_login layout: a LinearLayout root, one TextView, three image views and
 * three LinearLayout containers. inflate creates the tree under an optional parent and hands its
 * root to bind. bind resolves the seven children by id in a fixed order. It returns a holder of
 * final references, or throws a NullPointerException carrying the resource name of the first
 * absent id.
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
import com.alvanix.ui.MaskableImageView;

public final class ViewOtherLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView06;

  @NonNull
  public final ImageView ivQq;

  /**
   * Typed as MaskableImageView while ivQq and ivWeixin are plain ImageView, so the layout must
   * place that class under iv_weibo or the lookup's implicit cast fails.
   */
  @NonNull
  public final MaskableImageView ivWeibo;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeixin;

  private ViewOtherLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView06,
      @NonNull ImageView ivQq, @NonNull MaskableImageView ivWeibo, @NonNull ImageView ivWeixin,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin) {
    this.rootView = rootView;
    this.TextView06 = TextView06;
    this.ivQq = ivQq;
    this.ivWeibo = ivWeibo;
    this.ivWeixin = ivWeixin;
    this.llQq = llQq;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // This is the first id checked; if it and any later ids are absent, the error message names
      // this one.
      id = R.id.TextView06;
      TextView TextView06 = rootView.findViewById(id);
      if (TextView06 == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      MaskableImageView ivWeibo = rootView.findViewById(id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      // The result is cast to LinearLayout at the assignment, so a different view class under
      // ll_qq throws ClassCastException rather than reaching the missing-view error.
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = rootView.findViewById(id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = rootView.findViewById(id);
      if (llWeixin == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the root cast still fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ViewOtherLoginBinding((LinearLayout) rootView, TextView06, ivQq, ivWeibo, ivWeixin,
          llQq, llWeibo, llWeixin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
