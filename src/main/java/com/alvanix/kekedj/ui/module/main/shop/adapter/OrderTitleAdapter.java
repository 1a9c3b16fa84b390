/*
 * Shows an order grouped by store. Each row holds a store name and a nested RecyclerView that
 * lists that store's goods through an OrderItemAdapter. Rows come from a list set by setData or
 * extended by addData, and both redraw every row. Each bind builds a fresh OrderItemAdapter and a
 * vertical LinearLayoutManager for that row's goods.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.bean.OrderPayListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starting empty lets addData run before any setData. setData then swaps in the caller's own
     * list.
     */
    private List<OrderPayListBean.GoodsListBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Each bind overwrites this field, so it only refers to the adapter made by the most recent
     * bind.
     */
    private OrderItemAdapter itemAdapter;

    public OrderTitleAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<OrderPayListBean.GoodsListBean.ListBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<OrderPayListBean.GoodsListBean.ListBean> btase) {
        mDatas.addAll(btase);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_title_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvStoreTitle.setText(mDatas.get(position).getName());
        // getGoods() must be non-null. A row with no goods gets no adapter, so its nested list
        // shows nothing.
        if (mDatas.get(position).getGoods().size() > 0) {
            itemAdapter = new OrderItemAdapter(mContext, mDatas.get(position).getGoods());
            // Turns off the overscroll glow of the inner list, which is nested inside the outer
            // scrolling list.
            viewHolder.rvOrderItem.setOverScrollMode(View.OVER_SCROLL_NEVER);
            viewHolder.rvOrderItem.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.rvOrderItem.setAdapter(itemAdapter);
        } else {
            // Clearing the adapter drops the goods of whatever store this recycled row showed
            // before.
            viewHolder.rvOrderItem.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero store rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_store_title)
        TextView tvStoreTitle;
        @BindView(R.id.rvOrderItem)
        RecyclerView rvOrderItem;

        public ViewHolder(@NonNull View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
