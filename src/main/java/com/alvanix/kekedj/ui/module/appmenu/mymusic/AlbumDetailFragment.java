/*
 * Shows the songs of one album as a list with a count header and titles the toolbar with the
 * album's name. The album is chosen by name from the fragment arguments. reloadAdapter queries
 * matching Song rows with isnet "0" on an AsyncTask and hands them to AlbumDetailAdapter, while
 * onCreateView compares the MusicUtils album lookup with that name and backs out when they differ.
 * The adapter puts the header at position 0 and shifts song rows by one, so row p shows
 * mList[p-1]. Tapping a row gives PlayManager the whole list and that index before dispatching the
 * song.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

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
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.magicasakura.widgets.TintImageView;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.AlbumInfo;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.ui.fragment.BaseFragment;
import com.alvanix.kekedj.ui.module.main.search.DividerItemDecoration;
import com.alvanix.kekedj.utils.MusicUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class AlbumDetailFragment extends BaseFragment {

    /**
     * Argument keys. Each factory writes only one of them, but onCreate reads both, so the key
     * that was not written falls back to the Bundle default.
     */
    private static final String ALBUM_ID = "album_id";
    private static final String ALBUM_NAME = "album_name";
    /**
     * Overwritten in onCreate whenever arguments exist, so the name factory leaves it at 0
     * (Bundle's default for a missing long), not -1.
     */
    private long albumID = -1;
    /**
     * Becomes null when the id factory was used, because getString returns null for a missing key;
     * both the DataSupport query and the album check use this value.
     */
    private String albumName = "";
    private RecyclerView recyclerView;
    private AlbumDetailAdapter mAdapter;
    private WrapContentLinearLayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private ActionBar actionBar;
    /**
     * Read from an "actionType" argument that neither factory writes, so with either factory it
     * ends up 0; it is passed on to SelectActivity.
     */
    private int actionType = -1;

    /**
     * The transition flag is always stored, and the transition name only when the flag is true.
     */
    public static AlbumDetailFragment newInstance(long id, boolean useTransition, String transitionName) {
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ALBUM_ID, id);
        args.putBoolean("transition", useTransition);
        if (useTransition) {
            args.putString("transition_name", transitionName);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant keyed by album name, the value used by the song query and by the toolbar album
     * check.
     */
    public static AlbumDetailFragment newInstance(String album_name, boolean useTransition, String transitionName) {
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        Bundle args = new Bundle();
        args.putString(ALBUM_NAME, album_name);
        args.putBoolean("transition", useTransition);
        if (useTransition) {
            args.putString("transition_name", transitionName);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public AlbumDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field initial values stay: id -1, empty name, action type -1.
        if (getArguments() != null) {
            albumID = getArguments().getLong(ALBUM_ID);
            albumName = getArguments().getString(ALBUM_NAME);
            actionType = getArguments().getInt("actionType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_common, container, false);
        recyclerView = rootView.findViewById(com.alvanix.R.id.recyclerview);
        layoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data; getItemCount returns 0 for a null list, so nothing is bound until
        // reloadAdapter's result arrives.
        mAdapter = new AlbumDetailAdapter(null);
        recyclerView.setAdapter(mAdapter);
        itemDecoration = new DividerItemDecoration(getContext());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        // The load is started before the album check below runs.
        reloadAdapter();

        AlbumInfo albumInfo = MusicUtils.getAlbumInfoNew(getContext(), albumName);
        Toolbar toolbar = rootView.findViewById(com.alvanix.R.id.toolbar);
        // Leaves the screen when the lookup finds no album or a different one. The early return skips all
        // toolbar setup.
        if (albumInfo == null || albumInfo.album_name == null || !albumInfo.album_name.equals(albumName)) {
            ToastUtils.show("专辑不匹配");
            getActivity().onBackPressed();
            return rootView;
        }
        // Pads the toolbar down by the status bar height so its content sits below the status bar.
        toolbar.setPadding(0, CommonUtils.getStatusHeight(getActivity()), 0, 0);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The action bar is read back after setSupportActionBar, so the up indicator and title
        // apply to this toolbar.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_toolbar_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(albumInfo.album_name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) getActivity().onBackPressed();
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only while the view exists; onDestroyView unregisters, so each register is
        // paired with one unregister.
        EventBusType.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusType.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {
        if ("扫描本地歌曲".equals(event.title)) {

        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    class AlbumDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<Song> mList;

        /**
         * View types: position 0 gets FIRST_ITEM, the count header, and every other position gets
         * ITEM.
         */
        static final int FIRST_ITEM = 0;
        static final int ITEM = 1;

        public AlbumDetailAdapter(ArrayList<Song> musicInfos) {
            this.mList = musicInfos;
        }

        /**
         * Only swaps the reference; the caller must call notifyDataSetChanged, as reloadAdapter's
         * onPostExecute does.
         */
        public void updateDataSet(ArrayList<Song> musicInfos) {
            this.mList = musicInfos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FIRST_ITEM) {
                return new CommonItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item, parent, false));
            }
            return new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_musci_common_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The header is bound only when mList is non-null, since a null list yields no items.
            // For 12 songs it shows "(共12首)", and its select button opens SelectActivity with the
            // action type, the whole list and the album id as a string.
            if (holder instanceof CommonItemViewHolder) {
                CommonItemViewHolder commonItemViewHolder = (CommonItemViewHolder) holder;
                commonItemViewHolder.textView.setText("(共" + mList.size() + "首)");
                commonItemViewHolder.select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectActivity.enter(getActivity(), actionType, mList, albumID + "");
                    }
                });
            }
            if (holder instanceof ListItemViewHolder) {
                // Rows are offset by the header: adapter position 3 binds mList.get(2).
                Song song = mList.get(position - 1);

                ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
                viewHolder.mainTitle.setText(song.getTitle());
                viewHolder.title.setText(song.getArtist());

                // The bound position is captured, and position - 1 serves as both the start index
                // handed to setCurrentList with the full list and the index of the song
                // dispatched.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mList != null && mList.size() > 0) {
                            PlayManager.getInstance(getActivity()).setCurrentList(position - 1, mList);
                            PlayManager.getInstance(getActivity()).dispatch(mList.get(position - 1), "EventBusType.EVENTBUS_MAIN_LISTENER_SONG");
                        }
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // One extra slot for the header: 5 songs give 6 items, an empty list gives 1 (header
            // only), and a null list gives 0.
            return mList != null ? mList.size() + 1 : 0; //add first item
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? FIRST_ITEM : ITEM;
        }

        public class ListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView mainTitle;
            TextView title;
            TintImageView playState;
            ImageView moreOverflow;

            ListItemViewHolder(View itemView) {
                super(itemView);
                mainTitle = (TextView) itemView.findViewById(R.id.viewpager_list_toptext);
                title = (TextView) itemView.findViewById(R.id.viewpager_list_bottom_text);
                playState = (TintImageView) itemView.findViewById(R.id.play_state);
                moreOverflow = (ImageView) itemView.findViewById(R.id.viewpager_list_button);
                // The overflow button is hidden, and its listener does nothing.
                moreOverflow.setVisibility(View.GONE);
                moreOverflow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }

            @Override
            public void onClick(View view) {
            }
        }


        class CommonItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView select;
            TextView textView;

            CommonItemViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.play_all_number);
                select = itemView.findViewById(R.id.select);
                // The whole header row is clickable; the select image inside it gets its own
                // listener in onBindViewHolder.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Plays the album's first song at index 0 of the current queue. When that queue
                // already holds 1000 or more songs, its last entry is removed first; both branches
                // then make the same addSongAndPlay call.
                if (mList != null && mList.size() > 0) {
                    Song song = mList.get(0);
                    if (PlayManager.getInstance(getActivity()).getCurrentList().size() >= 1000) { // 如果达到1000条了
                        PlayManager.getInstance(getActivity()).getCurrentList().remove(PlayManager.getInstance(getActivity()).getCurrentList().size() - 1);
                        PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                    } else {
                        PlayManager.getInstance(getActivity()).addSongAndPlay(0, song);
                    }
                }
            }
        }
    }

    public void reloadAdapter() {
        // Runs the LitePal query off the main thread and applies the result in onPostExecute.
        new AsyncTask<Void, Void, List<Song>>() {
            @Override
            protected List<Song> doInBackground(Void... voids) {
                List<Song> temp = DataSupport.where("album=? and isnet=?", albumName, "0").find(Song.class);
                // The data set is swapped and the adapter told of the change on the main thread
                // in onPostExecute.
                return temp;
            }

            @Override
            protected void onPostExecute(List<Song> temp) {
                // The result is cast to ArrayList to match the adapter's field type, and the
                // adapter keeps this reference.
                mAdapter.updateDataSet((ArrayList<Song>) temp);
                mAdapter.notifyDataSetChanged();
            }
        }.execute();
    }
}
