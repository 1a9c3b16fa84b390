/*
 * Binds the activity_order_detail layout, whose LinearLayout root holds nineteen views found by
 * ID: a back ImageButton, two RelativeLayouts (rlBottom and toolbar), the rvOrder RecyclerView and
 * fifteen TextViews. The inflate overloads create the view tree and delegate to bind, which
 * resolves the views in the same order the fields are declared and stops with an exception at the
 * first one absent. Callers then read the public final fields; nothing here sets text or listeners
 * on them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private, so the only way to the root is getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvOrder;

  /**
   * Typed as a plain RelativeLayout rather than a Toolbar widget, so toolbar-specific methods are
   * not available on it.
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
  public final TextView tvShip;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTrackNum;

  /**
   * Only bind calls this, after confirming each of the nineteen views exists; the argument order
   * must match the order bind passes them, since many share the TextView type and a swapped pair
   * would still compile.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnToolbarBack, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvOrder, @NonNull RelativeLayout toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvCancel, @NonNull TextView tvFlag, @NonNull TextView tvName,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderType, @NonNull TextView tvPay, @NonNull TextView tvPayNum,
      @NonNull TextView tvPhone, @NonNull TextView tvShip, @NonNull TextView tvStoreTitle,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvTrackNum) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.rlBottom = rlBottom;
    this.rvOrder = rvOrder;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvPay = tvPay;
    this.tvPayNum = tvPayNum;
    this.tvPhone = tvPhone;
    this.tvShip = tvShip;
    this.tvStoreTitle = tvStoreTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTrackNum = tvTrackNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // with true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that, when break leaves the block, it still holds the
    // ID whose lookup returned null.
    missingId: {
      id = R.id.ibtn_toolbar_back;
      // Searches rootView itself and its descendants; a match of a class other than ImageButton
      // throws ClassCastException on this assignment.
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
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

      id = R.id.tvShip;
      TextView tvShip = rootView.findViewById(id);
      if (tvShip == null) {
        break missingId;
      }

      // The ID must belong to a view inside this layout; an ID that exists only in another layout
      // still compiles but fails the lookup here.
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

      id = R.id.tvTrackNum;
      TextView tvTrackNum = rootView.findViewById(id);
      if (tvTrackNum == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, ibtnToolbarBack, rlBottom,
          rvOrder, toolbar, tvAddress, tvCancel, tvFlag, tvName, tvOrderNum, tvOrderStatus,
          tvOrderTime, tvOrderType, tvPay, tvPayNum, tvPhone, tvShip, tvStoreTitle, tvToolbarTitle,
          tvTrackNum);
    }
    // getResourceName turns the int ID into its package:type/name form, so a missing tvShip yields
    // a message ending in id/tvShip instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
