/*
 * Lists refund and exchange requests, one row per RetrunListBean. Each row shows the store name,
 * the request kind, goods details, a progress label and a line total. Data arrives through
 * setData, which keeps the caller's list, or addData, which appends to it; both redraw all rows.
 * Binding maps the string codes type and status to fixed labels and computes the total with
 * getTotal. Tapping a row opens RefundDetailAct with that row's order id, oid and goods id as
 * intent extras.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.bean.RetrunListBean;
import com.alvanix.kekedj.ui.module.main.shop.view.RefundDetailAct;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.ui.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ReturnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RetrunListBean> mDatas = new ArrayList<>();

    public ReturnListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<RetrunListBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<RetrunListBean> btase) {
        mDatas.addAll(btase);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The empty-string prefix makes a null store name show as the text null.
        viewHolder.tvStoreTitle.setText("" + mDatas.get(position).getStore_name());
        // Type 0 is labelled refund and type 1 exchange. Any other code sets nothing, so the view
        // keeps the text it already had. A null type throws, because a switch on a String calls
        // hashCode on it.
        switch (mDatas.get(position).getType()) {
            case "0":
                viewHolder.tvOrderStatus.setText("退款");
                break;
            case "1":
                viewHolder.tvOrderStatus.setText("换货");
                break;
        }
        ImageLoaderUtils.setNormal(mContext, mDatas.get(position).getGoods_img()
                , viewHolder.ivOrderImg, R.drawable.ic_default4item, 23);
        viewHolder.tvGoodName.setText("" + mDatas.get(position).getGoods_name());
        viewHolder.tvGoodSpec.setText("" + mDatas.get(position).getSpec_key_name());
        viewHolder.tvShopPrice.setText("¥" + mDatas.get(position).getGoods_price());
        viewHolder.tvGoodNum.setText("X" + mDatas.get(position).getGoods_num());
        // Status 0 reads as a refund or exchange application, depending on type. Status 1 reads as
        // being handled by customer service, for both kinds. Status 2 reads as a refund or
        // exchange that succeeded. For example, type 1 with status 2 shows 换货成功, which means
        // exchange succeeded. Other status codes set nothing, and neither does a type other than 0
        // or 1 under status 0 or 2.
        switch (mDatas.get(position).getStatus()) {
            case "0":
                if (mDatas.get(position).getType().equals("0"))
                    viewHolder.tvItemStatus.setText("退款申请中");
                if (mDatas.get(position).getType().equals("1"))
                    viewHolder.tvItemStatus.setText("换货申请中");
                break;
            case "1":
                viewHolder.tvItemStatus.setText("客服处理中");
                break;
            case "2":
                if (mDatas.get(position).getType().equals("0"))
                    viewHolder.tvItemStatus.setText("退款成功");
                if (mDatas.get(position).getType().equals("1"))
                    viewHolder.tvItemStatus.setText("换货成功");
                break;
        }
        // The float result is concatenated as text. A price of 2.5 and a num of 4 show as ¥10.0,
        // and an empty or unparsable value shows as ¥0.0.
        viewHolder.tvTotal.setText("¥" + getTotal(mDatas.get(position).getGoods_price(), mDatas.get(position).getGoods_num()));
        // The lambda captures the bind-time position and reads mDatas with that index only when
        // the row is clicked.
        viewHolder.itemView.setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            // The order id goes under the key id, oid under oid, and the goods id under gid.
            bundle.putString("id", mDatas.get(position).getOrder_id());
            bundle.putString("oid", mDatas.get(position).getOid());
            bundle.putString("gid", mDatas.get(position).getGoods_id());
            Intent intent=new Intent(mContext, RefundDetailAct.class);
            intent.putExtras(bundle);
            // Starts the activity through the constructor's context. No FLAG_ACTIVITY_NEW_TASK is
            // added, so this expects that context to be an Activity.
            mContext.startActivity(intent);
            Log.e("oid", "->" + mDatas.get(position).getOid());
        });

    }

    /**
     * Returns price times quantity as a float. It returns 0 when either string is null or empty,
     * or when either fails to parse; for example, 2.5 and 4 give 10.0.
     */
    private float getTotal(String price, String num) {
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(num))
            return 0;
        float ps = 0;
        float ns = 0;
        try {
            ps = Float.parseFloat(price);
            ns = Float.parseFloat(num);
        } catch (Exception e) {
            return 0;
        }
        float sd = ps * ns;
        return sd;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }
    /**
     * ButterKnife.bind fills these fields, the image one as a RoundImageView, when the holder is
     * created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_store_title)
        TextView tvStoreTitle;
        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.iv_order_img)
        RoundImageView ivOrderImg;
        @BindView(R.id.tvGoodName)
        TextView tvGoodName;
        @BindView(R.id.tvGoodSpec)
        TextView tvGoodSpec;
        @BindView(R.id.tvItemStatus)
        TextView tvItemStatus;
        @BindView(R.id.tvShopPrice)
        TextView tvShopPrice;
        @BindView(R.id.tvGoodNum)
        TextView tvGoodNum;
        @BindView(R.id.rlGoods)
        RelativeLayout rlGoods;
        @BindView(R.id.tvTotal)
        TextView tvTotal;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
