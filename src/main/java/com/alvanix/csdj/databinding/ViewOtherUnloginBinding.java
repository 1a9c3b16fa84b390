/*
 * Binds the view_other_unlogin layout: a LinearLayout root with three TextViews, three
 * MaskableImageViews and three LinearLayout containers. inflate builds the tree, optionally
 * attaches it and passes the root to bind. bind resolves all nine ids in a fixed order. It returns
 * a holder of final references, or stops at the first missing id and throws a NullPointerException
 * naming it.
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

import com.alvanix.csdj.R;
import com.alvanix.ui.MaskableImageView;

public final class ViewOtherUnloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView05;

  @NonNull
  public final TextView TextView06;

  @NonNull
  public final TextView TextView07;

  /**
   * All three image fields are MaskableImageView here, whereas ViewOtherLoginBinding types ivQq
   * and ivWeixin as ImageView; each binding's casts must match its own layout.
   */
  @NonNull
  public final MaskableImageView ivQq;

  @NonNull
  public final MaskableImageView ivWeibo;

  @NonNull
  public final MaskableImageView ivWeixin;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeixin;

  private ViewOtherUnloginBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView05,
      @NonNull TextView TextView06, @NonNull TextView TextView07,
      @NonNull MaskableImageView ivQq, @NonNull MaskableImageView ivWeibo,
      @NonNull MaskableImageView ivWeixin, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin) {
    this.rootView = rootView;
    this.TextView05 = TextView05;
    this.TextView06 = TextView06;
    this.TextView07 = TextView07;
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
  public static ViewOtherUnloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherUnloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used for layout params only; addView then needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_other_unlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherUnloginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checks run TextView05, 06 and 07, then the three images, then the three containers; if
      // TextView07 and ll_qq are both absent, the message names TextView07.
      id = R.id.TextView05;
      TextView TextView05 = rootView.findViewById(id);
      if (TextView05 == null) {
        break missingId;
      }

      id = R.id.TextView06;
      TextView TextView06 = rootView.findViewById(id);
      if (TextView06 == null) {
        break missingId;
      }

      id = R.id.TextView07;
      TextView TextView07 = rootView.findViewById(id);
      if (TextView07 == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      // The assignment casts findViewById's result, so a plain ImageView under iv_qq would throw
      // ClassCastException rather than the missing-view NullPointerException.
      MaskableImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      MaskableImageView ivWeibo = rootView.findViewById(id);
      if (ivWeibo == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      MaskableImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.ll_qq;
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

      // Built only once all nine children are found; each field then holds a fixed reference for
      // the life of this holder.
      return new ViewOtherUnloginBinding((LinearLayout) rootView, TextView05, TextView06, TextView07,
          ivQq, ivWeibo, ivWeixin, llQq, llWeibo, llWeixin);
    }
    // id still holds the last id tried, which is the one whose lookup returned null;
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
