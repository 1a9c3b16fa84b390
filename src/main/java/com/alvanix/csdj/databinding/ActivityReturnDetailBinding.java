/*
 * Gives typed access to thirty child views of the layout R.layout.activity_return_detail, which
 * sits under a LinearLayout root. Control runs one way: an inflate overload builds the tree, bind
 * looks up each child by id in a fixed order, and only a complete set reaches the private
 * constructor, which stores the references in final fields. The first absent id stops binding with
 * a NullPointerException that names it, so a returned binding never has a null field. Nothing is
 * cached or shared between instances, and each inflate call makes a new tree.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing this
 * layout's fields.
 */
public final class ActivityReturnDetailBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the given root to that type; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most constructor parameters share the TextView type, so swapping two arguments in bind's
   * constructor call would still compile but store a view under the wrong field; fields,
   * parameters and arguments are kept in one matching order.
   */
  @NonNull
  public final ImageButton ibtnToolbarBack;

  /**
   * Typed as RoundImageView, so the view found under iv_order_img must be that class or a
   * subclass; findViewById's result is cast to the local's declared type, and a view of another
   * class fails with ClassCastException during bind.
   */
  @NonNull
  public final RoundImageView ivOrderImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlGoods;

  /**
   * This field is a RelativeLayout bound from the id toolbar, so the layout must declare a
   * RelativeLayout or a subclass under that id.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvGoodSpec;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvShip;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrackNum;

  @NonNull
  public final TextView tvrejust;

  /**
   * Private; only bind calls it, after checking each of the thirty views against null, so these
   * assignments need no checks of their own.
   */
  private ActivityReturnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnToolbarBack, @NonNull RoundImageView ivOrderImg,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlGoods, @NonNull RelativeLayout toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvCancel, @NonNull TextView tvFlag, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodNum, @NonNull TextView tvGoodSpec, @NonNull TextView tvName,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderType, @NonNull TextView tvPay, @NonNull TextView tvPayNum,
      @NonNull TextView tvPhone, @NonNull TextView tvReason, @NonNull TextView tvRefundMoney,
      @NonNull TextView tvRefundTime, @NonNull TextView tvShip, @NonNull TextView tvShopPrice,
      @NonNull TextView tvStoreTitle, @NonNull TextView tvToolbarTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTrackNum, @NonNull TextView tvrejust) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ivOrderImg = ivOrderImg;
    this.llBottom = llBottom;
    this.rlBottom = rlBottom;
    this.rlGoods = rlGoods;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvFlag = tvFlag;
    this.tvGoodName = tvGoodName;
    this.tvGoodNum = tvGoodNum;
    this.tvGoodSpec = tvGoodSpec;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvPay = tvPay;
    this.tvPayNum = tvPayNum;
    this.tvPhone = tvPhone;
    this.tvReason = tvReason;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundTime = tvRefundTime;
    this.tvShip = tvShip;
    this.tvShopPrice = tvShopPrice;
    this.tvStoreTitle = tvStoreTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotal = tvTotal;
    this.tvTrackNum = tvTrackNum;
    this.tvrejust = tvrejust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view passed to bind, the LinearLayout at the top of the layout.
    return rootView;
  }

  @NonNull
  public static ActivityReturnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without a container's layout
    // params and left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout's own
    // root rather than the parent; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_return_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before any
    // binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is attached, so a missing child throws with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReturnDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block and skips the return; id then still holds the
    // identifier that failed, which the code after the block reports.
    missingId: {
      // The resource ids here mix snake_case (ibtn_toolbar_back, iv_order_img, tv_store_title,
      // tv_toolbar_title) with camelCase, while every field uses camelCase, so renaming an id in
      // the layout changes which R.id constant this method must read.
      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_order_img;
      RoundImageView ivOrderImg = rootView.findViewById(id);
      if (ivOrderImg == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlGoods;
      RelativeLayout rlGoods = rootView.findViewById(id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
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

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayNum;
      TextView tvPayNum = rootView.findViewById(id);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRefundMoney;
      TextView tvRefundMoney = rootView.findViewById(id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tvRefundTime;
      TextView tvRefundTime = rootView.findViewById(id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tvShip;
      TextView tvShip = rootView.findViewById(id);
      if (tvShip == null) {
        break missingId;
      }

      id = R.id.tvShopPrice;
      TextView tvShopPrice = rootView.findViewById(id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      TextView tvStoreTitle = rootView.findViewById(id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTrackNum;
      TextView tvTrackNum = rootView.findViewById(id);
      if (tvTrackNum == null) {
        break missingId;
      }

      // This is the last lookup. Because the order is fixed, a layout missing both tvTotal and
      // tvrejust produces an error that names tvTotal, which is checked earlier.
      id = R.id.tvrejust;
      TextView tvrejust = rootView.findViewById(id);
      if (tvrejust == null) {
        break missingId;
      }

      // Reached only once all thirty lookups succeed. The cast to LinearLayout is the one check on
      // the root itself and throws ClassCastException if the bound root is of another class.
      return new ActivityReturnDetailBinding((LinearLayout) rootView, ibtnToolbarBack, ivOrderImg,
          llBottom, rlBottom, rlGoods, toolbar, tvAddress, tvCancel, tvFlag, tvGoodName, tvGoodNum,
          tvGoodSpec, tvName, tvOrderNum, tvOrderStatus, tvOrderTime, tvOrderType, tvPay, tvPayNum,
          tvPhone, tvReason, tvRefundMoney, tvRefundTime, tvShip, tvShopPrice, tvStoreTitle,
          tvToolbarTitle, tvTotal, tvTrackNum, tvrejust);
    }
    // getResourceName gives the qualified name of the failing id, so a layout without tvReason,
    // for example, reports that entry name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
