/*
 * Binds a layout whose root is a LinearLayout and exposes that root a second time as the
 * llBottomSVip field. bind performs no child lookups; it checks the root and casts it.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class LayoutVipBottomSvipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomSVip;

  private LayoutVipBottomSvipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomSVip) {
    this.rootView = rootView;
    this.llBottomSVip = llBottomSVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBottomSvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBottomSvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_bottom_svip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBottomSvipBinding bind(@NonNull View rootView) {
    // This explicit null check produces a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as llBottomSVip, so this field and getRoot return the same object. A
    // root that is not a LinearLayout throws ClassCastException.
    LinearLayout llBottomSVip = (LinearLayout) rootView;

    return new LayoutVipBottomSvipBinding((LinearLayout) rootView, llBottomSVip);
  }
}
