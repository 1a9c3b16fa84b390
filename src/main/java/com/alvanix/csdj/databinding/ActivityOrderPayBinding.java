/*
 * Holds the LinearLayout root of activity_order_pay and eleven views found in it by ID: an
 * ImageButton, three RelativeLayouts (rlHasAddress, rlHasedAddress and toolbar), a
 * RecyclerRefreshViewWrapper list and six TextViews. inflate builds the tree and passes it to
 * bind; bind, also callable on an existing tree, resolves each view in turn and throws on the
 * first absent one, so a returned object has every field set.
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
import com.alvanix.kekedj.ui.module.main.shop.widget.RecyclerRefreshViewWrapper;

public final class ActivityOrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final RelativeLayout rlHasAddress;

  /**
   * A separate view from rlHasAddress with its own ID; bind requires both to be present.
   */
  @NonNull
  public final RelativeLayout rlHasedAddress;

  /**
   * Typed as the custom RecyclerRefreshViewWrapper, so the view under rvOrderList must be of that
   * class or the lookup throws ClassCastException.
   */
  @NonNull
  public final RecyclerRefreshViewWrapper rvOrderList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private; bind supplies the arguments in field order, and since six are TextViews, a swapped
   * pair would compile and bind the wrong views.
   */
  private ActivityOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnToolbarBack, @NonNull RelativeLayout rlHasAddress,
      @NonNull RelativeLayout rlHasedAddress, @NonNull RecyclerRefreshViewWrapper rvOrderList,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAddress, @NonNull TextView tvFlag,
      @NonNull TextView tvPay, @NonNull TextView tvPerson, @NonNull TextView tvPrice,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.rlHasAddress = rlHasAddress;
    this.rlHasedAddress = rlHasedAddress;
    this.rvOrderList = rvOrderList;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvFlag = tvFlag;
    this.tvPay = tvPay;
    this.tvPerson = tvPerson;
    this.tvPrice = tvPrice;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, not parent; parent, if any, only gives
    // the root its layout parameters.
    View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup, break exits this block with id still set to that view's ID, skipping the
    // constructor.
    missingId: {
      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.rlHasAddress;
      RelativeLayout rlHasAddress = rootView.findViewById(id);
      if (rlHasAddress == null) {
        break missingId;
      }

      id = R.id.rlHasedAddress;
      RelativeLayout rlHasedAddress = rootView.findViewById(id);
      if (rlHasedAddress == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      // A view under this ID of another class throws ClassCastException on assignment, before the
      // null check.
      RecyclerRefreshViewWrapper rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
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

      id = R.id.tvFlag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Casts the root, so bind accepts only a LinearLayout here.
      return new ActivityOrderPayBinding((LinearLayout) rootView, ibtnToolbarBack, rlHasAddress,
          rlHasedAddress, rvOrderList, toolbar, tvAddress, tvFlag, tvPay, tvPerson, tvPrice,
          tvToolbarTitle);
    }
    // Example: if tvPerson is absent while the earlier views exist, the exception message ends
    // with id/tvPerson.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
