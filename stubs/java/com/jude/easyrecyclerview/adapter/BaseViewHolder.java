// Stand-in for EasyRecyclerView's BaseViewHolder (com.jude.easyrecyclerview.adapter.BaseViewHolder):
// a RecyclerView holder inflated from a layout, with $(id) to find child views and setData(item) to
// bind one item; getDataPosition() is its position among the items.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lnyp.recyclerview.HeaderAndFooterRecyclerViewAdapter;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    /** The item's position in the app's data: the adapter position less the header rows. */
    protected int getDataPosition() {
        int position = getAdapterPosition();
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        // Header rows are counted only through HeaderAndFooterRecyclerViewAdapter here;
        // EasyRecyclerView subtracts its RecyclerArrayAdapter's header count instead.
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            position -= ((HeaderAndFooterRecyclerViewAdapter) adapter).getHeaderViewsCount();
        }
        return position;
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
