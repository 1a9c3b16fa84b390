/*
 * Connects the activity_menu_zhuanji layout to a binding with fields for its LoadingLayout, its
 * HLYRecyclerView and its rv_biaoqian RecyclerView, under a LinearLayout root. Callers use an
 * inflate overload to create the tree, or call bind if they already hold it. Both paths end in
 * bind, which resolves the three ids in order and fails on the first one that is absent.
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

/**
 * Fields are set once in the private constructor, and only bind calls it. Every instance therefore
 * holds non-null views found under one root.
 */
public final class ActivityMenuZhuanjiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout lodinglayout;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvBiaoqian;

  private ActivityMenuZhuanjiBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMenuZhuanjiBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuZhuanjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menu_zhuanji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuZhuanjiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lodinglayout;
      LoadingLayout lodinglayout = rootView.findViewById(id);
      if (lodinglayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HLYRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_biaoqian;
      RecyclerView rvBiaoqian = rootView.findViewById(id);
      if (rvBiaoqian == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so each field's view may sit at
      // any depth in the layout.
      return new ActivityMenuZhuanjiBinding((LinearLayout) rootView, lodinglayout, recyclerView,
          rvBiaoqian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
