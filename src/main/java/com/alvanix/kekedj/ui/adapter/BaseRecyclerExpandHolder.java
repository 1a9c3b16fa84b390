/*
 * A holder that adds one settable view, returned both by getExpandView for the Expandable contract
 * and by getView. The adapter sets this view when it creates the holder. The constructors are
 * private, so instances come only from getRecyclerExpandHolder.
 */
package com.alvanix.kekedj.ui.adapter;

import android.content.Context;
import android.view.View;

import com.alvanix.kekedj.anim.ExpandableViewHoldersUtil;

public class BaseRecyclerExpandHolder extends BaseRecyclerHolder implements ExpandableViewHoldersUtil.Expandable {
    private View mView;
    private BaseRecyclerExpandHolder(View itemView) {
        super(itemView);
    }
    private BaseRecyclerExpandHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public static BaseRecyclerExpandHolder getRecyclerExpandHolder(Context context, View itemView){
        return new BaseRecyclerExpandHolder(context, itemView);
    }

    @Override
    public View getExpandView() {
        return mView;
    }
    /**
     * Takes no arguments, unlike the inherited getView(int) lookup by id, and returns the same
     * view as getExpandView.
     */
    public View getView() {
        return mView;
    }
    public void setView(View view) {
        this.mView = view;
    }

}
