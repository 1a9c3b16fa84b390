// Stand-in for TDialog (com.timmy.tdialog.listener.OnBindViewListener): fills the dialog's views.
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
