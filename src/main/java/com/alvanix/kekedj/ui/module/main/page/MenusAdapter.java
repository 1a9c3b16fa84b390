/*
 * Binds MenuInfo items to cells inflated through RecycleItemMenuItemBinding. The content goes into
 * tvName and the icon is loaded into ivMenu through ImageLoaderUtils, with ic_default4item passed
 * along. The list is held by reference, so changes the caller makes to it appear on the next bind.
 */
package com.alvanix.kekedj.ui.module.main.page;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.csdj.databinding.RecycleItemMenuItemBinding;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for the menu cells of a MenuList: each shows its menuIcon and content. setPosts
 * replaces the list wholesale, and the caller must notify afterwards.
 */
public class MenusAdapter extends RecyclerView.Adapter<MenusAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before the first setPosts.
     */
    private List<MenuInfo> list = new ArrayList<>();

    /**
     * Stores the caller's list itself, not a copy. posts must not be null, since getItemCount
     * calls size() on it.
     */
    public void setPosts(List<MenuInfo> posts) {
        list = posts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecycleItemMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuInfo model = list.get(position);
        holder.binding.tvName.setText(model.getContent());
        ImageLoaderUtils.setNormal(holder.itemView.getContext(), model.getMenuIcon(), holder.binding.ivMenu, R.drawable.ic_default4item);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the binding so onBindViewHolder reaches tvName and ivMenu without findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final RecycleItemMenuItemBinding binding;

        private ViewHolder(RecycleItemMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
