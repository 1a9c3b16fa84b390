/*
 * Shows the goods of one order as rows, each with image, name, spec, unit price and count.
 * setStatus stores the order's status, id and price once for all rows. The status decides whether
 * the tvrejust view shows, and on the last row a bottom bar shows that price as the total. Tapping
 * tvrejust opens ApplyActivity with the order id, that row's goods bean and the status.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.bean.OrderDetailBean;
import com.alvanix.kekedj.ui.module.main.shop.view.ApplyActivity;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.ui.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderDetailBean.GoodsBean> mDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Order status code, compared as a string in onBindViewHolder; setStatus must run before the
     * first bind.
     */
    private String status;
    private String oid;
    private String price;

    public OrderDetailAdapter(Context context) {
        mContext = context;
    }

    public void setStatus(String status, String oid, String price) {
        this.status = status;
        this.oid = oid;
        this.price = price;
    }

    public void setData(List<OrderDetailBean.GoodsBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    public void addData(List<OrderDetailBean.GoodsBean> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_good_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // Status "0" or "1" hides tvrejust. Status "2" or "4" shows it with a fixed label, but
        // only for goods whose is_send is "0" or "1"; for example, status "2" with is_send "2"
        // hides it. Status "3" and any other value leave the visibility as the layout or an
        // earlier bind set it.
        switch (status) {
            case "0":
            case "1":
                holder.tvrejust.setVisibility(View.GONE);
                break;
            case "2":
            case "4":
                if (mDatas.get(position).getIs_send().equals("0") || mDatas.get(position).getIs_send().equals("1")) {
                    holder.tvrejust.setVisibility(View.VISIBLE);
                    holder.tvrejust.setText("申请售后");
                } else {
                    holder.tvrejust.setVisibility(View.GONE);
                }
                break;
            case "3":break;
        }
        ImageLoaderUtils.setNormal(mContext, mDatas.get(position).getImg_url(), holder.ivOrderImg, R.drawable.ic_default4item, 20);
        holder.tvGoodName.setText(mDatas.get(position).getGoods_name() + "");
        holder.tvGoodSpec.setText(mDatas.get(position).getSpec_key_name() + "");
        holder.tvShopPrice.setText("¥" + mDatas.get(position).getGoods_price());
        // The count shows with a space after X, so 3 becomes "X 3", unlike the DetailListAdapter
        // row.
        holder.tvGoodNum.setText("X " + mDatas.get(position).getGoods_num());
        // Every row writes the order price, but only the last row's bottom bar is visible.
        holder.tvTotal.setText("¥" + price);
        // position + 1 == size marks the last row: with 3 goods, only position 2 shows llBottom.
        if (position + 1 == mDatas.size()) {
            holder.llBottom.setVisibility(View.VISIBLE);
        } else {
            holder.llBottom.setVisibility(View.GONE);

        }

        // The extras carry oid, the GoodsBean at this position and status. putExtra with the bean
        // needs GoodsBean to be Serializable or Parcelable.
        holder.tvrejust.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ApplyActivity.class)
                .putExtra("oid", oid)
                .putExtra("bean", mDatas.get(position))
                .putExtra("status", status)));

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_order_img)
        RoundImageView ivOrderImg;
        @BindView(R.id.tvGoodName)
        TextView tvGoodName;
        @BindView(R.id.tvGoodSpec)
        TextView tvGoodSpec;
        @BindView(R.id.tvShopPrice)
        TextView tvShopPrice;
        @BindView(R.id.tvrejust)
        TextView tvrejust;
        @BindView(R.id.tvGoodNum)
        TextView tvGoodNum;
        @BindView(R.id.rlGoods)
        RelativeLayout rlGoods;
        @BindView(R.id.tvTotal)
        TextView tvTotal;
        @BindView(R.id.llBottom)
        LinearLayout llBottom;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
