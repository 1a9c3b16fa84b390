/*
 * Binds the activity_menu_zhimingdj layout, whose root is a LinearLayout, to fields for its
 * LoadingLayout, its HLYRecyclerView and its rv_biaoqian RecyclerView. The inflate overloads
 * create the tree and delegate to bind. bind resolves the three ids in order and either returns a
 * filled binding or throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityMenuZhimingdjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout lodinglayout;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvBiaoqian;

  private ActivityMenuZhimingdjBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMenuZhimingdjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuZhimingdjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout params from that parent. The
    // root is added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu_zhimingdj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuZhimingdjBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return. Reaching the lines after the block
    // therefore means a lookup failed and id holds that view's id.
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

      return new ActivityMenuZhimingdjBinding((LinearLayout) rootView, lodinglayout, recyclerView,
          rvBiaoqian);
    }
    // getResourceName turns the int id into its full resource name, so the error names the view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
