/*
 * Binds the refund-detail activity's views into its fields, wires the toolbar back button, and
 * clears all of it again on unbind. The one-argument constructor uses the window's decor view as
 * the search root and hands off to the two-argument one. That constructor looks up each id with
 * ButterKnife's Utils helpers, which throw with the given description if a view is missing or has
 * the wrong type. After construction, unbind may be called once: it nulls the target's fields,
 * removes the click listener and drops the binding's own references.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public class RefundDetailAct_ViewBinding implements Unbinder {

    /**
     * Held until unbind; a null here marks the binding as cleared, so a second unbind call throws.
     */
    private RefundDetailAct target;

    /**
     * Kept apart from the activity's field because unbind nulls that field before it removes the
     * listener from this view.
     */
    private View ibtnToolbarBackView;

    public RefundDetailAct_ViewBinding(RefundDetailAct target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public RefundDetailAct_ViewBinding(final RefundDetailAct target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method, and ButterKnife puts it in
        // the exception message when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.ibtn_toolbar_back, "field 'ibtnToolbarBack' and method 'onViewClicked'");
        // castView checks the type: a view with this id that is not an ImageButton fails here with
        // the field's description.
        target.ibtnToolbarBack = Utils.castView(view, R.id.ibtn_toolbar_back, "field 'ibtnToolbarBack'", ImageButton.class);
        ibtnToolbarBackView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
        // it, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler calls the activity's no-argument onViewClicked, so the clicked view
                // is not passed on.
                target.onViewClicked();
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // This id comes from the com.alvanix R class, not com.alvanix.csdj, so the toolbar belongs to
        // that module's resources.
        target.toolbar = Utils.findRequiredViewAsType(source, com.alvanix.R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        // Every remaining id must exist in the layout; the first missing one throws during
        // construction, and the fields bound before it stay set.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
        target.tvShip = Utils.findRequiredViewAsType(source, R.id.tvShip, "field 'tvShip'", TextView.class);
        target.tvTrackNum = Utils.findRequiredViewAsType(source, R.id.tvTrackNum, "field 'tvTrackNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
        target.ivOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'ivOrderImg'", RoundImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
        target.tvGoodSpec = Utils.findRequiredViewAsType(source, R.id.tvGoodSpec, "field 'tvGoodSpec'", TextView.class);
        target.tvrejust = Utils.findRequiredViewAsType(source, R.id.tvrejust, "field 'tvrejust'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
        target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tvGoodNum, "field 'tvGoodNum'", TextView.class);
        target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rlGoods, "field 'rlGoods'", RelativeLayout.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
        target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tvPayNum, "field 'tvPayNum'", TextView.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tvFlag, "field 'tvFlag'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundMoney, "field 'tvRefundMoney'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tvRefundTime, "field 'tvRefundTime'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RefundDetailAct target = this.target;
        // A second unbind throws rather than returning quietly, so a double unbind shows up as a
        // crash.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later line fails, the binding already counts as unbound.
        this.target = null;

        // Nulls every field set in the constructor, so the activity keeps no view references after
        // its layout goes away.
        target.ibtnToolbarBack = null;
        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.tvOrderStatus = null;
        target.tvShip = null;
        target.tvTrackNum = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvStoreTitle = null;
        target.ivOrderImg = null;
        target.tvGoodName = null;
        target.tvGoodSpec = null;
        target.tvrejust = null;
        target.tvShopPrice = null;
        target.tvGoodNum = null;
        target.rlGoods = null;
        target.tvTotal = null;
        target.llBottom = null;
        target.tvOrderNum = null;
        target.tvOrderTime = null;
        target.tvOrderType = null;
        target.tvPayNum = null;
        target.tvFlag = null;
        target.tvReason = null;
        target.tvRefundMoney = null;
        target.tvRefundTime = null;
        target.tvPay = null;
        target.tvCancel = null;
        target.rlBottom = null;

        // The listener is removed through the kept reference, because target.ibtnToolbarBack is
        // already null at this point.
        ibtnToolbarBackView.setOnClickListener(null);
        ibtnToolbarBackView = null;
    }
}
