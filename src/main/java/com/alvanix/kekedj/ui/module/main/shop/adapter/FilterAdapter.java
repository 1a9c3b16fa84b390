/*
 * Lists filter tags and highlights the one at mPosition by marking its TextView selected and
 * recolouring it, while every other tag gets the gray colour. Taps are passed to the listener set
 * by setOnItemClickListener, with the tapped bean and its position. The adapter never moves the
 * highlight itself, so a caller changes it through setPosition and then needs a notify call to
 * redraw.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FilterBean> mDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Index of the highlighted tag, 0 at first. A value outside the list highlights no row.
     */
    private int mPosition = 0;
    private onItemClickListener onItemClickListener;

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public FilterAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<FilterBean> data) {
        // Keeps the caller's list itself, so a later addData appends into it.
        mDatas = data;
        notifyDataSetChanged();
    }

    public void addData(List<FilterBean> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        holder.tvTagName.setText(mDatas.get(position).getName());

        // Both branches set the selected state and the colour, because recycled rows keep whatever
        // an earlier bind gave them.
        if (mPosition == position) {
            holder.tvTagName.setSelected(true);
            // The highlight colour comes from com.alvanix.R, while the normal colour comes from the
            // app's own R.
            holder.tvTagName.setTextColor(mContext.getResources().getColor(com.alvanix.R.color.colorPrimary));
        } else {
            holder.tvTagName.setSelected(false);
            holder.tvTagName.setTextColor(mContext.getResources().getColor(R.color.color_text_gray));
        }

        // Calls whatever listener is held at tap time, so it must have been set by then.
        holder.tvTagName.setOnClickListener(v -> onItemClickListener.onItemClick(mDatas.get(position), position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTagName;

        public ViewHolder(View convertView) {
            super(convertView);
            tvTagName = convertView.findViewById(R.id.tvTagName);
        }
    }

    public interface onItemClickListener {
        void onItemClick(FilterBean bean, int position);
    }

    public void setOnItemClickListener(FilterAdapter.onItemClickListener listener) {
        onItemClickListener = listener;
    }
}
