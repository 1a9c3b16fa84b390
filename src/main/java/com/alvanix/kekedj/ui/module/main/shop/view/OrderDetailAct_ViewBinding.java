/*
 * Wires OrderDetailAct's view fields to the views in its layout. Clicks on the back button, tvPay
 * and tvCancel all go to the activity's single onViewClicked method, which tells them apart by the
 * View it receives. The one-argument constructor looks the views up under the window's decor view,
 * while the two-argument one does the work for any root. Each lookup throws, naming the field, if
 * its id is missing or the view has the wrong type. unbind clears the fields and the three click
 * listeners, and a second call throws.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvanix.csdj.R;

public class OrderDetailAct_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and later uses that null to detect a repeated
   * unbind.
   */
  private OrderDetailAct target;

  /**
   * The three clickable views are kept here so that unbind can still remove their listeners after
   * it has nulled the target's fields.
   */
  private View ibtnToolbarBackView;
  private View tvPayView;
  private View tvCancelView;

  public OrderDetailAct_ViewBinding(OrderDetailAct target) {
    // The decor view is the root of the whole window, so the activity's layout must already be
    // inflated when this runs, such as after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailAct_ViewBinding(final OrderDetailAct target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are two steps so that the same raw view can fill the field and also
    // receive the listener; the description string goes into the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.ibtn_toolbar_back, "field 'ibtnToolbarBack' and method 'onViewClicked'");
    target.ibtnToolbarBack = Utils.castView(view, R.id.ibtn_toolbar_back, "field 'ibtnToolbarBack'", ImageButton.class);
    ibtnToolbarBackView = view;
    // DebouncingOnClickListener drops repeated clicks until it re-enables on a later main-thread
    // pass, so a fast double tap on back, pay or cancel reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // This id comes from com.alvanix.R rather than com.alvanix.csdj.R, so the layout must contain the
    // view under that package's id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.alvanix.R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvShip = Utils.findRequiredViewAsType(source, R.id.tvShip, "field 'tvShip'", TextView.class);
    target.tvTrackNum = Utils.findRequiredViewAsType(source, R.id.tvTrackNum, "field 'tvTrackNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tvPayNum, "field 'tvPayNum'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tvFlag, "field 'tvFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailAct target = this.target;
    // Any call after the first throws, because the first call nulled the target field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnToolbarBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvShip = null;
    target.tvTrackNum = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderType = null;
    target.tvPayNum = null;
    target.tvFlag = null;
    target.tvPay = null;
    target.tvCancel = null;
    target.rvOrder = null;
    target.tvStoreTitle = null;
    target.tvOrderStatus = null;
    target.rlBottom = null;

    // Listeners are removed through the kept views rather than through the target, because the
    // target's fields were already set to null just above.
    ibtnToolbarBackView.setOnClickListener(null);
    ibtnToolbarBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
