/*
 * Shows the finished song downloads and a banner that counts the active ones. parseDownToSongList
 * turns DownloadManager's finished Progress records into mSongArrayList: it keeps only Song extras
 * without an upanid whose file still exists and deletes the records of missing files. That same
 * list object is given to the adapter and to PlayManager, so it is cleared and refilled in place
 * rather than replaced. Reloads happen in initDatas, onResume, asyncLoad and EventBus events, each
 * followed by notifyDataSetChanged, and a data observer switches between the list and an empty
 * view.
 */
package com.alvanix.kekedj.ui.module.appmenu.downmanager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.NavigationUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.utils.DateTimeUtil;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DownSongDelegate extends KeKeAppDelegate {

    RecyclerView recyclerView;
    BaseRecyclerExpandAdapter<Song> mBaseRecyclerAdapter;

    /**
     * Shared by reference with the adapter and passed to PlayManager; assigning a new list here
     * would leave the adapter showing the old one.
     */
    List<Song> mSongArrayList = new ArrayList<>();

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_tab_down_all;
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModel) {
        HashMap<String, IModel> iModelHashMap = new LinkedHashMap<>();
        iModelHashMap.put("DownDogingDelegate", iModel[0]);
        return iModelHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Unregistered in onDestroy, so onEventBusUser receives events for the whole life of the
        // delegate.
        EventBusType.register(this);//注册EventBus
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        super.initViews();

        List<Progress> downingList = DownloadManager.getInstance().getDownloading();//正在下载的
        // Only the size of the restored list is used. For example, 3 sets the banner text to the
        // count followed by the suffix, and 0 hides the banner.
        List<Progress> processingList = OkDownload.restore(downingList);//重新加载数据
        int size = processingList.size();
        if (size == 0) {
            getTextView(R.id.tv_downloading).setVisibility(View.GONE);
        } else {
            getTextView(R.id.tv_downloading).setText(size + "个任务正在下载");
        }


        recyclerView = get(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getRxAppCompatActivity()));
        // The transparent 0.5dp divider acts as spacing between rows, and none is drawn after the
        // last row.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), com.alvanix.R.color.transparent), SystemUtils.dip2px(getActivity(), 0.5f), 0, 0);
        itemDecoration.setDrawLastItem(false);//是否绘制最后一项的分割线
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void initListeners() {
        super.initListeners();
        // A tap on the banner reaches handleMessage, which opens DownloadingActivity.
        onRxClickTime(get(R.id.tv_downloading), 1, R.id.tv_downloading);
    }

    @Override
    public void initDatas() {
        super.initDatas();
        // Fills mSongArrayList before the adapter is built around that same list.
        parseDownToSongList(DownloadManager.getInstance().getFinished());//获得所有下载完成的

        mBaseRecyclerAdapter = new BaseRecyclerExpandAdapter<Song>(getActivity(), mSongArrayList, R.layout.item_music_has_position, recyclerView) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final Song materialRoot, int position, boolean b) {
                // Any exception while binding, such as a null current song in PlayManager, is
                // caught here, so the bindings after the failing step are skipped for that row.
                try {
                    if (materialRoot != null) {//判空处理

                        ImageLoaderUtils.setNormal(holder.itemView.getContext(), materialRoot.getPhoto(), holder.getImageView(R.id.iv_gequ), R.drawable.ic_default4item, 8);
                        holder.setText(R.id.tv_gequ, materialRoot.getTitle());//设置歌名
                        try {
                            holder.setText(R.id.tv_name, "下载时间：" + DateTimeUtil.date2String(materialRoot.getDownLoadTime(), "yyyy-MM-dd HH:mm:ss"));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        //播放
                        if (PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(materialRoot.getCustomId())) {//播放器的音乐和当前item 进行对比
                            holder.getView(R.id.iv_play).setVisibility(View.GONE);
                            holder.getView(R.id.play_state).setVisibility(View.VISIBLE);
                            // If this returns null, for a player state that getDrawableByState
                            // does not handle, play_state keeps whatever drawable it already had.
                            Drawable drawableNow = getDrawableByState();
                            if (drawableNow != null) {
                                holder.setImageDrawable(R.id.play_state, drawableNow);
                            }
                        } else {//这样可以保证：只有正在播放的item才会显示播放动画   其他item显示播放图标
                            holder.getView(R.id.play_state).setVisibility(View.GONE);
                            holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                        }
                        holder.getView(R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //播放
                                if (position >= 0 && position < mSongArrayList.size()) {
                                    // The whole downloaded list is queued starting at the tapped
                                    // position, then dispatch plays that song; the tag string is
                                    // only passed through.
                                    PlayManager.getInstance(getActivity()).setCurrentList(position, mSongArrayList);
                                    PlayManager.getInstance(getActivity()).dispatch(mSongArrayList.get(position), "DownAllDelegate--下载管理");
                                }
                            }
                        });
                    }


                    holder.getView(R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMusicDialog(materialRoot.getCustomId(), materialRoot, mSongArrayList);
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void initItemView(BaseRecyclerHolder holder) {
                super.initItemView(holder);
            }
        };
        mBaseRecyclerAdapter.setHasOnClick(true);

        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerExpandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                try {
                    //播放音乐

                    if (position >= 0 && position < mSongArrayList.size()) {
                        PlayManager.getInstance(getActivity()).setCurrentList(position, mSongArrayList);
                        PlayManager.getInstance(getActivity()).dispatch(mSongArrayList.get(position), "DownAllDelegate--下载管理");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });//item的点击事件
        // onChanged fires on each later notifyDataSetChanged to switch the empty view. The
        // observer is unregistered in onDestroyView.
        mBaseRecyclerAdapter.registerAdapterDataObserver(adapterDataObserver);
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {//观察值改变时调用
            try {
                // For example, after a clear leaves zero songs, empty_group shows and the
                // RecyclerView is hidden; once a song is reloaded the two swap back.
                if (mBaseRecyclerAdapter.getList() == null || mBaseRecyclerAdapter.getList().isEmpty()) {//list为空
                    get(R.id.empty_group).setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);//空的时候显示空视图
                } else {
                    get(R.id.empty_group).setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        // The base class handles the message first; this delegate only adds the banner tap.
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case R.id.tv_downloading:
                startActivity(DownloadingActivity.class);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
                // Fields are nulled after the superclass teardown, and EventBus is unregistered
                // inside the same try.
                mBaseRecyclerAdapter = null;
                recyclerView = null;
                mSongArrayList = null;
        EventBusType.unregister(this);//注销eventbus
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        try {
            // Picks up downloads that finished, or files that disappeared, while the screen was in
            // the background.
            parseDownToSongList(DownloadManager.getInstance().getFinished());//获得所有下载完成的
            mBaseRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void asyncLoad() {
        super.asyncLoad();
        try {
            // isPrepared and isVisible come from the base class; the reload runs only when both
            // are true. DownLoadDelegate calls asyncLoad on the video tab after a clear.
            if (isPrepared && isVisible) {
                parseDownToSongList(DownloadManager.getInstance().getFinished());//获得所有下载完成的
                mBaseRecyclerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    // 响应EventBus事件
    @Subscribe
    public void onEventBusUser(UserEvent event) {
        showToastDebug("1---" + event.title);
        Log.d("jyh", "event: " + event.type);
        switch (event.type) {
            // A finished download changes both the finished list and the active count, so both are
            // recomputed. The banner is made visible again because an earlier event may have
            // hidden it.
            case EventBusType.EVENTBUS_DOWN_STATUS_FINISH:
                mSongArrayList.clear();
                parseDownToSongList(DownloadManager.getInstance().getFinished());
                mBaseRecyclerAdapter.notifyDataSetChanged();

                List<Progress> downingList = DownloadManager.getInstance().getDownloading();//正在下载的
                List<Progress> processingList = OkDownload.restore(downingList);//重新加载数据
                int size = processingList.size();
                if (size == 0) {
                    getTextView(R.id.tv_downloading).setVisibility(View.GONE);
                } else {
                    getTextView(R.id.tv_downloading).setVisibility(View.VISIBLE);
                    getTextView(R.id.tv_downloading).setText(size + "个任务正在下载");
                }

                break;
            case EventBusType.EVENTBUS_SONG_REFRSE:
                if (mBaseRecyclerAdapter != null) {
                    mSongArrayList.clear();
                    // This refresh hides the banner without recounting the active tasks.
                    getTextView(R.id.tv_downloading).setVisibility(View.GONE);
                    parseDownToSongList(DownloadManager.getInstance().getFinished());//获得所有下载完成的
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                }
                break;
            // A player state change only rebinds rows, so that the equalizer icon moves to the row
            // of the current song.
            case EventBusType.EVENTBUS_MUSIC_STATE:
            case EventBusType.EVENTBUS_MUSIC_STATE_START:
                if (mBaseRecyclerAdapter != null) {//列表item对应的背景样式改变
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Only records whose extra1 is a Song with an empty upanid are counted. For example, of three
     * records, a U-pan song is skipped, a local song whose file exists is added, and a local song
     * whose file is gone is deleted by URL. The result is list size 1, localCount 2 and a visible
     * tv_downloaded.
     */
    private List<Song> parseDownToSongList(List<Progress> downingList) {
        try {
            Log.d("jyh", "parseDownToSongList: " + downingList.size());
            if (downingList != null) {
                mSongArrayList.clear();
                int localCount = 0;
                for (int i = 0; i < downingList.size(); i++) {
                    if (downingList.get(i).extra1 instanceof Song) {
                        Song song = (Song) downingList.get(i).extra1;
                        if (TextUtils.isEmpty(song.getUpanid())) {
                            // The record's date becomes the download time that convert formats
                            // into the row.
                            song.setDownLoadTime(downingList.get(i).date);
                            localCount++;
                            song.setNet(false);
                            if (new File(song.getPath()).exists())
                                mSongArrayList.add(song);
                            else if (!StringHelper.isEmpty(song.getDownloadUrl())) {
                                DownloadManager.getInstance().delete(song.getDownloadUrl());
                            } else if (!StringHelper.isEmpty(song.getTingUrl())) {
                                DownloadManager.getInstance().delete(song.getTingUrl());
                            }
                        }
                    }
                }
                if (localCount > 0) {
                    getTextView(R.id.tv_downloaded).setVisibility(View.VISIBLE);
                } else getTextView(R.id.tv_downloaded).setVisibility(View.GONE);
                getTextView(R.id.tv_downloaded).setText("");
            }
        } catch (Exception e) {
        }
        return mSongArrayList;
    }

    /**
     * Uses the activity's resources once; the static result is then reused by every instance.
     */
    private static void initializeColorStateLists(Context ctx) {
        sColorStatePlaying = ColorStateList.valueOf(ctx.getResources().getColor(
                com.alvanix.R.color.app_main_green));//高亮绿
    }

    private static ColorStateList sColorStatePlaying;

    @Override
    public Drawable getDrawableByState() {
        // The color state list is built lazily on the first call, since a Context is needed.
        if (sColorStatePlaying == null) {
            initializeColorStateLists(getActivity());
        }
        if (PlayManager.getInstance(getActivity()).getPlayService() != null) {
            int state = PlayManager.getInstance(getActivity()).getPlayService().getState();
            // State 4 gives a started, animated tinted equalizer and state 5 a static one. Any
            // other state returns null through the final line.
            if (state == 4) {
                AnimationDrawable selected = (AnimationDrawable) ContextCompat.getDrawable(getActivity(),
                        com.alvanix.R.drawable.ic_equalizer_white_36dp);
                DrawableCompat.setTintList(selected, sColorStatePlaying);
                selected.start();
                return selected;
            } else if (state == 5) {
                Drawable selected =
                        ContextCompat.getDrawable(getActivity(), com.alvanix.R.drawable.ic_equalizer1_white_36dp);
                DrawableCompat.setTintList(selected, sColorStatePlaying);
                return selected;
            }
        } else {
            // With no play service, the static tinted icon is shown.
            Drawable selected =
                    ContextCompat.getDrawable(getActivity(), com.alvanix.R.drawable.ic_equalizer1_white_36dp);
            DrawableCompat.setTintList(selected, sColorStatePlaying);
            return selected;
        }
        return null;
    }


    public void showMusicDialog(long songId, Song song, List<Song> list) {//音乐列表弹窗
        // The slots are positional: the id as a Long, the constant 5, the song, the constant 0,
        // then the list, in the order NavigationUtils.showBottomDialog reads them.
        Object o[] = new Object[5];
        o[0] = Long.valueOf(songId);
        o[1] = 5;
        o[2] = song;
        o[3] = 0;
        o[4] = list;
        // The previous sheet is closed before the reference is overwritten, so only one stays
        // tracked.
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        mBottomSheetDialog = NavigationUtils.showBottomDialog(getActivity(), o, this);

        setIv_music_collect(iv_music_collect);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Reached from DownSongFragment.onDestroyView. The adapter check covers a delegate
            // whose initDatas never ran or whose fields onDestroy already nulled.
            if (mBaseRecyclerAdapter != null && adapterDataObserver != null) {
                mBaseRecyclerAdapter.unregisterAdapterDataObserver(adapterDataObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
