/*
 * Lists favourite goods with one layout per row, showing each item's image, name and price.
 * Tapping a row opens GoodDetailActivity with the item's id. setData replaces the list reference
 * and addData appends to it; both redraw every row.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.bean.FavListBean;
import com.alvanix.kekedj.ui.module.main.shop.view.GoodDetailActivity;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class FavListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from setData, so addData appends into the caller's list.
     */
    private List<FavListBean> mDatas = new ArrayList<>();
    private Context mContext;


    public FavListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<FavListBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    public void addData(List<FavListBean> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder holder = (ViewHolder) holder1;
        ImageLoaderUtils.setNormal(mContext, mDatas.get(position).getGoods_img(), holder.ivImg, R.drawable.ic_default4item, 19);
        // Appending "" turns a null name into the text "null".
        holder.tvGoodName.setText(mDatas.get(position).getGoods_name() + "");
        // The price gets a ¥ prefix, so 25.5 shows as ¥25.5.
        holder.tvGoodPrice.setText("¥" + mDatas.get(position).getShop_price());
        // The id is looked up in mDatas when the tap happens and is sent under the extra key "ID".
        holder.itemView.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, GoodDetailActivity.class).putExtra("ID", mDatas.get(position).getId())));

    }

    @Override
    public int getItemCount() {
        // Zero when setData was given null.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGoodName;
        private TextView tvGoodPrice;
        private ImageView ivFav;
        private ImageView ivImg;

        public ViewHolder(View convertView) {
            super(convertView);
            tvGoodName = convertView.findViewById(R.id.tvGoodName);
            tvGoodPrice = convertView.findViewById(R.id.tvGoodPrice);
            ivFav = convertView.findViewById(R.id.ivFav);
            ivImg = convertView.findViewById(R.id.ivImg);
        }
    }
}
