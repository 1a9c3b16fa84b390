/*
 * Inflates and binds a bottom VIP layout whose only bound view is its LinearLayout root. The
 * inflate overloads build the tree from R.layout.layout_vip_bottom_changting and call bind. bind
 * does no child lookups: it checks the root for null and uses it both as getRoot() and as
 * llBottomVip.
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

import java.util.Objects;

public final class LayoutVipBottomChangtingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same instance that getRoot() returns, since bind assigns it from the root itself.
   */
  @NonNull
  public final LinearLayout llBottomVip;

  private LayoutVipBottomChangtingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomVip) {
    this.rootView = rootView;
    this.llBottomVip = llBottomVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBottomChangtingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBottomChangtingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params only. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_vip_bottom_changting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBottomChangtingBinding bind(@NonNull View rootView) {
    // No lookup can fail here, so the only explicit check is for a null root. It throws a
    // NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The root is cast rather than searched with findViewById. A non-LinearLayout root throws
    // ClassCastException.
    LinearLayout llBottomVip = (LinearLayout) rootView;

    return new LayoutVipBottomChangtingBinding((LinearLayout) rootView, llBottomVip);
  }
}
