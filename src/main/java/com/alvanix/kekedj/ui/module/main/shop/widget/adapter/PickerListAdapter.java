/*
 * Keeps its own copy of the rows and a single selected position. onBindViewHolder draws each row's
 * name from the subclass's getName, marks the row selected when its position matches, and wires a
 * click that reports the row through OnViewClickListener. updateSelectedPosition does not redraw
 * rows, so callers must refresh the list afterwards.
 */
package com.alvanix.kekedj.ui.module.main.shop.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of the city picker: one name per row; a tap reports position, id and name. The chosen row is drawn selected.
 * ProvinceAdapter, CityAdapter and AreaAdapter say how a row gives its id and name.
 */
public abstract class PickerListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnViewClickListener {
        void onClicked(int position, String id, String name);
    }

    private final List<T> mDatas = new ArrayList<>();
    /**
     * -1 matches no row, so nothing is drawn selected until a position is set.
     */
    private int mSelectedPosition = -1;
    private OnViewClickListener mListener;

    /**
     * The items are copied, so later changes to the caller's list have no effect. A null list
     * leaves this one empty.
     */
    public void setData(List<T> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    /**
     * Marks the row at position as the chosen one (drawn selected).
     */
    public void updateSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_citypicker_item, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = mDatas.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(getName(item));
        holder.itemView.setSelected(position == mSelectedPosition);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at click time, while the id and name come from the item
                // bound to this row.
                mListener.onClicked(holder.getAdapterPosition(), getId(item), getName(item));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected abstract String getId(T item);

    protected abstract String getName(T item);
}
