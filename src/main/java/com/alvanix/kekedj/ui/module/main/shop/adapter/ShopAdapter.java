/*
 * Shows shop goods, each row with an image, the name, a ¥ price and a paid-buyers count. When the
 * row or its image is tapped, rows whose source is not 2 open GoodDetailActivity with the goods id
 * as the ID extra. setData keeps the caller's list and addData appends to it, and each redraws all
 * rows.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.model.ShopListBean;
import com.alvanix.kekedj.ui.module.main.shop.view.GoodDetailActivity;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.ui.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShopListBean> mDatas = new ArrayList<>();
    private Context mContext;

    public ShopAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the given list itself, not a copy, so a later addData appends into the caller's list.
     */
    public void setData(List<ShopListBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<ShopListBean> btase) {
        mDatas.addAll(btase);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_good, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoaderUtils.setNormal(mContext, mDatas.get(position).getGoods_img()
                , viewHolder.ivGoodImg, R.drawable.ic_default4item, 24);
        // The empty-string prefix turns a null name into the text null.
        viewHolder.tvName.setText("" + mDatas.get(position).getGoods_name());
        viewHolder.tvGoodPrice.setText("¥" + mDatas.get(position).getShop_price());
        // Shows the sales count followed by 人已付款 (people have paid), so 15 shows as 15人已付款.
        viewHolder.tvOrderNum.setText(mDatas.get(position).getSales() + "人已付款");
        // A null source throws here. Rows with source 2 get no click listener from this bind.
        if (!mDatas.get(position).getSource().equals("2")) {
            // Both the row and the image open the same detail screen. The lambdas read mDatas at
            // click time using the bound position.
            viewHolder.itemView.setOnClickListener(v ->
                    mContext.startActivity(new Intent(mContext, GoodDetailActivity.class).putExtra("ID", mDatas.get(position).getId())));
            viewHolder.ivGoodImg.setOnClickListener(v ->
                    mContext.startActivity(new Intent(mContext, GoodDetailActivity.class).putExtra("ID", mDatas.get(position).getId())));
       }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type means RecyclerView reuses a holder only for the
        // same position, so a holder is never rebound to a different goods row.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGoodImg)
        RoundImageView ivGoodImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tvGoodPrice)
        TextView tvGoodPrice;
        @BindView(R.id.tvOrderNum)
        TextView tvOrderNum;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
