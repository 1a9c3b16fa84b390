/*
 * Binds the fragment_menu_college layout, whose LinearLayout root holds three required views: a
 * LoadingLayout, an HLYRecyclerView and a plain RecyclerView. bind looks them up by ID in that
 * order and builds the binding, while inflate creates the layout first and optionally adds it to a
 * parent. The two list fields use different classes: recyclerView is an HLYRecyclerView and
 * rvBiaoqian is a RecyclerView.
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

public final class FragmentMenuCollegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout lodinglayout;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvBiaoqian;

  private FragmentMenuCollegeBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMenuCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_menu_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuCollegeBinding bind(@NonNull View rootView) {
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

      // Looked up after recyclerView, so a layout lacking both is reported as missing
      // recyclerView.
      id = R.id.rv_biaoqian;
      RecyclerView rvBiaoqian = rootView.findViewById(id);
      if (rvBiaoqian == null) {
        break missingId;
      }

      return new FragmentMenuCollegeBinding((LinearLayout) rootView, lodinglayout, recyclerView,
          rvBiaoqian);
    }
    // id still holds the last ID tried, which is the one that failed, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
