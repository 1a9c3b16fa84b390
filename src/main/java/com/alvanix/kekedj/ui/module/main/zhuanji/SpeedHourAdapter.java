/*
 * Generic RecyclerView adapter whose subclasses supply only the row layout and a convert step.
 * onCreateViewHolder inflates getItemLayoutId() into a BaseRecyclerHolder, and onBindViewHolder
 * hands each position and its list element to convert. The list is held by reference, so setList
 * swaps it and redraws every row.
 */
package com.alvanix.kekedj.ui.module.main.zhuanji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;

import java.util.List;

public abstract class SpeedHourAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    private Context mContext = null;
    private List<T> specailList;
    /**
     * Stored for subclasses to call; the methods of this class never invoke it.
     */
    public OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;

    public SpeedHourAdapter(Context context,List<T> specailList) {
        this.mContext = context;
        this.specailList = specailList;
        this.mInflater = LayoutInflater.from(context);
    }
    public void setList(List<T> list){
        this.specailList = list;
        this.notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        view = mInflater.inflate(getItemLayoutId(), parent, false);
        BaseRecyclerHolder recyclerHolder = BaseRecyclerHolder.getRecyclerHolder(mContext,view);
        return recyclerHolder;
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerHolder holder, final int position) {
        // Binding is skipped when the list is null, so convert never receives an element from a
        // missing list.
        if (specailList != null) {
            convert(position, holder, specailList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return specailList.size();
    }

    public abstract void convert(int groupPosition, BaseRecyclerHolder groupHolder, T item) ;

    public abstract int getItemLayoutId();

}
