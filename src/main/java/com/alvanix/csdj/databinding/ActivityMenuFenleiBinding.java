/*
 * Binds the activity_menu_fenlei layout, exposing its LinearLayout root, a LoadingLayout and two
 * recycler views: one of the library type HLYRecyclerView and one standard RecyclerView. Both
 * inflate overloads end in bind, which looks up lodinglayout, recyclerView and rv_biaoqian in that
 * order. It builds the instance only when all three are found; otherwise the first missing id is
 * named in a NullPointerException.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;
import com.weavey.loading.lib.LoadingLayout;

public final class ActivityMenuFenleiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout lodinglayout;

  /**
   * Declared as HLYRecyclerView, so the view under the recyclerView id must be of that class; a
   * view of another class with that id fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvBiaoqian;

  private ActivityMenuFenleiBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout lodinglayout, @NonNull HLYRecyclerView recyclerView,
      @NonNull RecyclerView rvBiaoqian) {
    this.rootView = rootView;
    this.lodinglayout = lodinglayout;
    this.recyclerView = recyclerView;
    this.rvBiaoqian = rvBiaoqian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuFenleiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuFenleiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root even when a parent is passed; that parent only
    // provides layout params, and the attaching step that follows needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_menu_fenlei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuFenleiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If both lodinglayout and rv_biaoqian are missing, the message names lodinglayout, the first
    // lookup to fail.
    missingId: {
      id = R.id.lodinglayout;
      LoadingLayout lodinglayout = (LoadingLayout) rootView.findViewById(id);
      if (lodinglayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HLYRecyclerView recyclerView = (HLYRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_biaoqian;
      RecyclerView rvBiaoqian = (RecyclerView) rootView.findViewById(id);
      if (rvBiaoqian == null) {
        break missingId;
      }

      return new ActivityMenuFenleiBinding((LinearLayout) rootView, lodinglayout, recyclerView,
          rvBiaoqian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
