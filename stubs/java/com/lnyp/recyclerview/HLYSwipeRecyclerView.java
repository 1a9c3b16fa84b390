// Stand-in for lnyp's HLYSwipeRecyclerView (com.lnyp.recyclerview): the HLYRecyclerView list view
// with the swipe-menu RecyclerView (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) inside.
package com.lnyp.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HLYSwipeRecyclerView extends HLYRecyclerView {
    public HLYSwipeRecyclerView(Context context) {
        super(context);
    }

    public HLYSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRecyclerView(Context context) {
        return new SwipeMenuRecyclerView(context);
    }

    @Override
    public SwipeMenuRecyclerView getRecyclerView() {
        return (SwipeMenuRecyclerView) super.getRecyclerView();
    }
}
