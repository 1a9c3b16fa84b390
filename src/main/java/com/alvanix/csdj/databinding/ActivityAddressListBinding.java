/*
 * Binds the activity_address_list layout: a LinearLayout root with a RelativeLayout toolbar, two
 * ImageButtons, a title TextView and a RecyclerRefreshViewWrapper. Instances come only from bind,
 * either directly or after inflate has built the view tree. bind checks all five children by ID
 * before it calls the private constructor. If one is absent, it throws a NullPointerException
 * naming that view's resource.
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

/**
 * A view binding for a layout resource file.
 */
@SuppressWarnings("unused")
public final class ActivityAddressListBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot. It is always the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton ibtnToolbarDesc;

  @NonNull
  public final RecyclerRefreshViewWrapper rvAddressList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibtnToolbarBack, @NonNull ImageButton ibtnToolbarDesc,
      @NonNull RecyclerRefreshViewWrapper rvAddressList, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.ibtnToolbarDesc = ibtnToolbarDesc;
    this.rvAddressList = rvAddressList;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's own root, sized with
    // the parent's layout params if a parent is given.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    // addView on a null parent throws, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a break out of the block can report which ID was missing.
    int id;
    missingId: {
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

      id = R.id.rvAddressList;
      // The wrapper is found by ID like any other view. Its type must match the layout's declared
      // class, or the assignment fails with ClassCastException.
      RecyclerRefreshViewWrapper rvAddressList = rootView.findViewById(id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Only reached when none of the five lookups returned null.
      return new ActivityAddressListBinding((LinearLayout) rootView, ibtnToolbarBack,
          ibtnToolbarDesc, rvAddressList, toolbar, tvToolbarTitle);
    }
    // getResourceName gives the readable entry name, for example rvAddressList when the list
    // wrapper is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
