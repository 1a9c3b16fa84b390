/*
 * Shows shipping addresses in a RecyclerView, one row per AddressListBean with consignee, phone,
 * address and a default marker when status is "1". Each row's edit button opens AddressDetailAct
 * with that bean and its id. When the adapter was built with type "2", tapping a row also hands
 * its bean to the registered OnViewClickListener. setData replaces the list and addData appends to
 * it, and both then refresh every row.
 */
package com.alvanix.kekedj.ui.module.main.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.shop.bean.AddressListBean;
import com.alvanix.kekedj.ui.module.main.shop.view.AddressDetailAct;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnViewClickListener onViewClickListener;
    private List<AddressListBean> mDatas=new ArrayList<>();
    private Context mContext;
    private String type;

    public AddressListAdapter(Context context, String type) {
        this.mContext = context;
        this.type = type;
    }

    public void setData(List<AddressListBean> datas) {
        // Stores the caller's list itself, so later addData calls append into that same list.
        this.mDatas = datas;

        notifyDataSetChanged();
    }

    public void addData(List<AddressListBean> datas) {
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder itemHolder = ((ViewHolder) holder);
        itemHolder.tvName.setText(mDatas.get(position).getConsignee());
        itemHolder.tvPhone.setText(mDatas.get(position).getMobile());
        // Status "1" marks the default address; any other value hides the marker and removes the
        // address view's padding.
        if (mDatas.get(position).getStatus().equals("1")) {
            itemHolder.tvDefault.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvDefault.setVisibility(View.GONE);
            itemHolder.tvAddress.setPadding(0, 0, 0,0);
        }
        itemHolder.tvAddress.setText(mDatas.get(position).getAddress());

        itemHolder.tvEdit.setOnClickListener(v -> {
            // The bean goes in as an extra, so AddressListBean must be Serializable or Parcelable
            // for putExtra to accept it.
            mContext.startActivity(new Intent(mContext, AddressDetailAct.class).putExtra("bean",mDatas.get(position)) .putExtra("ID",mDatas.get(position).getId()));
        });

        if (type.equals("2")){
            //选择地址
            itemHolder.itemView.setOnClickListener(v -> {
                 onViewClickListener.onClicked(mDatas.get(position));
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setData(null), shows zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvPhone;
        private TextView tvDefault;
        private TextView tvAddress;
        private TextView tvEdit;

        public ViewHolder(View convertView) {
            super(convertView);
            tvName = convertView.findViewById(R.id.tvName);
            tvPhone = convertView.findViewById(R.id.tvPhone);
            tvDefault = convertView.findViewById(R.id.tvDefault);
            tvAddress = convertView.findViewById(R.id.tvAddress);
            tvEdit = convertView.findViewById(R.id.tvEdit);
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener{
        void onClicked(AddressListBean bean);
    }
}
