/*
 * Binds a list of Song objects to RecyclerView rows showing cover, title, details and a class
 * label, and marks the row whose customId matches the song PlayManager reports as current. A row
 * tap starts playback through SongAnimUtils, and 2.5 seconds later every row is rebound so the
 * marker follows the new song. The menu button and the play-state icon are handled by an optional
 * OnViewClickListener set after construction. The list is held by reference and is also handed to
 * that listener.
 */
package com.alvanix.kekedj.ui.module.appmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SongAnimUtils;

import java.util.List;

class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MyViewHolder> {
    /**
     * Kept by reference as passed in; getItemCount reads its size, so it must not be null.
     */
    private List<Song> list;
    private Context context;
    private OnViewClickListener onViewClickListener;

    public MusicListAdapter(Context context, List<Song> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_jinrituijian_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ImageLoaderUtils.setNormal(context, list.get(position).getPhoto(), holder.iv_gequ, R.drawable.ic_default4item, 7);
        holder.tv_gequ.setText(list.get(position).getTitle());
        // Any exception from these three setters is printed and the rest of the bind still runs;
        // tv_name receives the duration and tv_songTime the add time.
        try {
            holder.tv_name.setText(list.get(position).getDuration());
            holder.tv_songTime.setText(list.get(position).getAddtime());
            holder.tv_songSize.setText(list.get(position).getSize());
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.tv_class_type.setVisibility(View.VISIBLE);
        holder.tv_class_type.setText(list.get(position).getClassType());

        // Tapping the cover performs the row's click, so it starts the song exactly as a row tap
        // does.
        holder.iv_gequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ll_item.performClick();
            }
        });
        holder.popup_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the menu button does nothing.
                if (onViewClickListener != null) {
                    onViewClickListener.onClicked(list.get(position).getCustomId(), list.get(position), list);
                }
            }
        });
        // Both branches set both visibilities because holders are reused; without the else branch
        // a recycled row would keep the playing marker of the song it showed before.
        if (PlayManager.getInstance(context).getCurrentSong().getCustomId().equals(list.get(position).getCustomId())) {
            holder.iv_play.setVisibility(View.GONE);
            holder.play_state.setVisibility(View.VISIBLE);
            // When no listener is set or it returns null, play_state keeps whatever image it
            // already had.
            Drawable drawable = onViewClickListener != null ? onViewClickListener.onDrawable() : null;
            if (drawable != null) {
                holder.play_state.setImageDrawable(drawable);
            }
        } else {
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.play_state.setVisibility(View.GONE);
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Casts context to Activity, so the adapter must be built with an Activity context
                // or this tap throws.
                SongAnimUtils.doPlayAnim((Activity) context, v, list, position);
                // After 2500 ms every row is rebound, which reruns the customId comparison above
                // and moves the playing marker to whichever song is now current.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                }, 2500);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout ll_item;
        protected TextView tv_name;
        protected TextView tv_songTime;
        protected TextView tv_songSize;
        protected TextView tv_gequ;
        protected TextView tv_class_type;
        protected ImageView iv_gequ;
        protected ImageView iv_play;
        protected ImageView iv_cached;
        protected ImageView popup_menu;
        protected ImageView play_state;

        MyViewHolder(View v) {
            super(v);
            ll_item = (LinearLayout) v.findViewById(R.id.ll_item_jinrituijian);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_songTime = (TextView) v.findViewById(R.id.tv_songTime);
            tv_songSize = (TextView) v.findViewById(R.id.tv_songSize);
            tv_gequ = (TextView) v.findViewById(R.id.tv_gequ);
            tv_class_type = (TextView) v.findViewById(R.id.tv_class_type);
            iv_gequ = (ImageView) v.findViewById(R.id.iv_gequ);
            iv_play = (ImageView) v.findViewById(R.id.iv_play);
            iv_cached = (ImageView) v.findViewById(R.id.iv_cached);
            popup_menu = (ImageView) v.findViewById(R.id.popup_menu);
            play_state = (ImageView) v.findViewById(R.id.play_state);
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * onClicked receives the tapped row's customId, its song and the whole adapter list;
     * onDrawable supplies the icon for the playing row and may return null.
     */
    public interface OnViewClickListener {
        void onClicked(String songId, Song song, List<Song> list);

        Drawable onDrawable();
    }

}
