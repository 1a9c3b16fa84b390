/*
 * Binds the layout_check_dialog layout, whose root is a LinearLayout, to two image views. imTop is
 * a QMUIRadiusImageView from the QMUI library, and tvDismiss is an ImageView. bind finds both by
 * id and returns a holder only if both exist. Otherwise it throws NullPointerException naming the
 * missing id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.alvanix.csdj.R;

public final class LayoutCheckDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imTop;

  /**
   * Typed as ImageView, so the view with id tvDismiss must be an ImageView or a subclass of it, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvDismiss;

  private LayoutCheckDialogBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView imTop, @NonNull ImageView tvDismiss) {
    this.rootView = rootView;
    this.imTop = imTop;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine unless attachToParent is true, in which case addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // imTop is looked up before tvDismiss, so if both are missing the message names only imTop.
    missingId: {
      id = R.id.imTop;
      QMUIRadiusImageView imTop = rootView.findViewById(id);
      if (imTop == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      ImageView tvDismiss = rootView.findViewById(id);
      if (tvDismiss == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, otherwise ClassCastException.
      return new LayoutCheckDialogBinding((LinearLayout) rootView, imTop, tvDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
