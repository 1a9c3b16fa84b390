// Stand-in for BannerViewPager (com.zhpan.bannerview.BaseBannerAdapter): inflates getLayoutId for
// each page and lets the app bind its item into it.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    final List<T> mData = new ArrayList<>();
    BannerViewPager.OnPageClickListener mClickListener;

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        bindData(holder, mData.get(position), position, mData.size());
        holder.itemView.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onPageClick(v, holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // The true page count is returned; with looping on and more than one page, the library
        // reports a very large count so paging can go past the last page.
        return mData.size();
    }
}
