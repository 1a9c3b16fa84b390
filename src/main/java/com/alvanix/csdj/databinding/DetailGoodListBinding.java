/*
 * Gives typed access to the detail_good_list layout: a LinearLayout root holding a RoundImageView,
 * a bottom LinearLayout, a RelativeLayout and six TextViews. inflate builds the views from the
 * layout, and bind resolves each of the nine children by id, constructing the holder only after
 * every lookup succeeds. The first child found missing is reported by resource name in a
 * NullPointerException.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class DetailGoodListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivOrderImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvGoodSpec;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvrejust;

  private DetailGoodListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivOrderImg, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlGoods, @NonNull TextView tvGoodName, @NonNull TextView tvGoodNum,
      @NonNull TextView tvGoodSpec, @NonNull TextView tvShopPrice, @NonNull TextView tvTotal,
      @NonNull TextView tvrejust) {
    this.rootView = rootView;
    this.ivOrderImg = ivOrderImg;
    this.llBottom = llBottom;
    this.rlGoods = rlGoods;
    this.tvGoodName = tvGoodName;
    this.tvGoodNum = tvGoodNum;
    this.tvGoodSpec = tvGoodSpec;
    this.tvShopPrice = tvShopPrice;
    this.tvTotal = tvTotal;
    this.tvrejust = tvrejust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so parent only shapes layout params; the
   * root is added afterwards when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DetailGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailGoodListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the missing one.
    int id;
    // Children are looked up in a fixed order, from iv_order_img through tvrejust, and id is
    // reassigned before each one; if tvGoodNum and tvTotal are both absent, the block is left with
    // id at tvGoodNum and that name is reported.
    missingId: {
      id = R.id.iv_order_img;
      // findViewById searches the root and its descendants; a view with this id but of another
      // type would fail the assignment cast rather than the null check.
      RoundImageView ivOrderImg = rootView.findViewById(id);
      if (ivOrderImg == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlGoods;
      RelativeLayout rlGoods = rootView.findViewById(id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.tvGoodName;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvGoodNum;
      TextView tvGoodNum = rootView.findViewById(id);
      if (tvGoodNum == null) {
        break missingId;
      }

      id = R.id.tvGoodSpec;
      TextView tvGoodSpec = rootView.findViewById(id);
      if (tvGoodSpec == null) {
        break missingId;
      }

      id = R.id.tvShopPrice;
      TextView tvShopPrice = rootView.findViewById(id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvrejust;
      TextView tvrejust = rootView.findViewById(id);
      if (tvrejust == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine children were found, so a wrong
      // root type surfaces as ClassCastException rather than a missing-id error.
      return new DetailGoodListBinding((LinearLayout) rootView, ivOrderImg, llBottom, rlGoods,
          tvGoodName, tvGoodNum, tvGoodSpec, tvShopPrice, tvTotal, tvrejust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
