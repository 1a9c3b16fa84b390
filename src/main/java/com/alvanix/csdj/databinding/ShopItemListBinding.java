/*
 * Gives typed access to the shop_item_list layout: a LinearLayout row with a CheckBox, a
 * RoundImageView, a NumberAddSubView, a RelativeLayout and three TextViews. The inflate overloads
 * create the row and pass it to bind, and bind can also take a row inflated elsewhere. bind finds
 * each child under the root in field order and throws on the first id it cannot resolve, so a
 * built instance has every field filled.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.widget.NumberAddSubView;
import com.alvanix.ui.RoundImageView;

public final class ShopItemListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundImageView ivOrderImg;

  @NonNull
  public final NumberAddSubView numAddView;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodSpec;

  @NonNull
  public final TextView tvOrderPrice;

  private ShopItemListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RoundImageView ivOrderImg, @NonNull NumberAddSubView numAddView,
      @NonNull RelativeLayout rlGoods, @NonNull TextView tvGoodName, @NonNull TextView tvGoodSpec,
      @NonNull TextView tvOrderPrice) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivOrderImg = ivOrderImg;
    this.numAddView = numAddView;
    this.rlGoods = rlGoods;
    this.tvGoodName = tvGoodName;
    this.tvGoodSpec = tvGoodSpec;
    this.tvOrderPrice = tvOrderPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. Attaching follows only when
    // requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // R.id.checkbox is also looked up by ShopTitleListBinding. Each search is confined to its
      // own root, so the two layouts do not clash.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_order_img;
      RoundImageView ivOrderImg = rootView.findViewById(id);
      if (ivOrderImg == null) {
        break missingId;
      }

      id = R.id.numAddView;
      // The assignment casts to the NumberAddSubView type, so the view with this id in the layout
      // must be that class or a subclass, or a ClassCastException is thrown.
      NumberAddSubView numAddView = rootView.findViewById(id);
      if (numAddView == null) {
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

      id = R.id.tvGoodSpec;
      TextView tvGoodSpec = rootView.findViewById(id);
      if (tvGoodSpec == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      // It is reached only after all seven lookups returned non-null views.
      return new ShopItemListBinding((LinearLayout) rootView, checkbox, ivOrderImg, numAddView,
          rlGoods, tvGoodName, tvGoodSpec, tvOrderPrice);
    }
    // For example, if tvGoodSpec is absent while every earlier view exists, id equals
    // R.id.tvGoodSpec here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
