/*
 * Paged song list loaded with action index_getIndexMore and type=1, where tapping a row or its
 * cover makes the whole list the play queue and starts that song. The base ListDelegate drives
 * loading: it takes the request params, passes the response to parseJsonToList, which sets the
 * temp list, and shows rows from the data list. Rows mark the song PlayManager currently holds,
 * and a bus subscription live between onResume and onPause refreshes rows on playback-state
 * events. Toolbar taps scroll back to the top.
 */
package com.alvanix.kekedj.ui.module.main.music.more;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.liji.circleimageview.CircleImageView;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicMoreDelegete2 extends ListDelegate<Song> {
    /**
     * Rows shown by the adapter; both lists are nulled in onDestroy.
     */
    private List<Song> mDataList = new ArrayList<>(10);
    /**
     * Last parsed page; parseJsonToList replaces this reference instead of filling it, so the
     * pre-sized list is used only until the first parse.
     */
    private List<Song> mTempList = new ArrayList<>(10);
    private Fragment mFragment;


    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        this.mFragment = fragment;
        getBaseAppDelegateSoftByFragment(fragment);
    }

    @Override
    public List<Song> getTempList() {
        return mTempList;
    }

    @Override
    public List<Song> getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }


    @SuppressWarnings("unchecked")
    @Override
    public void parseJsonToList(String jsonData) throws Exception {
        mTempList = JsonUtils.parseJsonData2List(jsonData, Song.class);
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.listview_jinrituijian_item;
    }

    /**
     * 列表展示UI
     */
    @Override
    public void setItemData(final BaseRecyclerHolder holder, final Song song, int position, boolean isScrolling) {

        try {
            // Binds for positions outside mDataList are skipped, and the row keeps its previous
            // content.
            if (mDataList != null && position >= 0 && position < mDataList.size()) {
                if (!TextUtils.isEmpty(song.getTitle())) {
                    holder.setText(R.id.tv_gequ, song.getTitle());
                }
                {
                    // The three secondary fields have their own try, so a failure there still lets
                    // the cover, menu and play state be set.
                    try {
                        holder.setText(R.id.tv_name, song.getDuration());
                        holder.setText(R.id.tv_songTime, song.getAddtime());
                        holder.setText(R.id.tv_songSize, song.getSize());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Songs with no photo URL get the default drawable directly, without the image
                // loader.
                if (TextUtils.isEmpty(song.getPhoto())) {
                    ((CircleImageView) holder.getView(R.id.iv_gequ)).setImageResource(R.drawable.ic_default4item);
                } else {
                    ImageLoaderUtils.setNormal(mFragment, song.getPhoto(), (CircleImageView) holder.getView(R.id.iv_gequ)
                            , R.drawable.ic_default4item);
                }
                holder.getView(R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showMusicDialog(song.getCustomId(), song, mDataList);
                    }
                });

                // Matched by custom id: the current song's row hides the play icon and shows the
                // image from getDrawableByState, while every other row shows the play icon, so
                // recycled views are reset.
                if (PlayManager.getInstance(mFragment.getContext()).getCurrentSong().getCustomId().equals(song.getCustomId())) {
                    holder.getView(R.id.iv_play).setVisibility(View.GONE);
                    holder.getView(R.id.play_state).setVisibility(View.VISIBLE);
                    Drawable drawableByState = getDrawableByState();
                    if (drawableByState != null) {
                        holder.setImageDrawable(R.id.play_state, drawableByState);
                    }
                } else {
                    holder.getView(R.id.play_state).setVisibility(View.GONE);
                    holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                }


                // A cover tap does the same as a row click: the position and all of mDataList
                // become the play queue, then that song is dispatched with the same label as the
                // toolbar title.
                holder.getView(R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PlayManager.getInstance(getActivity()).setCurrentList(position, mDataList);
                        PlayManager.getInstance(getActivity()).dispatch(mDataList.get(position), "大家都在听");
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, final int position) {
        super.onListItemClick(l, v, position);
        try {
            if (mDataList != null && position >= 0 && position < mDataList.size()) {
                PlayManager.getInstance(getActivity()).setCurrentList(position, mDataList);
                PlayManager.getInstance(getActivity()).dispatch(mDataList.get(position), "大家都在听");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // Only page 1 shows the progress dialog; later pages load without it.
        if (mPage == 1) {
            isShowProgress = true;
        } else {
            isShowProgress = false;
        }
        super.loadData();
    }

    @Override
    public String addAc() {
        return "index_getIndexMore";
    }

    @Override
    public List<String> getReqParams() {
        List<String> list = new ArrayList<>(1);
        // The page size is set to 50 every time the params are built.
        mPageSize = 50;
        list.add("type=" + "1");
        return list;
    }

    @Override
    public String initToolbarTitleText() {
        return "大家都在听";
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_music_more;
    }

    @Override
    public void afterSetAdapter() {
        super.afterSetAdapter();
        isDivider = true;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Toolbar clicks reach handleMessage with the toolbar id, where they scroll the list to
        // the top.
        onRxClickTime(get(com.alvanix.R.id.toolbar), 1, com.alvanix.R.id.toolbar);
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate delegate) {
        int message = msg.what;
        // The back-button id is checked first; the toolbar id goes to the switch, and other ids
        // are ignored.
        if (message == R.id.ibtn_toolbar_back) {
            getActivity().onBackPressed();
        } else {
            switch (message) {
                case com.alvanix.R.id.toolbar:
                    // Any scroll failure is ignored.
                    try {
                        ((HLYRecyclerView) get(R.id.recyclerView)).scrollToPosition(0);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        // Clears and drops both lists and the fragment before base teardown; later binds and row
        // clicks find mDataList null and are skipped by their guards.
        if (mDataList != null) {
            mDataList.clear();
            mDataList = null;
        }
        if (mTempList != null) {
            mTempList.clear();
            mTempList = null;
        }
        mFragment = null;
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Bus registration follows visibility, so events are received only between onResume and
        // onPause.
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }


    /**
     * 收到类型为18或16的用户事件时刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {
        if (event != null && (event.type == EventBusType.EVENTBUS_MUSIC_STATE_START
                || event.type == EventBusType.EVENTBUS_MUSIC_STATE)) {
            // Refreshes the list so setItemData works out again which row shows the play state.
            updateData();
        }
    }
}
