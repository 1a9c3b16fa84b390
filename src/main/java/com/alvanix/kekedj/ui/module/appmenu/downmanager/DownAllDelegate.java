/*
 * Shows finished downloads as a playable list: each finished record from the download manager
 * becomes a Song, is kept only if its file still exists, and is bound to a row with its title,
 * download time, cover and a play-state icon. The same mSongArrayList object is shared by the
 * adapter, the click handlers and the player. Every refresh therefore clears and refills it in
 * place and then notifies the adapter. initWidget registers for event-bus events, then builds
 * views before data. The list is rebuilt on resume, on lazy load when the page is prepared and
 * visible, and when a download-finished event arrives.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.utils.SDCardUtil;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 下载管理 ，已完成
 *
 */
public class DownAllDelegate extends KeKeAppDelegate {
    /**
     * Bound to mSongArrayList in initDatas and set to null in onDestroy; the event handler checks
     * for null before the state-only redraws.
     */
    BaseRecyclerExpandAdapter<Song> mBaseRecyclerAdapter;
    RecyclerView recyclerView;
    /**
     * This list object is handed to the adapter and to PlayManager.setCurrentList, so it is
     * refilled in place; assigning a new list would leave the adapter showing the old one.
     */
    List<Song> mSongArrayList = new ArrayList<Song>();

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // A linked map keeps insertion order; the single model passed in is stored under
        // DownDogingDelegate's simple class name as the key.
        HashMap<String, IModel> zZGNDiffModels = new LinkedHashMap<>();
        zZGNDiffModels.put(DownDogingDelegate.class.getSimpleName(), iModels[0]);
        return zZGNDiffModels;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // MainModel is the only entry in the map.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registered before views and data exist and unregistered in onDestroy, so events can
        // reach this delegate during the rest of initWidget.
        EventBusType.register(this);
        // Views must come first because initDatas attaches the adapter to the recyclerView that
        // initViews looks up.
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = get(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getRxAppCompatActivity()));
        // The divider is half a dip thick, converted to pixels for the current screen, with no
        // side insets; the next line keeps it off the last row.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), com.alvanix.R.color.item_line_color), SystemUtils.dip2px(getActivity(), 0.5f), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
    }


    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // The list is filled before the adapter is created, so the first layout already shows the
        // finished downloads.
        parseDownToSongList(DownloadManager.getInstance().getFinished());
        (mBaseRecyclerAdapter = new BaseRecyclerExpandAdapter<Song>(getActivity(), mSongArrayList,
                R.layout.listview_jinrituijian_item_down, recyclerView) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final Song song, final int position, boolean
                    isScrolling) {
                // A null row is left unbound.
                if (song == null) return;
                // An exception while binding one row is printed, and the row keeps what was bound
                // before it, so one bad entry does not stop the others.
                try {
                    holder.setText(R.id.tv_gequ, song.getTitle());
                    holder.setText(R.id.tv_name, "下载时间:" + song.getDownLoadTime());
                    ImageLoaderUtils.setNormal2(getActivity(), song.getPhoto(), (ImageView) holder.getView(R.id
                            .iv_gequ), R.drawable.ic_default4item);
                    holder.getView(R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The menu receives the song's custom id, the song itself and the
                            // whole shared list.
                            showMusicDialog(song.getCustomId(), song, mSongArrayList);
                        }
                    });
                    // A row counts as playing when its custom id equals the player's current song
                    // id; that row hides the play button and shows the state icon instead. If this
                    // lookup throws, the catch below leaves the row with the text, cover and menu
                    // already bound.
                    if (PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(song
                            .getCustomId())) {
                        holder.getView(R.id.iv_play).setVisibility(View.GONE);
                        holder.getView(R.id.play_state).setVisibility(View.VISIBLE);
                        Drawable drawable = getDrawableByState();
                        // getDrawableByState returns null for player states other than 4 and 5; in
                        // that case the icon keeps whatever drawable it had.
                        if (drawable != null) {
                            holder.setImageDrawable(R.id.play_state, drawable);
                        }
                    } else {
                        holder.getView(R.id.play_state).setVisibility(View.GONE);
                        holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                    }
                    holder.getView(R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the cover does the same as tapping the row, using the
                            // position captured when the row was bound.
                            playSongItem(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void initItemView(BaseRecyclerHolder baseViewHolder) {
                super.initItemView(baseViewHolder);
            }
        }).setHasOnClick(true);

        // Row clicks are enabled by setHasOnClick(true) above and start playback at the tapped
        // position.
        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerExpandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                playSongItem(position);
            }
        });
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * 播放音乐
     *
     * @param position
     */
    private void playSongItem(int position) {
        // The whole shared list becomes the play queue at this index, and then that song is
        // dispatched with a tag naming this screen. Out-of-range positions are ignored: with 3
        // songs, position 3 does nothing.
        try {
            if (position >= 0 && position < mSongArrayList.size()) {
                PlayManager.getInstance(getActivity()).setCurrentList(position, mSongArrayList);
                PlayManager.getInstance(getActivity()).dispatch(mSongArrayList.get(position),
                        "DownAllDelegate--下载管理");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate iView) {
        super.handleMessage(msg, iView);
        // No message codes are handled beyond the base class.
        switch (msg.what) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // References to the adapter, the view and the list are dropped when the delegate is
            // destroyed, and event delivery stops with the unregister that follows.
            mBaseRecyclerAdapter = null;
            recyclerView = null;
            mSongArrayList = null;
            EventBusType.unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The list is reloaded from the download database on every resume, so entries whose
            // files were removed elsewhere drop out of it.
            parseDownToSongList(DownloadManager.getInstance().getFinished());
            mBaseRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void asyncLoad() {
        super.asyncLoad();
        try {
            // Rebuilds only once the view is prepared and the page is visible, so a hidden tab
            // does not reload.
            if (isPrepared && isVisible) {
                parseDownToSongList(DownloadManager.getInstance().getFinished());
                mBaseRecyclerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }


    @Subscribe
    public void onEventBusUser(UserEvent event) {
        // Every event received is shown as a debug toast carrying the event title.
        showToastDebug("1---" + event.title);
        switch (event.type) {
            // Changes in player state only redraw the rows so that the playing icon moves; the
            // list contents stay the same.
            case EventBusType.EVENTBUS_MUSIC_STATE:
                if (mBaseRecyclerAdapter != null) {
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                }
                break;
            case EventBusType.EVENTBUS_MUSIC_STATE_START:
                if (mBaseRecyclerAdapter != null) {
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                }
                break;
            // A finished download rebuilds the list from the database before the redraw.
            case EventBusType.EVENTBUS_DOWN_STATUS_FINISH:
                parseDownToSongList(DownloadManager.getInstance().getFinished());
                mBaseRecyclerAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    /***
     * 将下载的信息转化为播放音乐的数据集合
     * @param progressArrayList
     */
    private List<Song> parseDownToSongList(List<Progress> progressArrayList) {
        // A null input leaves the list as it was; otherwise the list is cleared and rebuilt from
        // the records.
        if (progressArrayList == null) return mSongArrayList;
        try {
            mSongArrayList.clear();
            for (int i = 0; i < progressArrayList.size(); i++) {
                // Each record carries either a stored Song, which is reused and given the record's
                // date as its download time, or a VideoInfo, whose fields are copied into this
                // fresh Song.
                Song Song = new Song();
                if (progressArrayList.get(i).extra1 instanceof com.alvanix.kekedj.model.Song) {
                    Song = (com.alvanix.kekedj.model.Song) progressArrayList.get(i).extra1;
                    Song.setDownLoadTime(progressArrayList.get(i).date);
                } else {
                    // Any extra1 that is not a Song is cast to VideoInfo. A value of another type
                    // makes the cast throw, and the catch below ends the rebuild, keeping the
                    // entries added so far.
                    VideoInfo videoInfo = (VideoInfo) progressArrayList.get(i).extra1;
                    Song.setTitle(videoInfo.getTitle());
                    Song.setPhoto(videoInfo.getPhoto());
                    Song.setDownloadUrl(videoInfo.getDownloadUrl());
                    Song.setDownLoadTime(videoInfo.getDownLoadTime());
                    Song.setTingUrl(videoInfo.getLookUrlEmpty());
                    // For videos the path is the downloaded file recorded on the progress entry.
                    Song.setPath(progressArrayList.get(i).filePath);
                }
                // Only entries whose file exists are listed, marked as not from the network. For a
                // missing file the record is deleted by download URL, or by listen URL when there
                // is no download URL, and the entry is left out. For example, three records with
                // one file gone give a two-item list and one deleted record.
                if (new File(Song.getPath()).exists()) {
                    Song.setNet(false);
                    mSongArrayList.add(Song);
                } else {
                    if (!StringHelper.isEmpty(Song.getDownloadUrl())) {
                        DownloadManager.getInstance().delete(Song.getDownloadUrl());
                    } else if (!StringHelper.isEmpty(Song.getTingUrl())) {
                        DownloadManager.getInstance().delete(Song.getTingUrl());
                    }
                }
            }
        } catch (Exception e) {
        }
        // The same shared list object is returned in every case.
        return mSongArrayList;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_tab_down_all;
    }

    /**
     * This tint is static, so it is shared by every instance; it is built once, on first use.
     */
    private static ColorStateList sColorStatePlaying;

    private static void initializeColorStateLists(Context context) {
        // Reading the colour needs a Context, which is why the tint is created lazily rather than
        // at class load.
        sColorStatePlaying = ColorStateList.valueOf(context.getResources().getColor(com.alvanix.R.color.app_main_green));//正在播放的字体颜色
    }

    @Override
    public Drawable getDrawableByState() {
        if (sColorStatePlaying == null) {
            initializeColorStateLists(getActivity());
        }
        // When there is no play service, the static equalizer icon is shown.
        if (PlayManager.getInstance(getActivity()).getPlayService() == null) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(),
                    com.alvanix.R.drawable.ic_equalizer1_white_36dp);
            DrawableCompat.setTintList(drawable, sColorStatePlaying);
            return drawable;
        }
        int state = PlayManager.getInstance(getActivity()).getPlayService().getState();
        // State 4 gets the animated equalizer, started before it is returned; state 5 gets the
        // static one; any other state returns null.
        if (state == 4) {
            AnimationDrawable drawable = (AnimationDrawable) ContextCompat.getDrawable(getActivity(),
                    com.alvanix.R.drawable.ic_equalizer_white_36dp);
            DrawableCompat.setTintList(drawable, sColorStatePlaying);
            drawable.start();
            return drawable;

        } else if (state == 5) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(),
                    com.alvanix.R.drawable.ic_equalizer1_white_36dp);
            DrawableCompat.setTintList(drawable, sColorStatePlaying);
            return drawable;
        }
        return null;
    }
}
