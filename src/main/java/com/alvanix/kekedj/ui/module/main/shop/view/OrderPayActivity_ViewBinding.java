/*
 * Connects OrderPayActivity's annotated fields to the views in its layout and routes clicks to
 * onViewClicked. The constructor looks each view up by id and casts it to the field's type. It
 * keeps the four clickable views so that unbind can detach their listeners; unbind clears the
 * fields and listeners and may run only once.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.widget.RecyclerRefreshViewWrapper;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View viewIbtnToolbarBack;

  private View viewRlHasAddress;

  private View viewRlHasedAddress;

  private View viewTvPay;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when binding
   * happens.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every bound id must exist in activity_order_pay.
    view = Utils.findRequiredView(source, R.id.ibtn_toolbar_back, "field 'ibtnToolbarBack' and method 'onViewClicked'");
    target.ibtnToolbarBack = Utils.castView(view, R.id.ibtn_toolbar_back, "field 'ibtnToolbarBack'", ImageButton.class);
    viewIbtnToolbarBack = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.alvanix.R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rvOrderList, "field 'rvOrderList'", RecyclerRefreshViewWrapper.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tvFlag, "field 'tvFlag'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlHasAddress, "field 'rlHasAddress' and method 'onViewClicked'");
    target.rlHasAddress = Utils.castView(view, R.id.rlHasAddress, "field 'rlHasAddress'", RelativeLayout.class);
    viewRlHasAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHasedAddress, "field 'rlHasedAddress' and method 'onViewClicked'");
    target.rlHasedAddress = Utils.castView(view, R.id.rlHasedAddress, "field 'rlHasedAddress'", RelativeLayout.class);
    viewRlHasedAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay text has no field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onViewClicked'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnToolbarBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.rvOrderList = null;
    target.tvFlag = null;
    target.tvPrice = null;
    target.tvPerson = null;
    target.tvAddress = null;
    target.rlHasAddress = null;
    target.rlHasedAddress = null;

    // Listeners are removed so the views no longer reference the activity through the click
    // callbacks.
    viewIbtnToolbarBack.setOnClickListener(null);
    viewIbtnToolbarBack = null;
    viewRlHasAddress.setOnClickListener(null);
    viewRlHasAddress = null;
    viewRlHasedAddress.setOnClickListener(null);
    viewRlHasedAddress = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
