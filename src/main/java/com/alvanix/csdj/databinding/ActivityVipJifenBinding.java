/*
 * Binds the VIP jifen layout: two ImageViews, a RecyclerView and three TextViews. inflate creates
 * the tree from R.layout.activity_vip_jifen and hands its root to bind. bind checks each id in
 * order and fails with a NullPointerException naming the first id that is absent.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityVipJifenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJifenLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChongzhi;

  @NonNull
  public final TextView tvJifen;

  @NonNull
  public final TextView tvZongjifen;

  private ActivityVipJifenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJifenLogo,
      @NonNull ImageView ivLogo, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChongzhi, @NonNull TextView tvJifen, @NonNull TextView tvZongjifen) {
    this.rootView = rootView;
    this.ivJifenLogo = ivJifenLogo;
    this.ivLogo = ivLogo;
    this.recyclerView = recyclerView;
    this.tvChongzhi = tvChongzhi;
    this.tvJifen = tvJifen;
    this.tvZongjifen = tvZongjifen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipJifenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipJifenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, while the parent, if any, still
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_vip_jifen, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipJifenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_jifen_logo;
      ImageView ivJifenLogo = rootView.findViewById(id);
      if (ivJifenLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, so renaming it in the layout
      // means updating this reference too.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_chongzhi;
      TextView tvChongzhi = rootView.findViewById(id);
      if (tvChongzhi == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      TextView tvJifen = rootView.findViewById(id);
      if (tvJifen == null) {
        break missingId;
      }

      id = R.id.tv_zongjifen;
      TextView tvZongjifen = rootView.findViewById(id);
      if (tvZongjifen == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all six lookups succeed.
      return new ActivityVipJifenBinding((LinearLayout) rootView, ivJifenLogo, ivLogo, recyclerView,
          tvChongzhi, tvJifen, tvZongjifen);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
