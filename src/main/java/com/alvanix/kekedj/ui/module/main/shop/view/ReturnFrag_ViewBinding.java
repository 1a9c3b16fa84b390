/*
 * Binds ReturnFrag's single list view from the given root view and nulls it on unbind; calling
 * unbind a second time throws IllegalStateException.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.widget.RecyclerRefreshViewWrapper;

public class ReturnFrag_ViewBinding implements Unbinder {

    private ReturnFrag target;

    public ReturnFrag_ViewBinding(ReturnFrag target, View source) {
        this.target = target;

        // Throws at bind time if R.id.rvOrderList is absent or is not a
        // RecyclerRefreshViewWrapper.
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rvOrderList, "field 'rvOrderList'", RecyclerRefreshViewWrapper.class);
    }

    @Override
    public void unbind() {
        ReturnFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderList = null;
    }
}
