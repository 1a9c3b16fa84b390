/*
 * Supplies item views for BannerInfo entries in a multitype list. It inflates the shared banner
 * layout and keeps its slider in the holder, but onBindViewHolder leaves the view unchanged for
 * each item.
 */
package com.alvanix.kekedj.ui.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.model.BannerInfo;

import me.drakeet.multitype.ItemViewBinder;

public class BannerItemViewBinder extends ItemViewBinder<BannerInfo, BannerItemViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_main_banner, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, BannerInfo category) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final SliderLayout mSliderLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast throws if the view with ID slider isn't a SliderLayout, and the field is
            // null if the layout has no such view.
            this.mSliderLayout = (SliderLayout) itemView.findViewById(R.id.slider);
        }

    }
}
