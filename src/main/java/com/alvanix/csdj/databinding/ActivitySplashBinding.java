/*
 * Wraps the activity_splash layout, with a LinearLayout root and two child views. inflate creates
 * the tree and hands it to bind, which fails with NullPointerException naming the first missing
 * id. Otherwise it returns a holder of final references whose root is returned by getRoot.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Despite the ll prefix, this field is a FrameLayout, so the view under ll_layout must be a
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout llLayout;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull FrameLayout llLayout) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llLayout = llLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; a parent is then added by
    // hand only when the flag is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If iv_bg is missing, id holds R.id.iv_bg at the break, and ll_layout is never looked up.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      FrameLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      return new ActivitySplashBinding((LinearLayout) rootView, ivBg, llLayout);
    }
    // The numeric id is turned into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
