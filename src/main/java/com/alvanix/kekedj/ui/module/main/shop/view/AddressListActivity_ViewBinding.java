/*
 * Binds AddressListActivity's views for ButterKnife. The constructor looks up each required view
 * under a root view, stores it in the activity's field and attaches debounced click listeners to
 * the two toolbar buttons, which forward to onViewClicked. unbind reverses this once: it nulls the
 * fields, detaches both listeners and forbids a second call.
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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Keeps the back button so that unbind can detach its click listener.
   */
  private View view7f0a04bf;

  /**
   * Keeps the right toolbar button for the same reason.
   */
  private View view7f0a04c0;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the id is absent from the layout, naming both the field
    // and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.ibtn_toolbar_back, "field 'ibtnToolbarBack' and method 'onViewClicked'");
    target.ibtnToolbarBack = Utils.castView(view, R.id.ibtn_toolbar_back, "field 'ibtnToolbarBack'", ImageButton.class);
    view7f0a04bf = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap cannot finish or start screens twice.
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
    target.toolbar = Utils.findRequiredViewAsType(source, com.alvanix.R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rvAddressList, "field 'rvAddressList'", RecyclerRefreshViewWrapper.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnToolbarBack = null;
    target.tvToolbarTitle = null;
    target.ibtnToolbarDesc = null;
    target.toolbar = null;
    target.rvAddressList = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes after unbind.
    view7f0a04bf.setOnClickListener(null);
    view7f0a04bf = null;
    view7f0a04c0.setOnClickListener(null);
    view7f0a04c0 = null;
  }
}
