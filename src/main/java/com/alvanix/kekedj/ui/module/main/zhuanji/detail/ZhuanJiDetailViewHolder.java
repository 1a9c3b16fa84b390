/*
 * Binds one Song to a numbered row in a track list. setData fills the title, the nickname and a
 * 1-based position, wires the menu icon to post the song on the event bus, and compares the song's
 * path with the player's current song. On a match it hides the position number and shows an
 * animated visualizer in its place.
 */
package com.alvanix.kekedj.ui.module.main.zhuanji.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.MusicVisualizer;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.KeKeDJApplication;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.log.VLog;

public class ZhuanJiDetailViewHolder extends BaseViewHolder<Song> {
    private TextView tv_position;
    private TextView tv_gequ;
    private TextView tv_name;
    private MusicVisualizer mMusicVisualizer;
    private ImageView popup_menu;

    public ZhuanJiDetailViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_music_has_position);
        tv_position = $(R.id.tv_position);
        tv_gequ = $(R.id.tv_gequ);
        tv_name = $(R.id.tv_name);
        mMusicVisualizer = $(R.id.visualizer);
        popup_menu = $(R.id.popup_menu);
        // Bar count and width are set once per holder here, not on each bind.
        mMusicVisualizer.setCount(5);
        mMusicVisualizer.setWidth(2);
    }

    @Override
    public void setData(final Song song) {
        if (song != null){
            tv_gequ.setText(song.getTitle());
            tv_name.setText(song.getNickname());
            // Data positions start at zero, so the item at position 0 shows "1".
            tv_position.setText((getDataPosition()+1)+"");

            popup_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the song passed to this bind, so the event carries the
                    // row's song as of its latest bind.
                    EventBusType.postEventBus("\u4e13\u8f91-\u4e13\u8f91\u8be6\u60c5-item", song, EventBusType.EVENTBUS_ZHUANJI_DETAIL_ITEM);
                }
            });

            // When nothing is playing, this block is skipped and the number and visualizer keep
            // whatever visibility they had.
            final Song currentPlayingSong = PlayManager.getInstance(KeKeDJApplication.getContext()).getCurrentSong();
            if (currentPlayingSong != null) {
                VLog.d("info", "songId=" + PlayManager.getInstance(KeKeDJApplication.getContext()).getCurrentSong().getCustomId());
                try {
                    // Songs are matched by path, not by id; a null path on this song throws, the
                    // catch below prints it, and visibility stays unchanged.
                    if (song.getPath().equals(PlayManager.getInstance(KeKeDJApplication.getContext()).getCurrentSong().getPath())) {
                        mMusicVisualizer.setVisibility(View.VISIBLE);
                        tv_position.setVisibility(View.GONE);
                    } else {
                        mMusicVisualizer.setVisibility(View.GONE);
                        tv_position.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
