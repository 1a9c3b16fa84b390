/*
 * Binds a Category heading row for the home list: the row shows the category title and an icon,
 * and tapping it posts a "more" event on the event bus. The icon and the event code are chosen by
 * comparing the title with two fixed literals. Any other title gets a third, default icon and the
 * video "more" event.
 */
package com.alvanix.kekedj.ui.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.Category;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 首页类型栏目
 */
public class CategoryItemViewBinder extends
        ItemViewBinder<Category, CategoryItemViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself. The
        // parent is still used to build the layout params.
        View root = inflater.inflate(R.layout.item_main_category, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final Category category) {
        // Holders are recycled, so every branch below sets both the icon and a click listener, and
        // no row keeps the listener of a category it showed before. Matching is on the exact title
        // text, so a title that differs by even one character falls to the default branch.
        holder.title.setText(category.title);
        if ("大家都在听".equals(category.title)) {
            holder.iv_icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.icon_jinrituijian_zan));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusType.postEventBus("首页大家都在听-更多", category, EventBusType.EVENTBUS_MAIN_LISTENER_MORE);
                }
            });
        } else if ("喜欢的专辑".equals(category.title)) {
            holder.iv_icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.icon_jinrituijian_remen));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusType.postEventBus("首页喜欢的专辑-更多", category, EventBusType.EVENTBUS_MAIN_TOPIC_MORE);
                }
            });
        } else {
            holder.iv_icon.setImageResource(R.mipmap.icon_jinrituijian_shiping);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusType.postEventBus("首页大家都在看-更多", category, EventBusType.EVENTBUS_MAIN_VIDEO_MORE);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final ImageView iv_icon;

        ViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.tv_name);
            this.iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }

    }
}
