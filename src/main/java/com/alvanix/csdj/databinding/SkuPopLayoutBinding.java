/*
 * Gives typed access to the sku_pop_layout layout, whose FrameLayout root holds an image, a
 * LinearLayout, a NumberAddSubView and five TextViews. Callers inflate it through an inflate
 * overload, which ends in bind, or pass an existing root to bind. bind searches the root for each
 * required child in field order and throws at the first missing id, so every field of a returned
 * instance is set.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.widget.NumberAddSubView;
import com.alvanix.ui.RoundImageView;

public final class SkuPopLayoutBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout; bind casts to that type, so a
   * LinearLayout root would throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivChooseImg;

  @NonNull
  public final LinearLayout layoutSku;

  @NonNull
  public final NumberAddSubView numControl;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvToBuy;

  private SkuPopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivChooseImg, @NonNull LinearLayout layoutSku,
      @NonNull NumberAddSubView numControl, @NonNull TextView tvAddCart,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodPrice, @NonNull TextView tvStock,
      @NonNull TextView tvToBuy) {
    this.rootView = rootView;
    this.ivChooseImg = ivChooseImg;
    this.layoutSku = layoutSku;
    this.numControl = numControl;
    this.tvAddCart = tvAddCart;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.tvStock = tvStock;
    this.tvToBuy = tvToBuy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies the root's LayoutParams; addView below attaches it, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.sku_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuPopLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_choose_img;
      RoundImageView ivChooseImg = rootView.findViewById(id);
      if (ivChooseImg == null) {
        break missingId;
      }

      id = R.id.layoutSku;
      LinearLayout layoutSku = rootView.findViewById(id);
      if (layoutSku == null) {
        break missingId;
      }

      id = R.id.num_control;
      // The generic findViewById casts to NumberAddSubView on assignment, so a view of an
      // unrelated class under this id throws rather than returning null.
      NumberAddSubView numControl = rootView.findViewById(id);
      if (numControl == null) {
        break missingId;
      }

      id = R.id.tvAddCart;
      TextView tvAddCart = rootView.findViewById(id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tvGoodName;
      // R.id.tvGoodName is also used by ShopItemListBinding. Lookups are scoped to this root, so
      // the shared id finds only this layout's view.
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvGoodPrice;
      TextView tvGoodPrice = rootView.findViewById(id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvToBuy;
      TextView tvToBuy = rootView.findViewById(id);
      if (tvToBuy == null) {
        break missingId;
      }

      // It is reached only after all eight lookups succeeded, so the constructor gets no nulls.
      return new SkuPopLayoutBinding((FrameLayout) rootView, ivChooseImg, layoutSku, numControl,
          tvAddCart, tvGoodName, tvGoodPrice, tvStock, tvToBuy);
    }
    // If, say, only tvStock were missing, the first six checks would pass, id would be
    // R.id.tvStock here, and the message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
