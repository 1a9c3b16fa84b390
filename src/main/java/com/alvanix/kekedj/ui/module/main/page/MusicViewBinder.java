/*
 * Binds one Song to a listview_jinrituijian_item row and wires three click listeners that post the
 * song on the event bus. The bind loads the song's photo into the image, then fills the title,
 * duration, add time, size and class type texts. A click on the row or on its image first stores
 * the holder's position in the song through setProgress, then posts the song with
 * EVENTBUS_MAIN_LISTENER_SONG. The popup menu button posts the song unchanged with
 * EVENTBUS_MAIN_LISTENER_SONG_MENU. Any exception during binding is printed and swallowed, so a
 * bad song leaves the row partly filled instead of crashing the list.
 */
package com.alvanix.kekedj.ui.module.main.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

import me.drakeet.multitype.ItemViewBinder;

public class MusicViewBinder extends ItemViewBinder<Song, MusicViewBinder.ViewHolder> {

    private Fragment mFragment;

    public MusicViewBinder(Fragment fragment) {
        this.mFragment = fragment;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_jinrituijian_item, parent, false);
        return new ViewHolder(root);
    }

    @Override protected void onBindViewHolder(@NonNull final ViewHolder holder,
                                              @NonNull final Song song) {
        try {
            // The image load goes through the stored fragment, with ic_default4item passed as the
            // default drawable.
            ImageLoaderUtils.setNormal(mFragment, song.getPhoto(), holder.iv_gequ, R.drawable.ic_default4item);

            holder.tv_gequ.setText(song.getTitle());
            // A failure in one of these three setText calls skips only the rest of the three; the
            // class type and the listeners below are still set.
            try {
                holder.tv_name.setText(song.getDuration());
                holder.tv_songTime.setText(song.getAddtime());
                holder.tv_songSize.setText(song.getSize());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Made visible on every bind, so a recycled row always shows the class type.
            holder.tv_class_type.setVisibility(View.VISIBLE);
            holder.tv_class_type.setText(song.getClassType());

            // The listeners are recreated on each bind and capture the song bound now, so a
            // recycled holder never fires for a song it showed earlier.
            holder.popup_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBusType.postEventBus("首页大家都在听-item-菜单", song, EventBusType.EVENTBUS_MAIN_LISTENER_SONG_MENU);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getPosition is read when the click happens, not when the row is bound, so
                    // the song carries the holder's current position to whoever receives the
                    // event.
                    song.setProgress(getPosition(holder));
                    EventBusType.postEventBus("首页大家都在听-item", song, EventBusType.EVENTBUS_MAIN_LISTENER_SONG);
                }
            });
            holder.iv_gequ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    song.setProgress(getPosition(holder));
                    EventBusType.postEventBus("首页大家都在听-item", song, EventBusType.EVENTBUS_MAIN_LISTENER_SONG);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the row's views once per inflated layout, so each bind reuses them without calling
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_gequ,  popup_menu;
        private TextView tv_gequ ,tv_name,tv_songTime,tv_songSize;
        private ImageView iv_cached;
        private TextView tv_class_type;


        ViewHolder(View itemView) {
            super(itemView);
            iv_gequ = itemView.findViewById(R.id.iv_gequ);
            popup_menu = itemView.findViewById(R.id.popup_menu);
            tv_gequ = itemView.findViewById(R.id.tv_gequ);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_songTime = itemView.findViewById(R.id.tv_songTime);
            tv_songSize = itemView.findViewById(R.id.tv_songSize);
            iv_cached = itemView.findViewById(R.id.iv_cached);

            tv_class_type = itemView.findViewById(R.id.tv_class_type);
        }
    }
}
