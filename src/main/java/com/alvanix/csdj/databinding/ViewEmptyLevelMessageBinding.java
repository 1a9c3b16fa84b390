/*
 * Wraps the view_empty_level_message layout, whose FrameLayout root is exposed both by getRoot and
 * as the field llBg. bind does no id lookups; it only checks for a null root and casts it.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ViewEmptyLevelMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llBg;

  private ViewEmptyLevelMessageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llBg) {
    this.rootView = rootView;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyLevelMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyLevelMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_level_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyLevelMessageBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llBg is the root itself, so changes through llBg and getRoot affect the same FrameLayout. A
    // root of another type throws ClassCastException.
    FrameLayout llBg = (FrameLayout) rootView;

    return new ViewEmptyLevelMessageBinding((FrameLayout) rootView, llBg);
  }
}
