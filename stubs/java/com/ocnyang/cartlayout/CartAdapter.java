// Stand-in for CartLayout (com.ocnyang.cartlayout.CartAdapter): a RecyclerView adapter over cart
// rows of three kinds, each with the app's layout and holder; it binds each row's checkbox to its
// item and reports checkbox taps to the CartOnCheckChangeListener.
package com.ocnyang.cartlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CartAdapter<VH extends CartViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context mContext;
    protected final List<ICartItem> mDatas;
    protected CartOnCheckChangeListener onCheckChangeListener;

    @SuppressWarnings("unchecked")
    public CartAdapter(Context context, List<? extends ICartItem> datas) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<>() : (List<ICartItem>) datas;
    }

    protected abstract VH getNormalViewHolder(View itemView);

    protected abstract VH getGroupViewHolder(View itemView);

    protected abstract VH getChildViewHolder(View itemView);

    protected abstract int getNormalItemLayout();

    protected abstract int getGroupItemLayout();

    protected abstract int getChildItemLayout();

    public void setOnCheckChangeListener(CartOnCheckChangeListener listener) {
        onCheckChangeListener = listener;
    }

    public List<ICartItem> getData() {
        return mDatas;
    }

    public void checkedAll(boolean checked) {
        for (ICartItem item : mDatas) item.setChecked(checked);
        notifyDataSetChanged();
        if (onCheckChangeListener != null) onCheckChangeListener.onCalculateChanged(null);
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getItemType();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ICartItem.TYPE_GROUP:
                return getGroupViewHolder(inflater.inflate(getGroupItemLayout(), parent, false));
            case ICartItem.TYPE_CHILD:
                return getChildViewHolder(inflater.inflate(getChildItemLayout(), parent, false));
            default:
                return getNormalViewHolder(inflater.inflate(getNormalItemLayout(), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ICartItem item = mDatas.get(position);
        holder.bind(item);
        if (holder.mCheckBox != null) {
            holder.mCheckBox.setChecked(item.isChecked());
            holder.mCheckBox.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at == RecyclerView.NO_POSITION) return;
                boolean checked = holder.mCheckBox.isChecked();
                if (onCheckChangeListener != null) onCheckChangeListener.onCheckedChanged(at, checked);
                else mDatas.get(at).setChecked(checked);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
