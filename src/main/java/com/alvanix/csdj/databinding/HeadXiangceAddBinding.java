/*
 * Wraps the head_xiangce_add layout, whose LinearLayout root has no child views bound, so the
 * binding only exposes that root through getRoot. Both inflate overloads end in bind, which
 * rejects null and casts.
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

public final class HeadXiangceAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeadXiangceAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadXiangceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadXiangceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since attaching happens through
    // parent.addView.
    View root = inflater.inflate(R.layout.head_xiangce_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadXiangceAddBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, a null root is rejected explicitly with the message
    // rootView; a root that is not a LinearLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeadXiangceAddBinding((LinearLayout) rootView);
  }
}
