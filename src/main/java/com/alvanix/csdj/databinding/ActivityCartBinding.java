/*
 * Binds a layout with a LinearLayout root. It contains a RelativeLayout toolbar with two image
 * buttons and a title, a SmartRefreshLayout around a RecyclerView, an empty-state group with an
 * image and tip text, and a bottom row with a select-all checkbox and text views. Inflation and
 * binding follow the same path as the other bindings in this package: inflate builds the tree,
 * bind resolves every child by id, and the first absent id aborts binding with an exception
 * carrying its name.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;

public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxAll;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarDesc;

  @NonNull
  public final ImageView iv1;

  /**
   * The layout must contain llnone whatever its visibility, because its absence fails binding
   * instead of leaving this field null.
   */
  @NonNull
  public final LinearLayout llnone;

  /**
   * Comes from an external library, so the element with id refreshLayout must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCartList;

  /**
   * Typed as a plain RelativeLayout, so callers get only RelativeLayout methods on the element
   * with id toolbar.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Takes the views in the same order bind resolves them; a change to this parameter list must be
   * matched in the call at the end of bind.
   */
  private ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxAll,
      @NonNull ImageButton ibtnToolbarBack, @NonNull ImageButton ibtnToolbarDesc,
      @NonNull ImageView iv1, @NonNull LinearLayout llnone, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCartList, @NonNull RelativeLayout toolbar, @NonNull TextView tvAll,
      @NonNull TextView tvEmptyTip, @NonNull TextView tvFlag, @NonNull TextView tvOrderPay,
      @NonNull TextView tvPrice, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.checkboxAll = checkboxAll;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarDesc = ibtnToolbarDesc;
    this.iv1 = iv1;
    this.llnone = llnone;
    this.refreshLayout = refreshLayout;
    this.rvCartList = rvCartList;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvEmptyTip = tvEmptyTip;
    this.tvFlag = tvFlag;
    this.tvOrderPay = tvOrderPay;
    this.tvPrice = tvPrice;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the root is added at most once, through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so that the error path reports exactly the one that
    // failed.
    int id;
    missingId: {
      id = R.id.checkbox_all;
      CheckBox checkboxAll = rootView.findViewById(id);
      if (checkboxAll == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_desc;
      ImageButton ibtnToolbarDesc = rootView.findViewById(id);
      if (ibtnToolbarDesc == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.llnone;
      LinearLayout llnone = rootView.findViewById(id);
      if (llnone == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCartList;
      RecyclerView rvCartList = rootView.findViewById(id);
      if (rvCartList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvEmptyTip;
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvOrderPay;
      TextView tvOrderPay = rootView.findViewById(id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Last lookup. If several ids are missing, only the first in this order is reported, so
      // tv_toolbar_title is named only when all earlier ids exist.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Casting the root can still throw ClassCastException if the layout's top element is not a
      // LinearLayout, even though every child was found.
      return new ActivityCartBinding((LinearLayout) rootView, checkboxAll, ibtnToolbarBack,
          ibtnToolbarDesc, iv1, llnone, refreshLayout, rvCartList, toolbar, tvAll, tvEmptyTip,
          tvFlag, tvOrderPay, tvPrice, tvToolbarTitle);
    }
    // Only a break reaches this point, so id is never an id whose lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
