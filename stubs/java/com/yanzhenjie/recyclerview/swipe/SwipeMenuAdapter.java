// Stand-in for the old yanzhenjie swipe recyclerview (com.yanzhenjie.recyclerview.swipe
// .SwipeMenuAdapter): a RecyclerView adapter whose holders are made in two steps, the content view
// (onCreateContentView) and then the holder around it (onCompatCreateViewHolder).
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The content view reaches the holder unwrapped, unlike the library, which wraps it in a
        // SwipeMenuLayout when a menu creator is set.
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
