/*
 * Shows the play queue as a RecyclerView list where each row has a 1-based index, title and
 * nickname, and the row whose custom id matches PlayManager's current song swaps its index for a
 * tinted equalizer icon. Binding records that row in currentlyPlayingPosition, and a row click
 * dispatches the song to PlayManager and then refreshes the old and the new row. The delete button
 * in ItemHolder removes the row from the shared list, settles playback when the removed song is
 * the current one, and saves PlayManager's current list to preferences as JSON on an io thread.
 */
package com.alvanix.kekedj.ui.module.plaly;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.preference.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Play Queue adapter, used to display all songs from the play queue
 */
public class PlayqueueSongsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list shared by binding, getSongIds and the delete handler; the constructor swaps
     * null for an empty list, but setSongList stores its argument as given.
     */
    private List<Song>          arraylist;
    private AppCompatActivity    mContext;
    /**
     * Adapter position of the row last bound or clicked as the current song, used to redraw that
     * row when another row is clicked; it stays 0 until a match is seen.
     */
    private int                 currentlyPlayingPosition;
    /**
     * Static tint shared by every adapter instance, built on the first getDrawableByState call and
     * never rebuilt.
     */
    private static ColorStateList sColorStatePlaying;
    public PlayqueueSongsAdapter(AppCompatActivity context, List<Song> arraylist) {
        if (arraylist == null) {
            this.arraylist = new ArrayList<>();
        } else {
            this.arraylist = arraylist;
        }

        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        final View itemView = layoutInflater.inflate(R.layout.fragment_playqueue_item, viewGroup, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {


        ItemHolder itemHolder = (ItemHolder) holder;
        // Captured so the click listener set below dispatches the song bound in this pass, since
        // the listener is replaced on every bind of a recycled holder.
        final Song localItem = arraylist.get(position);


        // Title and nickname sit in separate try blocks so a failure on one still lets the other
        // be set.
        try {
            itemHolder.MusicName.setText(arraylist.get(position).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            itemHolder.Artist.setText(arraylist.get(position).getNickname());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shifted by one so the first row shows "1" rather than "0".
        itemHolder.tv_position.setText((position + 1) + "");

        Log.e("current", PlayManager.getInstance(mContext).getCurrentSong().getCustomId() + "   " + localItem.getCustomId());
        try {
            if (PlayManager.getInstance(mContext).getCurrentSong().getCustomId().equals(localItem.getCustomId())) {
                itemHolder.tv_position.setVisibility(View.GONE);
                itemHolder.play_state.setVisibility(View.VISIBLE);
                Log.e("current", PlayManager.getInstance(mContext).getCurrentSong().getCustomId() + "   " + localItem.getCustomId());

                // A null drawable, which comes back for service states other than 4 and 5, leaves
                // whatever image the recycled view already had.
                Drawable drawable = getDrawableByState();
                if (drawable != null) {
                    itemHolder.play_state.setImageDrawable(drawable);
                }
                currentlyPlayingPosition = position;

            } else {
                itemHolder.play_state.setVisibility(View.GONE);
                itemHolder.tv_position.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayManager.getInstance(mContext).dispatch(localItem, "播放列表");
                // The previously current row is refreshed first so it redraws its index; the
                // clicked row is then rebound and, if dispatch made it current, shows the icon and
                // sets currentlyPlayingPosition again.
                PlayqueueSongsAdapter.this.notifyItemChanged(currentlyPlayingPosition);
                PlayqueueSongsAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                currentlyPlayingPosition = (holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }


    /**
     * Returns the custom ids in list order; an empty queue gives an empty array.
     */
    public String[] getSongIds() {
        int songCount = arraylist.size();
        String[] songIds = new String[songCount];
        for (int i = 0; i < songCount; i++) {
            songIds[i] = arraylist.get(i).getCustomId();
        }
        return songIds;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later deletions here also change
     * the caller's list.
     */
    public void setSongList(List<Song> mSongList) {
        arraylist = mSongList;
        notifyDataSetChanged();
    }

    private static void initializeColorStateLists(Context ctx) {
        sColorStatePlaying = ColorStateList.valueOf(ctx.getResources().getColor(com.alvanix.R.color.app_main_green));
    }

    /**
     * The tint is prepared first because every drawable returned below is tinted with it; when no
     * play service exists the static icon is returned regardless of state.
     */
    public Drawable getDrawableByState() {
        // Load the ColorState Lists
        if (sColorStatePlaying == null) {
            initializeColorStateLists(mContext);
        }
        Drawable drawable = null;
        if (PlayManager.getInstance(mContext).getPlayService() != null) {
            // State 4 shows the animated equalizer, state 5 the static one, any other state no icon
            switch (PlayManager.getInstance(mContext).getPlayService().getState()) {
                case 4:
                    AnimationDrawable pauseDrawable = (AnimationDrawable) ContextCompat.getDrawable(mContext, com.alvanix.R.drawable.ic_equalizer_white_36dp);
                    DrawableCompat.setTintList(pauseDrawable, sColorStatePlaying);
                    // Starting the animation is needed for the equalizer frames to run; without it
                    // only the first frame shows.
                    pauseDrawable.start();
                    return pauseDrawable;
                case 5:
                    drawable = ContextCompat.getDrawable(mContext, com.alvanix.R.drawable.ic_equalizer1_white_36dp);
                    DrawableCompat.setTintList(drawable, sColorStatePlaying);
                    return drawable;

            }
        } else {
            drawable = ContextCompat.getDrawable(mContext, com.alvanix.R.drawable.ic_equalizer1_white_36dp);
            DrawableCompat.setTintList(drawable, sColorStatePlaying);
            return drawable;
        }

        return null;
    }

    /**
     * Inner (non-static) class so the delete listener can reach the adapter's list, its notify
     * methods and mContext.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView play_state;
        ImageView delete;
        TextView MusicName;
        TextView Artist;
        TextView tv_position;
        ImageView iv_cached;

        public ItemHolder(final View itemView) {
            super(itemView);
            play_state = itemView.findViewById(R.id.play_state);
            delete = itemView.findViewById(R.id.play_list_delete);
            iv_cached = itemView.findViewById(R.id.iv_cached);
            MusicName = itemView.findViewById(R.id.play_list_musicname);
            Artist = itemView.findViewById(R.id.play_list_artist);
            tv_position = itemView.findViewById(R.id.tv_position);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // The row is looked up by its adapter position at click time, so a stale
                        // or removed position throws and is swallowed by the catch below.
                        if (arraylist != null && arraylist.get(getAdapterPosition()).getCustomId().equals(PlayManager.getInstance(mContext).getCurrentSong().getCustomId())) {
                            // Deleting the current song pauses it if playing, releases the player
                            // if it is neither playing nor paused, and leaves an already paused
                            // player as it is.
                            if (PlayManager.getInstance(itemView.getContext()).isPlaying()) {
                                PlayManager.getInstance(itemView.getContext()).pause();
                            } else if (!PlayManager.getInstance(itemView.getContext()).isPaused()) {
                                PlayManager.getInstance(itemView.getContext()).release(true);

                            }
                            arraylist.remove(getAdapterPosition());
                            notifyItemRemoved(getAdapterPosition());
                            // Checked after removal, so moving to the next song needs at least two
                            // songs left; for example, deleting the current song from a queue of
                            // three leaves two and triggers next().
                            if (arraylist.size() > 1) {
                                PlayManager.getInstance(itemView.getContext()).next();
                                notifyDataSetChanged();
                            }

                            addJsonToObject();
                        } else {
                            arraylist.remove(getAdapterPosition());
                            notifyItemRemoved(getAdapterPosition());
                            notifyDataSetChanged();
                            addJsonToObject();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            });
        }

        /**
         * Saves PlayManager's current list, not this adapter's list, as JSON under "PLAYLIST"; a
         * null or empty list is skipped, so the saved playlist is not overwritten with nothing.
         * The just("") observable only serves to run onNext on an io thread, and errors are
         * dropped.
         */
        private void addJsonToObject() {
            try {
                List<Song> songList = PlayManager.getInstance(mContext).getCurrentList();
                if (songList != null && songList.size() > 0) {
                    Observable.just("").subscribeOn(Schedulers.io()).
                            unsubscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {


                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(String resource) {
                                    Gson gson = new Gson();
                                    final String s = gson.toJson(songList);
                                    PreferencesUtil.addConfigInfoAsync(mContext,
                                            "PLAYLIST", s);
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
