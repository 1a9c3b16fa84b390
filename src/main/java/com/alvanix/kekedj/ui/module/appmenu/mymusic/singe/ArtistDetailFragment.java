/*
 * Shows the songs of one artist, chosen by the id passed through newInstance, as a list with a
 * summary header row followed by one row per song. onCreate reads the id from the arguments, and
 * onCreateView builds the RecyclerView with an empty adapter and starts reloadAdapter.
 * reloadAdapter queries the LitePal Song table on a background thread, hands the result to the
 * adapter, and notifies it on the main thread. The toolbar becomes the activity's action bar,
 * titled with the artist's name, and its back arrow pops the fragment back stack. Tapping a song
 * row makes the whole artist list the player's current list, while the header offers selection
 * mode and a play action.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic.singe;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.magicasakura.widgets.TintImageView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.alvanix.config.AppConfig;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.ArtistInfo;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.ui.fragment.BaseFragment;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.SelectActivity;
import com.alvanix.kekedj.utils.MusicUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class ArtistDetailFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_common, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(com.alvanix.R.id.recyclerview);
        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with a null list, so getItemCount returns 0 and nothing, not even the
        // header, shows until reloadAdapter delivers data.
        artDetailAdapter = new ArtDetailAdapter(null);
        recyclerView.setAdapter(artDetailAdapter);
        recyclerView.setHasFixedSize(true);
        setItemDecoration();

        // Runs asynchronously, so the list fills in after this method returns; the adapter must
        // exist before this call because the background task writes straight into it.
        reloadAdapter();
        ArtistInfo artistinfo = MusicUtils.getArtistinfo(getActivity(), artistID);

        toolbar = rootView.findViewById(com.alvanix.R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0,CommonUtils.getStatusHeight(getActivity()),0,0);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_toolbar_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(artistinfo.artist_name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Waits 500 ms so the toolbar has been laid out and getBottom gives a real value, then
        // publishes it through AppConfig.showFloatViewTop; the field is checked for null before it
        // is read.
        toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ArtistDetailFragment.this.toolbar!=null){
                    AppConfig.showFloatViewTop = toolbar.getBottom();
                }
            }
        }, 500);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here pairs with unregistration in onDestroyView, so the fragment receives
        // events only while its view exists.
        EventBusType.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusType.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {
        "扫描本地歌曲".equals(event.title);
    }

    private ActionBar actionBar;
    private ArtDetailAdapter artDetailAdapter;
    private Toolbar toolbar;
    /**
     * Stays -1 until onCreate reads the argument; reloadAdapter queries with whatever value this
     * holds.
     */
    private long artistID = -1;
    private RecyclerView recyclerView;
    private WrapContentLinearLayoutManager layoutManager;
    /**
     * newInstance stores no "actionType" argument, so onCreate's getInt gives the Bundle default
     * of 0 unless a caller adds that key; the value is only forwarded to SelectActivity.
     */
    private int actionType = -1;

    /**
     * Stores the id under "artist_id", which onCreate reads back, so the id is kept with the
     * fragment's arguments when the fragment is re-created.
     */
    public static ArtistDetailFragment newInstance(long artistID) {
        ArtistDetailFragment fragment = new ArtistDetailFragment();
        Bundle args = new Bundle();
        args.putLong("artist_id", artistID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            artistID = getArguments().getLong("artist_id");
            actionType = getArguments().getInt("actionType");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Adds a divider in item_line_color, 0.5 dp thick with 10 dp for both padding values, and
     * draws no divider after the final row.
     */
    private void setItemDecoration() {
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), com.alvanix.R.color.item_line_color), SystemUtils.dip2px(getActivity(), 0.5f), SystemUtils.dip2px(getActivity(), 10), SystemUtils.dip2px(getActivity(), 10));
        dividerDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(dividerDecoration);


    }


    /**
     * Position 0 is always the header row, and positions 1..n map to mList indices 0..n-1; for 3
     * songs getItemCount is 4, and position 2 shows mList.get(1).
     */
    class ArtDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        List<Song> mList;
        static final int FIRST_ITEM = 0;
        static final int ITEM = 1;

        public ArtDetailAdapter(List<Song> musicInfos) {
            mList = musicInfos;
        }

        public void updateDataSet(List<Song> data) {
            mList = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            if (type == FIRST_ITEM) {
                return new CommonItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_item, viewGroup, false));
            } else
                return new ListItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_musci_common_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof CommonItemViewHolder) {
                CommonItemViewHolder holder1 = (CommonItemViewHolder) holder;
                // The header label wraps the song count, for example "(共3首)" when three songs are
                // loaded.
                holder1.textView.setText("(共" + mList.size() + "首)");
                // Opens SelectActivity with the action type, the full list and the artist id
                // converted to a string.
                holder1.select.setOnClickListener(v -> SelectActivity.enter(getActivity(), actionType, mList, artistID + ""));
            }
            if (holder instanceof ListItemViewHolder) {
                // Subtracts one because the header occupies position 0.
                final Song song = mList.get(position - 1);
                ListItemViewHolder holder1 = (ListItemViewHolder) holder;

                String textCache = song.getTitle();
                holder1.mainTitle.setText(textCache);
                textCache = song.getArtist();
                holder1.title.setText(textCache);

                // The lambda captures the position from this binding, so it plays the song that
                // was at that position when the row was bound.
                holder.itemView.setOnClickListener(v -> {
                    if (mList != null && mList.size() > 0) {
                        // Replaces the player's queue with the whole artist list starting at the
                        // tapped index, then dispatches that song with a string tag.
                        PlayManager.getInstance(getActivity()).setCurrentList(position - 1, mList);
                        PlayManager.getInstance(getActivity()).dispatch(mList.get(position - 1), "EventBusType.EVENTBUS_MAIN_LISTENER_SONG");
                    }
                });


            }


        }

        @Override
        public int getItemCount() {
            // Adds one row for the header; an empty but non-null list still yields 1, showing the
            // header with a count of 0.
            if (mList != null) {
                return mList.size() + 1;
            } else {
                return 0;
            }
        }

        public int getItemViewType(int position) {
            return position == 0 ? FIRST_ITEM : ITEM;
        }

        @Override
        public void onClick(View v) {
        }


        public class ListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView moreOverflow;
            TextView mainTitle;
            TextView title;
            TintImageView playState;

            ListItemViewHolder(View arg0) {
                super(arg0);
                mainTitle = (TextView) arg0.findViewById(R.id.viewpager_list_toptext);
                title = (TextView) arg0.findViewById(R.id.viewpager_list_bottom_text);
                playState = (TintImageView) arg0.findViewById(R.id.play_state);
                moreOverflow = (ImageView) arg0.findViewById(R.id.viewpager_list_button);
                moreOverflow.setVisibility(View.GONE);
                moreOverflow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }

            @Override
            public void onClick(View v) {
            }
        }


        class CommonItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView textView;
            ImageView select;

            CommonItemViewHolder(View view) {
                super(view);
                textView = (TextView) view.findViewById(R.id.play_all_number);
                select = (ImageView) view.findViewById(R.id.select);
                view.setOnClickListener(this);
            }

            /**
             * Plays the artist's first song by inserting it at index 0 of the player's current
             * list; when the artist list is null or empty, nothing happens.
             */
            @Override
            public void onClick(View v) {
                if (mList != null && mList.size() > 0) {
                    Song song = mList.get(0);

                    // When the current list already holds 1000 or more songs, its last entry is
                    // removed before the insertion.
                    if (PlayManager.getInstance(getActivity()).getCurrentList().size() >= 1000) {
                        PlayManager.getInstance(getActivity()).getCurrentList().remove(PlayManager.getInstance(getActivity()).getCurrentList().size() - 1);
                        PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                    } else {
                        PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                    }
                }


            }
        }

    }


    /**
     * Fetches every Song whose artistid column equals artistID; the query and assignment run off
     * the main thread, and notifyDataSetChanged runs in onPostExecute on the main thread, so the
     * RecyclerView is only told of the change there.
     */
    public void reloadAdapter() {
        AsyncTask<Void, Void, Void> updateTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... unused) {
                List<Song> artistlist = DataSupport.where("artistid=?", "" + artistID).find(Song.class);
                artDetailAdapter.updateDataSet(artistlist);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                artDetailAdapter.notifyDataSetChanged();
            }
        };
        updateTask.execute();
    }
}
