/*
 * Shows a DJ's song list as a paged recycler list, in one of two modes picked by the fragment's
 * "type_int" argument. The fragment arguments are read first; they feed the toolbar title, the
 * request parameters ("type=danqu" for mode 1, otherwise "type=music") and which analytics event a
 * row's menu posts. Each response is parsed into mTempList, and mDataList is what rows, the song
 * dialog and playback read. Rows show collect state and whether they are the song now playing.
 * Music-state events arriving while resumed trigger a data update so that indicator follows
 * playback.
 */
package com.alvanix.kekedj.ui.module.user.tab;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.http.Http;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.service.MainService;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SongAnimUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.retrofit.RetrofitFactory;
import com.alvanix.rxjava.BaseBean;
import com.alvanix.rxjava.BaseCallBack;
import com.alvanix.utils.JsonUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/****
 * 歌手详情-作品
 *
 */
public class ZuoPingDelegate extends ListDelegate<Song> {
    /**
     * Receives each parsed page; parseJsonToList swaps in a new list instead of filling this one.
     */
    private List<Song> mTempList = new ArrayList<>(1);
    /**
     * The list that row playback and the song dialog read; set to null in onDestroy.
     */
    private List<Song> mDataList = new ArrayList<>(1);
    private DJInfo mDJInfo;
    /**
     * Mode flag: 1 is the single-track mode, and any other value, including the default 0, is the
     * "music" mode.
     */
    private int type_int;

    /**
     * Reads the DJ and mode from the fragment's arguments; when "type_int" was never put,
     * Bundle.getInt yields 0, so the fragment's one-argument factory gives the "music" mode.
     */
    @Override
    public void setFragmentByDelegate(Fragment mFragment) {
        super.setFragmentByDelegate(mFragment);
        if (mFragment != null) {
            if (mFragment.getArguments() != null) {
                getBaseAppDelegateSoftByFragment(mFragment);
                mDJInfo = (DJInfo) mFragment.getArguments().getSerializable("DJInfo");
                type_int = mFragment.getArguments().getInt("type_int");
            }
        }
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        // A LinkedHashMap keeps the insertion order of the models; only one model is put, under
        // the key "ZuoPing".
        HashMap<String, IModel> modelMap = new LinkedHashMap<>();
        modelMap.put("ZuoPing", models[0]);
        return modelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a fresh MainModel and map on every call.
        return loadModelMap(new MainModel());
    }

    @Override
    public String initToolbarTitleText() {
        if (type_int == 1) {
            return "单曲";
        } else {
            return "作品";
        }

    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Tapping the load/error view reruns a full refresh.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        getHLYRecyclerView().setEmptyView(R.layout.view_empty_scroll);
        getHLYRecyclerView().setErrorView(R.layout.view_error_scroll);
    }

    @Override
    public void addItemDivider() {
        super.addItemDivider();
    }

    @Override
    public void initDIYSettings() {
        get(com.alvanix.R.id.toolbar).setVisibility(View.GONE);
        getHLYRecyclerView().setRecyclerPadding(0, 0, 0, 0);
        getHLYRecyclerView().setRecyclerViewBackgroundColor(com.alvanix.R.color.app_theme_activity_bg);

        // The cast assumes the recycler's parent gives it margin layout params; the top margin is
        // cleared so the list sits flush once the toolbar is hidden.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getHLYRecyclerView().getLayoutParams();
        layoutParams.topMargin = 0;
    }

    @Override
    public void initHttpSettings() {

    }

    @Override
    public List<String> getReqParams() {
        // Both uid and id carry the same DJ id, so mDJInfo must already be set from the arguments;
        // for mode 1 the list is ["uid=<id>", "id=<id>", "type=danqu"].
        List<String> zuoPingReqParams = new ArrayList<>(1);
        zuoPingReqParams.add("uid=" + mDJInfo.getId());
        zuoPingReqParams.add("id=" + mDJInfo.getId());
        if (type_int == 1) {
            zuoPingReqParams.add("type=danqu");
        } else {
            zuoPingReqParams.add("type=music");
        }
        // Setting the page size here is a side effect of building the parameters, so it applies to
        // every request that uses them.
        mPageSize = 20;
        return zuoPingReqParams;
    }

    @Override
    public List getTempList() {
        return mTempList;
    }

    @Override
    public List getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }

    @Override
    public void parseJsonToList(String json) throws Exception {
        String code = JsonUtils.getCode(json);
        // On a non-success code mTempList is left untouched, so whatever it held before is kept.
        if (HostConstants.SUCCESS.equals(code)) {
            mTempList = JsonUtils.parseJson2List(JsonUtils.getByKeyInData(json, "data"), Song.class);
        }
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.listview_jinrituijian_item;
    }

    @Override
    public void setItemData(final BaseRecyclerHolder holder, final Song song, final int position, boolean isScrolling) {
        // The whole binding is wrapped so one bad item only logs a trace instead of breaking the
        // list.
        if (song != null) {
            try {
                ImageLoaderUtils.setNormal2(getActivity(), song.getPhoto(), (ImageView) holder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
                holder.setText(R.id.tv_gequ, song.getTitle());
                VipUtils.setTextVipTag("DJ主页-单曲/串烧", holder.getTextView(R.id.tv_gequ), song.getTitle(), song.getIs_vip() == 1);
                // Kept in its own try so a failure on duration, add time or size still lets the
                // class type, collect icon and click handlers below be bound.
                try {
                    holder.setText(R.id.tv_name, song.getDuration());
                    holder.setText(R.id.tv_songTime, song.getAddtime());
                    holder.setText(R.id.tv_songSize, song.getSize());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.setText(R.id.tv_class_type, song.getClassType());
                holder.setImageResource(R.id.iv_music_collect,
                        song.isCollect() ? R.mipmap.icon_dialog_music_bottom_collect : R.mipmap.icon_dialog_music_bottom_collect_gray);
                holder.getView(R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mode 0 posts the mix event and every other mode posts the single event;
                        // null title or URL become "" because Map.of rejects null values.
                        if (type_int == 0) {
                            EventPointUtils.Companion.postEvent("dj_home_mix_list_click", Map.of("song_name", song.getTitle() == null ? "" : song.getTitle(),
                                    "song_sUrl", song.getsUrl() == null ? "" : song.getsUrl()));
                        } else {
                            EventPointUtils.Companion.postEvent("dj_home_single_list_click", Map.of("song_name", song.getTitle() == null ? "" : song.getTitle(),
                                    "song_sUrl", song.getsUrl() == null ? "" : song.getsUrl()));
                        }
                        showMusicDialog(song.getCustomId(), song, getDataList());
                    }
                });

                // Matching on customId decides which row shows the animated play-state image
                // instead of the play icon; a row keeps its state until it is rebound, such as by
                // the update after a music-state event.
                Song currentSong = PlayManager.getInstance(getActivity()).getCurrentSong();
                if (currentSong.getCustomId().equals(song.getCustomId())) {
                    holder.getView(R.id.iv_play).setVisibility(View.GONE);
                    holder.getView(R.id.play_state).setVisibility(View.VISIBLE);
                    // When no drawable is available for the current state, the play_state view
                    // stays visible with whatever image it last held.
                    Drawable drawable = getDrawableByState();
                    if (drawable != null) {
                        holder.setImageDrawable(R.id.play_state, drawable);
                    }
                } else {
                    holder.getView(R.id.play_state).setVisibility(View.GONE);
                    holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Playback gets the full data list and this row's position, so it starts
                        // from this song within the DJ's list.
                        SongAnimUtils.doPlayAnim(getActivity(), holder.itemView, getDataList(), position);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        SongAnimUtils.doPlayAnim(getActivity(), v, getDataList(), position);
    }

    @Override
    public boolean dispatchChild() {
        return true;
    }


    @Override
    public void childClick(BaseRecyclerHolder holder, final Song song, final int position) {
        holder.getView(R.id.iv_music_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is passed so only this row is rebound once the server answers.
                collect(song, position);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Lists are cleared and nulled before the base teardown; after this getDataList returns
        // null.
        try {
            if (mTempList != null) {
                mTempList.clear();
                mTempList = null;
            }
            if (mDataList != null) {
                mDataList.clear();
                mDataList = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Toggles a song's collect state on the server, stopping early with a toast when no user is
     * logged in.
     */
    private void collect(final Song song, final int position) {
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            showToast("您还未登陆，请先登录！");
            return;
        }
        List<String> collectParams = new ArrayList<>();
        // The song's customId is sent as the sUrl parameter, together with a fixed mid value.
        collectParams.add("sUrl=" + song.getCustomId());
        collectParams.add("mid=5");
        // The progress text is chosen from the state before the request: a collected song shows
        // the cancelling text.
        showProgressDialog(song.isCollect() ? "正在取消" : "正在收藏");
        // The request runs on the io scheduler, delivers on the main thread, and is dropped when
        // the activity is destroyed.
        RetrofitFactory.getInstance().create(MainService.class).collectOrCancel(Http.getPostHashMap(collectParams)).compose(getRxAppCompatActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallBack<BaseBean>() {
                    @Override
                    public void onNextResponse(BaseBean bean) throws Throwable {
                        String code = bean.getCode();
                        // The flag follows only the response code: success sets it to 1 and any
                        // other code sets it to 0, whatever the state before was.
                        if (code.equals(HostConstants.SUCCESS)) {
                            song.setCollect(1);
                        } else {
                            song.setCollect(0);
                        }
                        updateItem(position);
                    }

                    @Override
                    public void onFinishResponse() {
                        // Runs after the response is handled, so the progress dialog is closed
                        // once the request has finished.
                        super.onFinishResponse();
                        disMissProgress();
                    }
                });
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration follows the resume/pause cycle, so music-state events are only received
        // while this screen is in the foreground.
        EventBusType.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusType.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent event) {
        if (event != null) {
            // Only start and state-change music events refresh the list, which redraws the
            // play-state indicator.
            if (event.type == EventBusType.EVENTBUS_MUSIC_STATE_START || event.type == EventBusType.EVENTBUS_MUSIC_STATE) {
                updateData();
            }
        }
    }

    @Override
    public String addAc() {
        return "dj_detail";
    }

    @Override
    public void initDatas() {
        // The adapter must exist before the divider is added and before the first load can fill
        // it.
        initAdapter();
        addItemDivider();
        initHttpSettings();
        asyncLoad();
    }

    @Override
    public void asyncLoad() {
        // Lazy load: the first refresh runs only once the view is prepared and visible, and
        // mHasLoadedOnce stops later visibility changes from reloading.
        if (isPrepared && isVisible) {
            if (!mHasLoadedOnce) {
                onRefresh();
                mHasLoadedOnce = true;
            }
        }
    }
}
