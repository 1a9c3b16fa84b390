/*
 * Wraps the content_ke_ke_dj layout, whose root RelativeLayout is the only view exposed, so both
 * fields refer to one object. inflate builds the layout and bind casts the root; no child lookup
 * is needed, so there is no missing-id path.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ContentKeKeDjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentKeKeDj;

  private ContentKeKeDjBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentKeKeDj) {
    this.rootView = rootView;
    this.contentKeKeDj = contentKeKeDj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentKeKeDjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentKeKeDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_ke_ke_dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root is rejected up front with a NullPointerException whose message is just the
   * parameter name; a root of another type then fails the RelativeLayout cast.
   */
  @NonNull
  public static ContentKeKeDjBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout contentKeKeDj = (RelativeLayout) rootView;

    return new ContentKeKeDjBinding((RelativeLayout) rootView, contentKeKeDj);
  }
}
