/*
 * Supplies item views for MenuInfo entries in a multitype list. It inflates the same banner layout
 * used by the banner binders and keeps its slider in the holder, while onBindViewHolder leaves the
 * view unchanged for each item.
 */
package com.alvanix.kekedj.ui.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.model.MenuInfo;

import me.drakeet.multitype.ItemViewBinder;

public class MenuItemViewBinder extends ItemViewBinder<MenuInfo, MenuItemViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_main_banner, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MenuInfo category) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final SliderLayout mSliderLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast throws if the view with ID slider isn't a SliderLayout, and the field is
            // null when the layout has no such view.
            this.mSliderLayout = (SliderLayout) itemView.findViewById(R.id.slider);
        }

    }
}
