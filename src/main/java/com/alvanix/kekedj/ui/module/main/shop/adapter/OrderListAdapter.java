/*
 * Shows a flat list of mixed row objects, picking one of three layouts by each object's class.
 * Rows appear in the order given, and the adapter does no grouping of its own. Views are looked up
 * by id on every bind through a bare ViewHolder. Click handlers are set or cleared on every bind,
 * because rows of the same type are recycled across orders.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.bean.BottomBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.OrderItemBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.TopBean;
import com.alvanix.kekedj.ui.module.main.shop.view.OrderDetailAct;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The order list of one tab (status "0" all ... "4" received). Rows are the flattened orders:
 * a TopBean store header, the OrderItemBean goods, a BottomBean footer with status and total.
 * A goods row opens the order's detail; the footer of an order awaiting payment (status "1")
 * is reported to the OnViewClickListener.
 */
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and chosen between in onCreateViewHolder.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_BOTTOM = 2;

    public interface OnViewClickListener {
        void onViewClick(BottomBean bean);
    }

    private final Activity mActivity;
    private final String mStatus;
    /**
     * Starts empty. setData swaps in the caller's own list, and addData then appends to that list.
     */
    private List<Object> mDatas = new ArrayList<>();
    private OnViewClickListener mListener;

    public OrderListAdapter(Activity activity, String status) {
        mActivity = activity;
        mStatus = status;
    }

    /**
     * Takes the list by reference; setData(null) makes getItemCount report 0.
     */
    public void setData(List<Object> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list, so after setData the caller's own list grows too.
     * notifyDataSetChanged then rebinds every row.
     */
    public void addData(List<Object> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mDatas.get(position);
        if (item instanceof TopBean) {
            return TYPE_TOP;
        }
        // Any object that is neither a TopBean nor an OrderItemBean gets the footer type and is
        // later cast to BottomBean.
        return item instanceof OrderItemBean ? TYPE_GOODS : TYPE_BOTTOM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TOP ? R.layout.order_top_list
                : viewType == TYPE_GOODS ? R.layout.order_good_list : R.layout.order_bottom_list;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
        // binding works only through itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        Object item = mDatas.get(position);
        if (item instanceof TopBean) {
            TopBean top = (TopBean) item;
            ((TextView) row.findViewById(R.id.tv_store_title)).setText(top.getStoreName() + "");
            ((TextView) row.findViewById(R.id.tvOrderStatus)).setText(statusText(top.getOrder_status()));
        } else if (item instanceof OrderItemBean) {
            // A null spec or refund status is shown as empty text.
            OrderItemBean goods = (OrderItemBean) item;
            ImageLoaderUtils.setNormal(mActivity, goods.getImg_url(), (ImageView) row.findViewById(R.id.iv_order_img), R.drawable.ic_default4item);
            ((TextView) row.findViewById(R.id.tvGoodName)).setText(goods.getGoods_name() + "");
            ((TextView) row.findViewById(R.id.tvGoodSpec)).setText(goods.getSpec_key_name() == null ? "" : goods.getSpec_key_name());
            ((TextView) row.findViewById(R.id.tvShopPrice)).setText("¥" + goods.getGoods_price());
            ((TextView) row.findViewById(R.id.tvGoodNum)).setText("x" + goods.getGoods_num());
            ((TextView) row.findViewById(R.id.tvItemStatus)).setText(goods.getRefund_status_name() == null ? "" : goods.getRefund_status_name());
            // The lambda captures this row's goods, so a recycled goods row opens the order it now
            // shows. OrderDetailAct receives the order id under the extra "ID".
            row.setOnClickListener(v -> mActivity.startActivity(new Intent(mActivity, OrderDetailAct.class).putExtra("ID", goods.getOrder_id())));
        } else {
            BottomBean bottom = (BottomBean) item;
            ((TextView) row.findViewById(R.id.tvStatus)).setText(bottom.getStatus_name() + "");
            ((TextView) row.findViewById(R.id.tvTotal)).setText("合计：¥" + bottom.getOrder_amount());
            // Only footers with status "1" report taps. If no listener is set, the tap does
            // nothing.
            if ("1".equals(bottom.getOrder_status())) {
                row.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onViewClick(bottom);
                    }
                });
            } else {
                // setOnClickListener(null) alone would leave the row clickable from an earlier
                // status "1" bind, so setClickable(false) is needed as well.
                row.setOnClickListener(null);
                row.setClickable(false);
            }
        }
    }

    /**
     * Maps order_status codes to labels from "0" to "4"; for example "3" gives 待收货, while null or
     * any other code gives empty text.
     */
    private static String statusText(String status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "0":
                return "订单已取消";
            case "1":
                return "待支付";
            case "2":
                return "待发货";
            case "3":
                return "待收货";
            case "4":
                return "已收货";
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        // The null check lets setData(null) show an empty list.
        return mDatas == null ? 0 : mDatas.size();
    }
}
