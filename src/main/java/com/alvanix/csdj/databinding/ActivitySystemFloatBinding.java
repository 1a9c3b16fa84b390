/*
 * Wraps the activity_system_float layout, a LinearLayout root with one ImageView, as a typed
 * binding. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * iv_show. If the view is there, bind returns a binding that holds the root and that view. If not,
 * it throws a NullPointerException naming the missing ID.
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

import com.alvanix.csdj.R;

public final class ActivitySystemFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShow;

  private ActivitySystemFloatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShow) {
    this.rootView = rootView;
    this.ivShow = ivShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so layout
    // attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attachment happens at most once, through
    // addView below. The parent is still passed so the root gets layout parameters that suit it.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_system_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivShow = (ImageView) rootView.findViewById(R.id.iv_show);
      if (ivShow == null) {
        id = R.id.iv_show;
        break missingId;
      }
      return new ActivitySystemFloatBinding((LinearLayout) rootView, ivShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
