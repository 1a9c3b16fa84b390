/*
 * Shows a mixed list in which TopBean entries become store-title rows and OrderItemBean entries
 * become goods rows. getItemViewType maps each entry's class to a view type, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder passes the raw entry to that holder's bindData.
 * setData and addData change the list and redraw every row.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.bean.OrderItemBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.TopBean;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.ui.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DetailListAdapter extends RecyclerView.Adapter<DetailListAdapter.BaseViewHolder> {
    /**
     * Entries are kept in display order. setData stores the caller's list itself, so later addData
     * calls append into that same list.
     */
    private List<Object> mDatas = new ArrayList<>();
    private Context mContext;
    private String type;

    public DetailListAdapter(Context context) {
        mDatas = new ArrayList<>();
        mContext = context;
    }

    public void setData(List<Object> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    public void addData(List<Object> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a TopBean, 1 is an OrderItemBean and 2 is anything else. For example,
        // [TopBean, OrderItemBean, OrderItemBean] gives 0, 1, 1.
        Object object = mDatas.get(position);
        if (object instanceof TopBean)
            return 0;
        else if ((object instanceof OrderItemBean)) {
            return 1;
        }
        return 2;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type gets its own layout and holder class.
        switch (viewType) {
            case 0:
                return new TopHolder(inflate(parent, R.layout.detail_top_list));
            case 1:
                return new ViewHolder(inflate(parent, R.layout.detail_good_list));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The raw-typed holder accepts any entry. The type chosen in getItemViewType makes the
        // holder's class match the entry's class.
        holder.bindData((mDatas.get(position)));
    }

    private View inflate(ViewGroup parent, int layout) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Row holder whose subclasses fix DATA to the entry class they show.
     */
    public abstract class BaseViewHolder<DATA> extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindData(DATA data);
    }

    class TopHolder extends BaseViewHolder<TopBean> {

        @BindView(R.id.tv_store_title)
        TextView tvStoreTitle;

        public TopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(TopBean topBean) {
            // Appending an empty string turns a null store name into the text "null" instead of
            // passing null to setText.
            tvStoreTitle.setText(topBean.getStoreName() + "");
        }
    }

    class ViewHolder extends BaseViewHolder<OrderItemBean> {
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

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        @Override
        public void bindData(OrderItemBean data) {
            ImageLoaderUtils.setNormal(mContext, data.getImg_url(), ivOrderImg, R.drawable.ic_default4item, 18);
            tvGoodName.setText(data.getGoods_name() + "");
            tvGoodSpec.setText(data.getSpec_key_name() + "");
            tvShopPrice.setText("¥" + data.getGoods_price());
            tvGoodNum.setText("X" + data.getGoods_num());
            // The listener is replaced on every bind and only shows a fixed toast message.
            tvrejust.setOnClickListener(v -> ToastUtils.show("申请退款"));
        }
    }
}
