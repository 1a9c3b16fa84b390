/*
 * Binds a small layout whose LinearLayout root holds a SuperTextView and a status TextView,
 * resolving both by id in bind and failing with the missing id's name if either is absent.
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

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;

public final class ActivityChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SuperTextView comes from an external library, so the element with id btnOpen must have that
   * type or bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView btnOpen;

  @NonNull
  public final TextView tvOpenStatus;

  private ActivityChildBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView btnOpen,
      @NonNull TextView tvOpenStatus) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.tvOpenStatus = tvOpenStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_child, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOpen;
      SuperTextView btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.tvOpenStatus;
      TextView tvOpenStatus = rootView.findViewById(id);
      if (tvOpenStatus == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; if btnOpen is missing, tvOpenStatus is never
      // looked up.
      return new ActivityChildBinding((LinearLayout) rootView, btnOpen, tvOpenStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
