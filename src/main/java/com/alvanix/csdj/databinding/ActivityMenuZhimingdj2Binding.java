/*
 * Binds the views of the activity_menu_zhimingdj2 layout to final fields: a LinearLayout root
 * holding a LoadingLayout, an HLYRecyclerView, a RadioGroup and four RadioButtons. The inflate
 * overloads build the tree and pass its root to bind. bind checks the seven ids in turn and stops
 * at the first one that findViewById cannot resolve.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Each instance is fixed after construction. The fields keep the views found by bind, and getRoot
 * returns the LinearLayout they were found under.
 */
public final class ActivityMenuZhimingdj2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout lodinglayout;

  @NonNull
  public final HLYRecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RadioButton tvOne;

  @NonNull
  public final RadioButton tvPopularity;

  @NonNull
  public final RadioButton tvThree;

  @NonNull
  public final RadioButton tvTwo;

  private ActivityMenuZhimingdj2Binding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout lodinglayout, @NonNull HLYRecyclerView recyclerView,
      @NonNull RadioGroup rgType, @NonNull RadioButton tvOne, @NonNull RadioButton tvPopularity,
      @NonNull RadioButton tvThree, @NonNull RadioButton tvTwo) {
    this.rootView = rootView;
    this.lodinglayout = lodinglayout;
    this.recyclerView = recyclerView;
    this.rgType = rgType;
    this.tvOne = tvOne;
    this.tvPopularity = tvPopularity;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuZhimingdj2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuZhimingdj2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the root by hand means the returned view
    // is the inflated layout itself, not the parent. bind relies on that when it casts the view to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_menu_zhimingdj2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuZhimingdj2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, lodinglayout first and tv_two last. If both rg_type and
    // tv_one are absent, only rg_type is reported, because the block is left at the first null.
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

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_one;
      RadioButton tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      RadioButton tvPopularity = rootView.findViewById(id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tv_three;
      RadioButton tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      RadioButton tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type ends in a
      // ClassCastException here rather than the missing-view error.
      return new ActivityMenuZhimingdj2Binding((LinearLayout) rootView, lodinglayout, recyclerView,
          rgType, tvOne, tvPopularity, tvThree, tvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
