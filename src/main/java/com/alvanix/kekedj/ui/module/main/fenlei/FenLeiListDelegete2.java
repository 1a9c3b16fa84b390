/*
 * Shows a song list filtered by category tabs. A refresh first fetches the category groups and
 * preselects the first entry of each group. The ids of those entries become c1, c2, ...
 * parameters, which getReqParams passes to the base list loading together with the login
 * credentials. Tapping a tab swaps the selection within its group, rebuilds those parameters and
 * reloads from page 1. The tab adapters and the song requests share the cateInfos groups and
 * reqParamsSelect. While resumed, the class listens to the play manager and redraws rows one
 * second after each play state change, so the playing song's row shows its state icon.
 */
package com.alvanix.kekedj.ui.module.main.fenlei;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.http.Http;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.model.Album;
import com.alvanix.kekedj.model.CateInfo;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.SearchCate;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.service.MainService;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandHolder;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.zhuanji.SpeedHourAdapter;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SongAnimUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.retrofit.RetrofitFactory;
import com.alvanix.rxjava.BaseBean;
import com.alvanix.rxjava.BaseCallBack;
import com.alvanix.utils.JsonUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FenLeiListDelegete2 extends ListDelegate<Song>
        implements LoadingLayout.OnReloadListener, PlayManager.Callback, PlayManager.ProgressCallback {

    /**
     * Set by the category listener: true after onError and false when a response arrives;
     * onCompleted stops the refresh spinner only when it is true.
     */
    private boolean isError;
    /**
     * Category groups, one per filter row. They are rebuilt on each category response and changed
     * in place by tab clicks, so the adapters and the parameter rebuild see the same selection.
     */
    List<SearchCate> cateInfos = new ArrayList<>(6);
    /**
     * Read from the "MenuInfo" bundle argument; only its content is used here, to decide whether
     * the toolbar is hidden.
     */
    private MenuInfo mMenuInfo;
    /**
     * Captured once when the arguments are set; getReqParams reads its uid and token only when the
     * preferences report a login.
     */
    private UserInfo mUserInfo;

    /**
     * One "c<n>=<id>" entry per group, where n is the 1-based group position and the id is the
     * selected entry's id, e.g. [c1=3, c2=8]; its order follows cateInfos.
     */
    List<String> reqParamsSelect = new ArrayList<>(10);
    private List<Song> mDataList = new ArrayList<>(10);
    private List<Song> mTempList = new ArrayList<>(10);

    @Override
    public void setArgumentsByDelegate(Bundle bundle) {
        super.setArgumentsByDelegate(bundle);
        mMenuInfo = (MenuInfo) bundle.getSerializable("MenuInfo");
        mUserInfo = PreferencesUtil.getUser(getRxAppCompatActivity());
    }

    /**
     * Only models[0] is kept, under the key "FenLeiList" that onRefresh looks up.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelHashMap = new LinkedHashMap<String, IModel>();
        modelHashMap.put("FenLeiList", models[0]);
        return modelHashMap;
    }

    /**
     * Each call builds a new MainModel and a new map, so every refresh works on a fresh model.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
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

    /**
     * Replaces mTempList with a newly parsed list instead of filling the existing one.
     */
    @Override
    public void parseJsonToList(String result) throws Exception {
        mTempList = JsonUtils.parseJsonData2List(result, Song.class);
    }

    /**
     * Binds one row; a null song leaves the row untouched. The duration, add time and size are set
     * inside their own try, so a failure there still lets the rest of the row bind; any other
     * failure stops binding this row and is only printed.
     */
    @Override
    public void setItemData(final BaseRecyclerHolder holder, final Song song, final int position, boolean isScrolling) {
        if (song == null) {
            return;
        }
        try {
            ImageLoaderUtils.setNormal2(getActivity(), song.getPhoto(), (ImageView) holder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
            holder.setText(R.id.tv_gequ, song.getTitle());
            try {
                holder.setText(R.id.tv_name, song.getDuration());
                holder.setText(R.id.tv_songTime, song.getAddtime());
                holder.setText(R.id.tv_songSize, song.getSize());
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.getView(R.id.tv_class_type).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_class_type, song.getClassType());
            // The collect icon shows the colored or the gray variant depending on the song's
            // collected flag.
            holder.setImageResource(R.id.iv_music_collect, song.isCollect() ? R.mipmap.icon_dialog_music_bottom_collect : R.mipmap.icon_dialog_music_bottom_collect_gray);

            holder.getView(R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMusicDialog(song.getCustomId(), song, getDataList());
                }
            });

            //判断当前的歌曲是不是同一首歌，如果是就设置样式，如果不是就复原之前的样子
            if (PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(song.getCustomId())) {
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
                holder.getView(R.id.play_state).setVisibility(View.VISIBLE);
                // If no drawable comes back for the current state, play_state keeps whatever image
                // it showed before.
                Drawable drawableByState = getDrawableByState();
                if (drawableByState != null) {
                    holder.setImageDrawable(R.id.play_state, drawableByState);
                }
            } else {
                holder.getView(R.id.play_state).setVisibility(View.GONE);
                holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
            }

            // Tapping the cover starts playback through the animation helper, with the whole data
            // list and this row's position.
            holder.getView(R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SongAnimUtils.doPlayAnim(getActivity(), holder.itemView, getDataList(), position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the collect icon's listener for one row, capturing that row's song and position for the
     * request.
     */
    @Override
    public void childClick(BaseRecyclerHolder holder, Song song, int position) {
        holder.getView(R.id.iv_music_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collect(song, position);
            }
        });
    }

    /**
     * Toggles the song's collected state on the server. The user must be logged in, and the
     * request carries the song's custom id as sUrl and a fixed mid=5. The request is bound to the
     * activity's destroy event and runs on the io scheduler, with results delivered on the main
     * thread.
     */
    private void collect(final Song mData, final int position) {
        if (PreferencesUtil.getUser(getActivity()).isNotLogin()) {
            showToast("您还未登陆，请先登录！");
            return;
        }

        List<String> list = new ArrayList<>();
        list.add("sUrl=" + mData.getCustomId());
        list.add("mid=5");

        showProgressDialog(mData.isCollect() ? "正在取消" : "正在收藏");
        RetrofitFactory.getInstance().create(MainService.class).collectOrCancel(Http.getPostHashMap(list))
                .compose(getRxAppCompatActivity().<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallBack<BaseBean>() {
                    @Override
                    public void onNextResponse(BaseBean baseBean) throws Throwable {
                        // Only the response code decides the flag: the success constant sets
                        // collect to 1, any other code sets it to 0. Then only this row is
                        // rebound.
                        if (baseBean.getCode().equals(HostConstants.SUCCESS)) {
                            mData.setCollect(1);
                        } else {
                            mData.setCollect(0);
                        }
                        updateItem(position);
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        disMissProgress();
                    }
                });
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {
        super.initItemViewExternal(holder);
    }

    @Override
    public View getExpandView(BaseRecyclerExpandHolder baseRecyclerHolder) {
        return super.getExpandView(baseRecyclerHolder);
    }

    /**
     * A row tap starts playback from that position through the animation helper; any exception is
     * swallowed without logging.
     */
    @Override
    public void onListItemClick(RecyclerView l, View v, final int position) {
        try {
            SongAnimUtils.doPlayAnim(getActivity(), v, getDataList(), position);
        } catch (Exception e) {
        }
    }

    /**
     * Hides the toolbar when the menu content is one of four fixed values; the returned title is
     * an empty string on every path.
     */
    @Override
    public String initToolbarTitleText() {
        if ("不显示".equals(mMenuInfo.getContent())
                || "最新".equals(mMenuInfo.getContent())
                || "曲库".equals(mMenuInfo.getContent())
                || "专辑".equals(mMenuInfo.getContent())) {
            if (get(com.alvanix.R.id.toolbar) != null) {
                get(com.alvanix.R.id.toolbar).setVisibility(View.GONE);
            }
        }
        return "";
    }


    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
    }

    /**
     * Shows the progress dialog only for the first page, so later pages load without it. Tab
     * clicks set mPage to 1 before calling this, so a filter change does show it.
     */
    @Override
    public void loadData() {
        if (mPage == 1) {
            isShowProgress = true;
        } else {
            isShowProgress = false;
        }
        super.loadData();
    }

    /**
     * Works on a copy of reqParamsSelect, so the selection list itself is not changed. Only the
     * first "page" entry is removed, and uid and token are appended for a logged-in user. Example:
     * [c1=3, c2=8] with a login gives [c1=3, c2=8, uid=<uid>, token=<token>].
     */
    @Override
    public List<String> getReqParams() {
        List<String> stringList = new ArrayList<>(1);
        stringList.addAll(reqParamsSelect);

        //移除page参数
        Iterator<String> iterator = stringList.iterator();
        while (iterator.hasNext()) {
            String s = iterator.next();
            // An entry without '=' yields its whole text as s1[0], so it simply fails the
            // comparison and stays.
            String[] s1 = s.split("=");
            if (s1[0].equals("page")) {
                iterator.remove();
                break;
            }
        }

        if (PreferencesUtil.isLogin(getRxAppCompatActivity(), false, "")) {
            stringList.add("uid=" + mUserInfo.getUid());
            stringList.add("token=" + mUserInfo.getToken());
        }

        VLog.e(this, "stringList=" + stringList.toString());
        return stringList;
    }

    @Override
    public void initViews() {
        super.initViews();

        ((RecyclerView) get(R.id.rv_biaoqian)).setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
    }

    /**
     * A reload tap on the loading layout and the list's load listener both go through onRefresh,
     * which fetches the categories again before any songs.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        ((LoadingLayout) get(R.id.lodinglayout)).setOnReloadListener(this);
        // Registers the toolbar under its own id, which is the same id that handleMessage handles
        // by scrolling the list to the top.
        if (get(com.alvanix.R.id.toolbar) != null) {
            onRxClickTime(get(com.alvanix.R.id.toolbar), 1, com.alvanix.R.id.toolbar);
        }
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    /**
     * Request flags read by the base list class: cache and cancel are on, and progress shows by
     * default, although loadData later turns it off for pages after the first.
     */
    @Override
    public void initHttpSettings() {
        isStartRequest = false;
        isShowProgress = true;
        isCache = true;
        isCancel = true;
    }

    @Override
    public void addItemDivider() {
        isDivider = true;
        super.addItemDivider();
    }

    /**
     * Action name used by the base list class for the song requests.
     */
    @Override
    public String addAc() {
        return "v2_musicList";
    }


    /**
     * Message 100 comes from onPlayStateChanged; updateData redraws the rows so the playing row's
     * icons follow the player.
     */
    @Override
    public void handleMessage(Message message, final BaseAppDelegate activity) {
        switch (message.what) {
            case 100:
                updateData();
                break;
            case R.id.ibtn_toolbar_back:
                getActivity().onBackPressed();
                break;
            case com.alvanix.R.id.toolbar:
                try {
                    //返回顶部。
                    getHLYRecyclerView().scrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_menu_fenlei;
    }

    /**
     * Resets to page 1 and fetches the category groups. The songs are loaded only later, when
     * index_getSearchCate has filled reqParamsSelect and calls loadData.
     */
    @Override
    public void onRefresh() {
        //将page置为1
        mPage = 1;

        addSubscription(((MainModel) getiModelMap().get("FenLeiList")).v2_getTjCate(getRxAppCompatActivity(), index_getSearchCate));
    }


    @Override
    public boolean dispatchChild() {
        return true;
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.listview_jinrituijian_item;
    }

    @Override
    public String getProgressMsg() {
        return "加载中......";
    }

    /**
     * Handles the category response from the network and from the cache the same way. A failure
     * while reading or parsing the response is passed to onError, so the loading layout shows a
     * state for it.
     */
    HttpOnNextListener<ResponseBody> index_getSearchCate = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody result, boolean isGzip) {
            try {
                isError = false;
                String resultStr = result.string();
                index_getSearchCate(resultStr);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String result, boolean isGzip) {
            try {
                isError = false;
                index_getSearchCate(result);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        // Maps the exception code onto the loading layout: codes 1002 and 1003 show the no-network
        // view, 1001 and 1004 the error view, and any other code the empty view.
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            isError = true;
            ApiException ex = ExceptionEngine.handleException(e, "");
            if (ex.code == 1003 || ex.code == 1002) {
                if (get(R.id.lodinglayout) != null) {
                    ((LoadingLayout) get(R.id.lodinglayout)).showNoNetwork();
                }
            } else if (ex.code == 1001 || ex.code == 1004) {
                if (get(R.id.lodinglayout) != null) {
                    ((LoadingLayout) get(R.id.lodinglayout)).showError();
                }
            } else if (get(R.id.lodinglayout) != null) {
                ((LoadingLayout) get(R.id.lodinglayout)).showEmpty();
            }
        }

        // The non-empty success path already stops the refresh spinner in index_getSearchCate, so
        // here it is stopped only after an error.
        @Override
        public void onCompleted() {
            super.onCompleted();
            try {
                if (isError) {
                    getHLYRecyclerView().setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Kept so tab clicks in the nested rows can refresh every group; it stays null until a
     * non-empty category response arrives.
     */
    BaseRecyclerAdapter<SearchCate> adapter = null;

    /**
     * Rebuilds the category groups and the default selection from a JSON response; a null parse
     * leaves the previous groups and parameters untouched. Every group needs at least one entry,
     * because its first entry is preselected. Example: groups [A: ids 3, 5] and [B: ids 8, 9] give
     * reqParamsSelect [c1=3, c2=8].
     */
    private void index_getSearchCate(String result) throws Exception {
        List<SearchCate> proSerachCateInfos = JsonUtils.parseJsonData2List(result, SearchCate.class);
        if (proSerachCateInfos == null) {
            return;
        }
        if (cateInfos == null) {
            cateInfos = new ArrayList<>(6);
        }
        cateInfos.clear();
        reqParamsSelect.clear();
        if (proSerachCateInfos != null && proSerachCateInfos.size() > 0) {
            for (int i = 0; i < proSerachCateInfos.size(); i++) {
                proSerachCateInfos.get(i).getList().get(0).setSelected(true);
                cateInfos.add(new SearchCate(proSerachCateInfos.get(i).getName(), proSerachCateInfos.get(i).getList()));
                reqParamsSelect.add("c" + (i + 1) + "=" + proSerachCateInfos.get(i).getList().get(0).getId());
            }
        }

        // With no groups, an empty adapter replaces the previous one, no songs are requested and
        // the loading layout is not switched to content.
        if (cateInfos.size() <= 0) {
            try {
                ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(
                        new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
                            @Override
                            public void convert(BaseRecyclerHolder holder, SearchCate item, int position, boolean isScrolling) {
                            }

                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adapter = new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
                @Override
                public void convert(BaseRecyclerHolder groupHolder, final SearchCate groupItem, final int groupPosition, final boolean isScrolling) {
                    groupHolder.setText(R.id.tv_name, groupItem.getGroupName());


                    RecyclerView recycler_view = (RecyclerView) groupHolder.getView(com.alvanix.R.id.recycler_view);
                    WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recycler_view.setLayoutManager(manager);
                    // Each group row holds a horizontal list of radio-style tabs, one per entry,
                    // checked according to the entry's selected flag.
                    recycler_view.setAdapter(new SpeedHourAdapter<CateInfo>(getActivity(), groupItem.getList()) {
                        @Override
                        public void convert(final int position, final BaseRecyclerHolder holder, final CateInfo item) {
                            holder.setText(R.id.tv_tab, item.getName());
                            ((RadioButton) holder.getView(R.id.tv_tab)).setChecked(item.isSelected());
                            ((RadioButton) holder.getView(R.id.tv_tab)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // Tapping the tab that is already selected does nothing,
                                        // apart from a toast in debug builds.
                                        if (cateInfos.get(groupPosition).getList().get(position).isSelected()) {
                                            if (VLog.isDebug()) {
                                                showToast("no");
                                            }
                                            return;
                                        }

                                        // Selection is exclusive within a group: every entry in
                                        // the group is cleared before the tapped one is set.
                                        mPage = 1;
                                        for (CateInfo info : cateInfos.get(groupPosition).getList()) {
                                            info.setSelected(false);
                                        }
                                        cateInfos.get(groupPosition).getList().get(position).setSelected(true);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                        notifyDataSetChanged();

                                        // The parameters are rebuilt from every group, with b
                                        // counting groups so the numbering matches the initial c1,
                                        // c2, ... . A group with no selected entry adds nothing
                                        // but still advances b. Example: tapping id 9 in the
                                        // second group gives [c1=3, c2=9].
                                        reqParamsSelect.clear();
                                        int b = 1;
                                        for (SearchCate searchCate : cateInfos) {
                                            for (CateInfo cateInfo : searchCate.getList()) {
                                                if (cateInfo.isSelected()) {
                                                    reqParamsSelect.add("c" + (b) + "=" + cateInfo.getId());
                                                }
                                            }
                                            b = b + 1;
                                        }
                                        loadData();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }

                                }
                            });
                        }

                        @Override
                        public int getItemLayoutId() {
                            return R.layout.item_search_tab;
                        }
                    });
                }
            };
            adapter.setHasOnClick(false);
            ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(adapter);
            ((LoadingLayout) get(R.id.lodinglayout)).showContent();
            // Songs are requested only once there are parameters, and the refresh indicator is
            // stopped here, because onCompleted stops it only on errors.
            if (reqParamsSelect != null && reqParamsSelect.size() > 0) {
                loadData();
                getHLYRecyclerView().setRefreshing(false);
            }
        }
    }

    /**
     * Releases the lists, the selection, the menu info and the category listener before the base
     * class tears down.
     */
    @Override
    public void onDestroy() {
        mDataList = null;
        mTempList = null;

        if (cateInfos != null) {
            cateInfos.clear();
            cateInfos = null;
        }

        if (reqParamsSelect != null) {
            reqParamsSelect.clear();
            reqParamsSelect = null;
        }

        if (mMenuInfo != null) {
            mMenuInfo = null;
        }

        index_getSearchCate = null;


        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayManager.getInstance(getActivity()).unregisterCallback(this);
        PlayManager.getInstance(getActivity()).unregisterProgressCallback(this);
    }

    /**
     * The play callbacks are registered only between onResume and onPause, so rows are not redrawn
     * for play changes while the screen is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        PlayManager.getInstance(getActivity()).registerCallback(this);
        PlayManager.getInstance(getActivity()).registerProgressCallback(this);
    }

    @Override
    public void onProgress(int progress, int duration) {

    }

    /**
     * 播放的状态发生改变
     */
    @Override
    public void onPlayStateChanged(int state, Song song) {
        // Every state, whatever its value, posts message 100 after 1000 ms, and handleMessage then
        // calls updateData.
        if (state == 1) {
            getMyHandler().sendEmptyMessageDelayed(100, 1000);
        } else if (state == 4) {
            getMyHandler().sendEmptyMessageDelayed(100, 1000);
        } else {
            getMyHandler().sendEmptyMessageDelayed(100, 1000);
        }
    }

    /**
     * 播放列表发生改变
     */
    @Override
    public void onPlayListPrepared(List<Song> songList) {

    }


    /**
     * 播放的规则发生改变
     */
    @Override
    public void onPlayRuleChanged(Rule rule) {

    }

    /**
     * 退出播放器
     */
    @Override
    public void onShutdown() {

    }

    @Override
    public void onAlbumListPrepared(List<Album> list) {

    }

    /**
     * Handles the item-menu event by casting its data to Song and opening the music dialog for it
     * against the current data list.
     */
    public void onMenuEvent(UserEvent event) {
        switch (event.type) {
            case EventBusType.EVENTBUS_FENLEI_ITEM_MENU:
                showMusicDialog(((Song) event.data).getCustomId(), (Song) event.data, getDataList());
                break;
        }
    }

    /**
     * Reloading from the error, empty or no-network view repeats the full refresh, categories
     * first.
     */
    @Override
    public void onReload(View v) {
        onRefresh();
    }
}
