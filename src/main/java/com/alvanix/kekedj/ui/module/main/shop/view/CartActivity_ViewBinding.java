/*
 * Binds CartActivity's view fields to views found under a root view, and sends clicks on four
 * views (back, delete, select-all and checkout) to onViewClicked. The one-argument constructor
 * uses the window's decor view as that root. The four clickable views are kept in fields so unbind
 * can detach their listeners. unbind clears every bound field and listener and works only once,
 * because a second call throws IllegalStateException.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvanix.csdj.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can remove it.
   */
  private View view7f0a04bf;
  private View view7f0a04c0;
  private View view7f0a0264;
  private View view7f0a0e0b;

  public CartActivity_ViewBinding(CartActivity target) {
    // Uses the activity's whole window as the root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws at once, with a message naming the field and handler that needed it.
    view = Utils.findRequiredView(source, R.id.ibtn_toolbar_back, "field 'ibtnToolbarBack' and method 'onViewClicked'");
    target.ibtnToolbarBack = Utils.castView(view, R.id.ibtn_toolbar_back, "field 'ibtnToolbarBack'", ImageButton.class);
    view7f0a04bf = view;
    // ButterKnife's debouncing listener drops a click that comes while an earlier one is still
    // pending, then calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_toolbar_desc, "field 'ibtnToolbarDesc' and method 'onViewClicked'");
    target.ibtnToolbarDesc = Utils.castView(view, R.id.ibtn_toolbar_desc, "field 'ibtnToolbarDesc'", ImageButton.class);
    view7f0a04c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar's id comes from a different R class than the other views.
    target.toolbar = Utils.findRequiredViewAsType(source, com.alvanix.R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvCartList = Utils.findRequiredViewAsType(source, R.id.rvCartList, "field 'rvCartList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'onViewClicked'");
    target.checkboxAll = Utils.castView(view, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
    view7f0a0264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tvFlag, "field 'tvFlag'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOrderPay, "field 'tvOrderPay' and method 'onViewClicked'");
    target.tvOrderPay = Utils.castView(view, R.id.tvOrderPay, "field 'tvOrderPay'", TextView.class);
    view7f0a0e0b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tvEmptyTip, "field 'tvEmptyTip'", TextView.class);
    target.llnone = Utils.findRequiredViewAsType(source, R.id.llnone, "field 'llnone'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnToolbarBack = null;
    target.tvToolbarTitle = null;
    target.ibtnToolbarDesc = null;
    target.toolbar = null;
    target.rvCartList = null;
    target.checkboxAll = null;
    target.tvAll = null;
    target.tvFlag = null;
    target.tvPrice = null;
    target.tvOrderPay = null;
    target.iv1 = null;
    target.tvEmptyTip = null;
    target.llnone = null;
    target.refreshLayout = null;

    // Detaches the click listeners so the views no longer call into the activity.
    view7f0a04bf.setOnClickListener(null);
    view7f0a04bf = null;
    view7f0a04c0.setOnClickListener(null);
    view7f0a04c0 = null;
    view7f0a0264.setOnClickListener(null);
    view7f0a0264 = null;
    view7f0a0e0b.setOnClickListener(null);
    view7f0a0e0b = null;
  }
}
