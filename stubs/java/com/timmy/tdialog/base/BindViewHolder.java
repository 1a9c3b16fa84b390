// Stand-in for TDialog (com.timmy.tdialog.base.BindViewHolder): the views of the dialog's layout.
package com.timmy.tdialog.base;

import android.view.View;
import android.widget.TextView;

public class BindViewHolder {
    private final View mRoot;

    public BindViewHolder(View root) {
        mRoot = root;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) mRoot.findViewById(id);
    }

    public BindViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public BindViewHolder setTextColorInt(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }
}
