/*
 * Binds the detail_top_list layout, exposing its LinearLayout root and the tv_store_title
 * TextView. inflate creates the views and hands the root to bind, which requires that TextView and
 * otherwise throws a NullPointerException naming its resource.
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

public final class DetailTopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStoreTitle;

  private DetailTopListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStoreTitle) {
    this.rootView = rootView;
    this.tvStoreTitle = tvStoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params while inflating; the root is attached with addView only if
   * attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static DetailTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTopListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the missing one.
    int id;
    missingId: {
      id = R.id.tv_store_title;
      TextView tvStoreTitle = rootView.findViewById(id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      // The cast comes after the lookup: a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new DetailTopListBinding((LinearLayout) rootView, tvStoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
