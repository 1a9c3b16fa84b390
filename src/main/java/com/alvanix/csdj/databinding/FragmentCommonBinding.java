/*
 * Binds the fragment_common layout, whose RelativeLayout root holds an empty ImageView, a
 * RecyclerView and a TintToolbar. inflate produces the tree and forwards it to bind, which finds
 * the three views in that order and only then builds the binding, so an instance never carries a
 * null view.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bilibili.magicasakura.widgets.TintToolbar;
import com.alvanix.csdj.R;

public final class FragmentCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TintToolbar toolbar;

  private FragmentCommonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView empty,
      @NonNull RecyclerView recyclerview, @NonNull TintToolbar toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; the parent, if
    // any, only supplies layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Lookups go empty, recyclerview, toolbar, and the first one missing decides the reported id;
    // a layout lacking both recyclerview and toolbar reports recyclerview.
    missingId: {
      id = R.id.empty;
      ImageView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TintToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after the lookups, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new FragmentCommonBinding((RelativeLayout) rootView, empty, recyclerview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
