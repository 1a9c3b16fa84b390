/*
 * Shows the goods of one order, one row per goods entry, with image, name, spec, quantity and
 * price. The list is held by reference: the constructor and setData store the caller's list
 * itself, and addData appends to whichever list is held. Both setters redraw every row. Each row's
 * view fields are filled by ButterKnife when the holder is created, before onBindViewHolder reads
 * them.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.bean.OrderPayListBean;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this initial empty list with the one it is given. getItemCount
     * copes with a null list, but addData needs a non-null one.
     */
    private List<OrderPayListBean.GoodsListBean.ListBean.GoodsBean> mDatas = new ArrayList<>();

    public OrderItemAdapter(Context context, List<OrderPayListBean.GoodsListBean.ListBean.GoodsBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setData(List<OrderPayListBean.GoodsListBean.ListBean.GoodsBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list, which may be the caller's own list, and then redraws all rows,
     * not just the new ones.
     */
    public void addData(List<OrderPayListBean.GoodsListBean.ListBean.GoodsBean> btase) {
        mDatas.addAll(btase);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoaderUtils.setNormal(mContext, mDatas.get(position).getGoods_img()
                , viewHolder.ivOrderImg, R.drawable.ic_default4item, 21);
        viewHolder.tvGoodName.setText(mDatas.get(position).getGoods_name());
        // The quantity gets an X prefix by string concatenation, so a goods_num of 3 shows as X3
        // and a null one shows as Xnull. The price below gets a ¥ prefix the same way, so 12.5
        // shows as ¥12.5.
        viewHolder.tvGoodNum.setText("X" + mDatas.get(position).getGoods_num());
        viewHolder.tvGoodSpec.setText(mDatas.get(position).getSpec_key_name());
        viewHolder.tvShopPrice.setText("¥" + mDatas.get(position).getGoods_price());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }



    /**
     * ButterKnife.bind in the constructor runs the generated binding, which fills these annotated
     * fields from the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_order_img)
        ImageView ivOrderImg;
        @BindView(R.id.tvGoodName)
        TextView tvGoodName;
        @BindView(R.id.tvGoodSpec)
        TextView tvGoodSpec;
        @BindView(R.id.tvShopPrice)
        TextView tvShopPrice;
        @BindView(R.id.tvGoodNum)
        TextView tvGoodNum;
        @BindView(R.id.rlGoods)
        RelativeLayout rlGoods;

        public ViewHolder(@NonNull View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
