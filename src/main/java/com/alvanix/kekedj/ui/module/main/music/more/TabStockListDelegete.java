/*
 * Shows a song list for one menu category, filtered by rows of selectable tabs that come from the
 * server. onRefresh requests the tab groups, and the index_getSearchCate listener parses them,
 * preselects the tabs that match the menu's content and turns the selected ones into "cN=vv"
 * entries in reqParamsSelect. When any entries exist it calls loadData, whose parameters come from
 * getReqParams. Tapping a tab reselects within its group, may add, swap or drop a "小类" group under
 * "大类", rebuilds reqParamsSelect and reloads. Play-state callbacks, registered only between
 * onResume and onPause, trigger a delayed redraw so the current song's row shows the playing
 * animation.
 */
package com.alvanix.kekedj.ui.module.main.music.more;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jude.DisplayUtils;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.manager.ruler.Rule;
import com.alvanix.kekedj.model.Album;
import com.alvanix.kekedj.model.CateInfo;
import com.alvanix.kekedj.model.Genre;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.SearchCate;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandHolder;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.zhuanji.SpeedHourAdapter;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.SongAnimUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.StringHelper;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class TabStockListDelegete extends ListDelegate<Song> implements LoadingLayout.OnReloadListener, PlayManager.Callback, PlayManager.ProgressCallback {
    /**
     * Menu entry this list belongs to. Its id and menu icon form the "id=icon" value sent with the
     * tab request and in the "cate" parameter. Its content decides which tab is preselected at
     * load. It must be non-null when onRefresh, getReqParams or index_getSearchCate run.
     */
    private MenuInfo mMenuInfo;

    /**
     * Tab groups from the server. Only non-empty groups are kept, each with its "cN" key (N its
     * place in the server list) in kk. A "小类" group, built from the
     * selected "大类" item's genres, can sit at index 4, so the click logic treats size 4 as "no sub
     * group" and 5 as "has one".
     */
    List<SearchCate> cateInfos = new ArrayList<>(6);

    /**
     * "cN=vv" strings for the selected tabs that carry a filter value. They are rebuilt on each
     * tab load and each tab tap, and getReqParams copies them into every song request.
     */
    List<String> reqParamsSelect = new ArrayList<>(10);

    /**
     * Song list the base ListDelegate works on through getDataList. Rows, the popup menu and
     * playback all index into it by position.
     */
    private List<Song> mDataList = new ArrayList<Song>(10);
    /**
     * Holds the most recent parse result. parseJsonToList replaces this reference instead of
     * appending to it.
     */
    private List<Song> mTempList = new ArrayList<Song>(10);

    /**
     * Set to false by both success callbacks of the tab listener and to true by its onError.
     * onCompleted reads it to stop the refresh spinner after a failure.
     */
    private boolean isError;//网络返回是否出错

    /**
     * The MenuInfo arrives here from the delegate arguments. initViews also assigns it from the
     * activity intent's "bundle" extra, and whichever of the two runs later decides the value.
     */
    @Override
    public void setArgumentsByDelegate(Bundle bundle) {
        super.setArgumentsByDelegate(bundle);
        mMenuInfo = (MenuInfo) bundle.getSerializable("MenuInfo");
    }

    /**
     * Registers the only model under "FenLeiList", the key onRefresh uses to find it.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModelArray) {
        HashMap<String, IModel> hashMap = new LinkedHashMap<>();
        hashMap.put("FenLeiList", iModelArray[0]);
        return hashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new MainModel on every call, so each onRefresh works with a fresh model
        // instance.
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
     * Parses a page of songs from JSON and replaces the temp list reference rather than filling
     * the existing list.
     */
    @Override
    public void parseJsonToList(String jsonStr) throws Exception {
        mTempList = JsonUtils.parseJsonData2List(jsonStr, Song.class);
    }

    /**
     * Binds one song row: title with a VIP tag, text fields, cover image, menu button, play
     * indicator and cover tap. A failure anywhere in the row is caught, so one bad song leaves the
     * row partly filled instead of breaking the list.
     */
    @Override
    public void setItemData(final BaseRecyclerHolder holder, final Song song, final int position, boolean isScrolling) {
        if (null != song) {
            try {
                holder.setText(R.id.tv_gequ, song.getTitle());
                VipUtils.setTextVipTag("首页-舞曲-精选分类", holder.getTextView(R.id.tv_gequ), song.getTitle(), song.getIs_vip() == 1 ? true : false);
                // Duration, add time and size have their own try, so if one of them fails the type
                // label, cover and click handlers below are still bound.
                try {
                    holder.setText(R.id.tv_name, song.getDuration());
                    holder.setText(R.id.tv_songTime, song.getAddtime());
                    holder.setText(R.id.tv_songSize, song.getSize());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The class-type text is still set but stays hidden in this list.
                holder.getView(R.id.tv_class_type).setVisibility(View.GONE);
                holder.setText(R.id.tv_class_type, song.getClassType());
                ImageLoaderUtils.setNormal2(getActivity(), song.getPhoto(), (ImageView) holder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
                holder.getView(R.id.popup_menu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventPointUtils.Companion.postEvent("dance_music_song_pop_click");
                        showMusicDialog(song.getCustomId(), song, getDataList());
                    }
                });
                // The row whose customId matches the song PlayManager reports as current swaps the
                // static play icon for the play_state animation. The else branch resets recycled
                // rows. handleMessage's updateData after each play-state change is what moves this
                // indicator.
                if (PlayManager.getInstance(getActivity()).getCurrentSong().getCustomId().equals(song.getCustomId())) {
                    holder.getView(R.id.iv_play).setVisibility(View.GONE);
                    holder.getView(R.id.play_state).setVisibility(View.VISIBLE);
                    Drawable animationDrawable = getDrawableByState();
                    if (animationDrawable != null) {
                        holder.setImageDrawable(R.id.play_state, animationDrawable);
                    }
                } else {
                    holder.getView(R.id.play_state).setVisibility(View.GONE);
                    holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                }
                // Tapping the cover logs the song title and URL, then starts playback with the
                // whole data list and this row's position, so later songs follow in list order.
                holder.getView(R.id.iv_gequ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> params = new HashMap<>();
                        params.put("song_name", song.getTitle());
                        params.put("song_sUrl", song.getsUrl());
                        EventPointUtils.Companion.postEvent("dance_music_filter_list_click", params);

                        SongAnimUtils.doPlayAnim(getActivity(), holder.itemView, getDataList(), position);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {
        super.initItemViewExternal(holder);
    }

    @Override
    public View getExpandView(BaseRecyclerExpandHolder baseExpandRecyclerHolder) {
        return super.getExpandView(baseExpandRecyclerHolder);
    }

    /**
     * Same action as the cover tap, for a tap anywhere on the row. An invalid position or other
     * failure is swallowed without any message.
     */
    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        try {
            Song song = getDataList().get(position);
            Map<String, String> params = new HashMap<>();
            params.put("song_name", song.getTitle());
            params.put("song_sUrl", song.getsUrl());
            EventPointUtils.Companion.postEvent("dance_music_filter_list_click", params);

            SongAnimUtils.doPlayAnim(getActivity(), v, getDataList(), position);
        } catch (Exception e) {

        }
    }

    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
        // Rows in this list are drawn without the adapter's default background.
        getBaseRecyclerAdapter().setSetBackground(false);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    /**
     * Builds the song request parameters from a copy, so removing the "page" entry never changes
     * reqParamsSelect itself. Only the first entry whose key before "=" is "page" is removed, then
     * the category is appended. For example, ["c1=5", "c2=8"] with menu id 12 and icon x gives
     * ["c1=5", "c2=8", "cate=12=x"].
     */
    @Override
    public List<String> getReqParams() {
        List<String> rqtParamsContains = new ArrayList<>(1);
        rqtParamsContains.addAll(reqParamsSelect);
        Iterator<String> iterator = rqtParamsContains.iterator();
        while (iterator.hasNext()) {
            String currentEl = iterator.next();
            if (currentEl.split("=")[0].equals("page")) {
                iterator.remove();
                break;
            }
        }
        rqtParamsContains.add("cate=" + mMenuInfo.getId() + "=" + mMenuInfo.getMenuIcon());
        return rqtParamsContains;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Reads the MenuInfo again from the hosting activity's intent. A missing "bundle" extra
        // would throw here.
        mMenuInfo = (MenuInfo) getActivity().getIntent().getBundleExtra("bundle").getSerializable("MenuInfo");

        //根据不同的fragment修改状态栏
        ImmersionBar.with(getRxAppCompatActivity()).fitsSystemWindows(false).init();

        if (mMenuInfo != null && getTextView(R.id.tv_toolbar_title) != null && !StringHelper.isEmpty(mMenuInfo.getContent())) {
            //在获取到二级：标题后修改
            getTextView(R.id.tv_toolbar_title).setText("舞曲");
        }

        ((RecyclerView) get(R.id.rv_biaoqian)).setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        // The filter button opens KeKeDJActivity2 with page index 1 in its bundle.
        getView(R.id.ibtn_toolbar_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_CURRENT_PAGE_INDEX", 1);
                startActivity(KeKeDJActivity2.class, bundle);
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ((LoadingLayout) get(R.id.lodinglayout)).showContent();
        ((LoadingLayout) get(R.id.lodinglayout)).setOnReloadListener(this);
        // Passes the toolbar id as the what value, which handleMessage answers by scrolling the
        // list back to the top.
        onRxClickTime(get(com.alvanix.R.id.toolbar), 1, com.alvanix.R.id.toolbar);

        // This load action re-fetches the tab groups, which resets the page and, when filters are
        // preselected, reloads the songs.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    /**
     * Clears isStartRequest and isShowProgress and sets isCache and isCancel. In the shown code,
     * song loads start from loadData in index_getSearchCate and in the tab listener, and the tab
     * listener turns isShowProgress back on.
     */
    @Override
    public void initHttpSettings() {
        isStartRequest = false;
        isShowProgress = false;
        isCache = true;
        isCancel = true;
    }

    @Override
    public void addItemDivider() {
        // isDivider is cleared before the base call so the base method sees it.
        isDivider = false;
        super.addItemDivider();
    }

    @Override
    public void handleMessage(Message message, final BaseAppDelegate baseAppDelegate) {
        int what = message.what;
        // Message 100 is posted by onPlayStateChanged. updateData redraws the rows so the play
        // indicator follows the current song.
        if (what == 100) {//播放状态改变后刷新列表
            updateData();
        } else if (what == R.id.ibtn_toolbar_back) {
            getActivity().finish();
        } else if (what == com.alvanix.R.id.toolbar) {
            try {
                getHLYRecyclerView().scrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restarts at page 1 and requests the tab groups for "id=icon" of the menu. The response goes
     * to index_getSearchCate, which rebuilds the tabs and may call loadData. The subscription is
     * added so it follows the delegate's lifecycle.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        addSubscription(((MainModel) getiModelMap().get("FenLeiList")).v2_getMusciCateList(
                mMenuInfo.getId() + "=" + mMenuInfo.getMenuIcon(),
                getRxAppCompatActivity(),
                this.index_getSearchCate));
    }

    @Override
    public void onReload(View pView) {
    }

    @Override
    public void onDestroy() {
        // Drops the references held by this delegate, including the tab listener, before the base
        // teardown.
        mDataList = null;
        mTempList = null;

        if (null != cateInfos) {
            cateInfos.clear();
            cateInfos = null;
        }
        if (null != reqParamsSelect) {
            reqParamsSelect.clear();
            reqParamsSelect = null;
        }
        if (null != mMenuInfo) {
            mMenuInfo = null;
        }
        index_getSearchCate = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback callbacks are removed while paused and re-added in onResume, so they stay
        // registered only while the screen is visible.
        PlayManager.getInstance(getActivity()).unregisterCallback(this);
        PlayManager.getInstance(getActivity()).unregisterProgressCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayManager.getInstance(getActivity()).registerCallback(this);
        PlayManager.getInstance(getActivity()).registerProgressCallback(this);
    }

    @Override
    public void onDestroyView() {
        // Puts back the theme status-bar colour and fitsSystemWindows(true) that initViews turned
        // off.
        super.onDestroyView();
        //在activity中的界面destroy后修改
        ImmersionBar.with(getRxAppCompatActivity())
                .statusBarColor(com.alvanix.R.color.app_theme_main_color)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Rebuilds the tab groups and the selected filters from a tab-list JSON string. Null parse
     * results leave the previous tabs untouched. An empty result shows an empty strip and loads no
     * songs. Otherwise each non-empty group gets its first item preselected, unless an item's name
     * equals the menu content. A match moves the selection to that item and adds its "c(i+1)=vv"
     * filter.
     */
    private void index_getSearchCate(String jsonStr) throws Exception {
        List<SearchCate> searchCateList = JsonUtils.parseJsonData2List(jsonStr, SearchCate.class);
        if (searchCateList == null) {
            return;
        }

        // cateInfos is null only after onDestroy, so it is recreated rather than cleared.
        if (null == cateInfos) {
            cateInfos = new ArrayList<SearchCate>(6);
        }
        cateInfos.clear();
        reqParamsSelect.clear();
        mMenuInfo.getId();
        // content must not be null: the equals call below would throw and the listener would route
        // this load to onError.
        String content = mMenuInfo.getContent();
        mMenuInfo.getMenuIcon();
        if (null != searchCateList && searchCateList.size() > 0) {
            for (int i = 0; i < searchCateList.size(); i++) {
                // Empty groups are skipped entirely, so they take no tab row. Their number is
                // still used up, because i keeps counting.
                if (searchCateList.get(i).getList().size() > 0) {
                    searchCateList.get(i).getList().get(0).setSelected(true);
                    for (int j = 0; j < searchCateList.get(i).getList().size(); j++) {
                        // Example: if content matches the third item of the second server group (i
                        // = 1), item 0 loses its selection, item 2 gains it and "c2=<its vv>" is
                        // added. A group left on its default first item adds no filter.
                        if (content.equals(searchCateList.get(i).getList().get(j).getName())) {
                            searchCateList.get(i).getList().get(0).setSelected(false);
                            searchCateList.get(i).getList().get(j).setSelected(true);
                            reqParamsSelect.add("c" + (i + 1) + "=" + searchCateList.get(i).getList().get(j).getVv());
                        }
                    }
                    SearchCate searchCate = new SearchCate(searchCateList.get(i).getName(), searchCateList.get(i).getList());
                    // The group keeps its "c(i+1)" key, so a tab tap numbers it the same way.
                    searchCate.setKk("c" + (i + 1));
                    cateInfos.add(searchCate);
                }
            }
        }

        // With no usable groups the strip gets an adapter over the empty list, which clears the
        // old tab rows. The method then returns before any song load.
        if (cateInfos.size() <= 0) {
            try {
                ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
                    @Override
                    public void convert(BaseRecyclerHolder viewHolder, SearchCate item, int position, boolean isScrolling) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Converts 23dp and 5dp to pixels once. Every tab cell uses them: 23dp side padding, and
        // 5dp for its vertical padding and side margins.
        int pxDp46 = DisplayUtils.dip2px(getActivity(), 23);
        int pxDp10 = DisplayUtils.dip2px(getActivity(), 5);
        // Each group row gets a fresh horizontal SpeedHourAdapter every time it binds. Tab taps
        // read and change cateInfos, not the adapter's own copy of the item.
        adapter = new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
            @Override
            public void convert(BaseRecyclerHolder viewHolder, final SearchCate item, final int groupPosition, final boolean isScrolling) {
                viewHolder.setText(R.id.tv_name, item.getGroupName());
                RecyclerView recyclerView = (RecyclerView) viewHolder.getView(com.alvanix.R.id.recycler_view);

                WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                SpeedHourAdapter<CateInfo> adapter = new SpeedHourAdapter<CateInfo>(getActivity(), item.getItems()) {
                    @Override
                    public void convert(final int position, BaseRecyclerHolder holder, final CateInfo item) {
                        holder.setText(R.id.tv_tab, item.getName());
                        ((ViewGroup.MarginLayoutParams) holder.getView(R.id.tv_tab).getLayoutParams()).leftMargin = pxDp10;
                        ((ViewGroup.MarginLayoutParams) holder.getView(R.id.tv_tab).getLayoutParams()).rightMargin = pxDp10;
                        holder.getView(R.id.tv_tab).setPadding(pxDp46, pxDp10, pxDp46, pxDp10);
                        // Selected tabs show white text and are checked. The others use the hint
                        // colour, so recycled cells are reset on every bind.
                        if (item.isSelected())
                            ((RadioButton) holder.getView(R.id.tv_tab)).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.alvanix.R.color.white));
                        else
                            ((RadioButton) holder.getView(R.id.tv_tab)).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.alvanix.R.color.app_theme_text_hint));

                        ((RadioButton) holder.getView(R.id.tv_tab)).setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.radio_dance_music_light));
                        ((RadioButton) holder.getView(R.id.tv_tab)).setChecked(item.isSelected());
                        ((RadioButton) holder.getView(R.id.tv_tab)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Tapping the tab that is already selected sends no event and
                                    // no request.
                                    if (cateInfos.get(groupPosition).getItems().get(position).isSelected())
                                        return;

                                    // Map.of throws on null values, so a missing name or vv is
                                    // logged as an empty string.
                                    EventPointUtils.Companion.postEvent("dance_music_filter_tab_click", Map.of("tab_name",
                                            cateInfos.get(groupPosition).getItems().get(position).getName() == null ? "" : cateInfos.get(groupPosition).getItems().get(position).getName(),
                                            "tab_vv",
                                            cateInfos.get(groupPosition).getItems().get(position).getVv() == null ? "" : cateInfos.get(groupPosition).getItems().get(position).getVv()
                                    ));

                                    // A new filter always starts again from the first page.
                                    mPage = 1;

                                    for (CateInfo cateInfo : cateInfos.get(groupPosition).getItems())
                                        cateInfo.setSelected(false);

                                    // Only one tab per group stays selected: all are cleared
                                    // before the tapped one is set.
                                    cateInfos.get(groupPosition).getItems().get(position).setSelected(true);

                                    // Only the "大类" group drives the "小类" sub-group, which can
                                    // exist only at index 4. "全部" removes it. Any other item
                                    // builds it from that item's genres, with the first genre
                                    // preselected. It replaces an existing sub-group at size 5 and
                                    // is appended at size 4. An item without genres removes it. At
                                    // any other size the list is left unchanged.
                                    if (cateInfos.get(groupPosition).getGroupName().equals("大类")) {//用户手动选择动态京大类加载
                                        if (VLog.isDebug()) showToast("大类");
                                        if ("全部".equals(cateInfos.get(groupPosition).getItems().get(position).getName())) {//判断是否是“全部”,是的话取出子类型
                                            try {
                                                if (null != cateInfos && cateInfos.size() == 5) {
                                                    if (VLog.isDebug())
                                                        showToast("移除" + (cateInfos.size() - 1));
                                                    cateInfos.remove(cateInfos.size() - 1);
                                                }
                                            } catch (Exception e) {

                                            }
                                        } else {//动态显示子类型单选按钮
                                            List<Genre> genreList = cateInfos.get(groupPosition).getItems().get(position).getGenre();
                                            List<CateInfo> cateInfo = new ArrayList<CateInfo>();
                                            if (null != genreList && genreList.size() > 0) {
                                                for (int i = 0; i < genreList.size(); i++) {
                                                    CateInfo info = new CateInfo();
                                                    info.setId(genreList.get(i).getId());
                                                    if (i == 0)
                                                        info.setSelected(true);
                                                    else
                                                        info.setSelected(false);
                                                    info.setName(genreList.get(i).getName());
                                                    cateInfo.add(info);
                                                }
                                                SearchCate searchCate = new SearchCate("小类", cateInfo);

                                                // After a replacement the size is still 5, so the
                                                // append check below does not also fire.
                                                if (null != cateInfos && cateInfos.size() == 5) {//手动替换
                                                    if (VLog.isDebug())
                                                        showToast("替换" + (cateInfos.size() - 1));
                                                    cateInfos.set(cateInfos.size() - 1, searchCate);
                                                }

                                                if (null != cateInfos && cateInfos.size() == 4) {//手动添加
                                                    if (VLog.isDebug())
                                                        showToast("添加" + cateInfos.size());
                                                    cateInfos.add(searchCate);
                                                }
                                            } else {
                                                if (null != cateInfos && cateInfos.size() == 5) {
                                                    if (VLog.isDebug())
                                                        showToast("移除" + (cateInfos.size() - 1));
                                                    cateInfos.remove(cateInfos.size() - 1);
                                                }
                                            }
                                        }
                                    }
                                    // Redraws the tabs so the new checked state and colours show.
                                    notifyDataSetChanged();
                                    //id没有发生改变所以在此清空之前的数据
                                    reqParamsSelect.clear();

                                    //根据选中的标签重新组装请求参数
                                    // A server group keeps the number its kk got at load; the
                                    // "小类" group, which has no kk, takes the next number.
                                    int k = 1;
                                    // Example: server groups keyed c1, c2, c4 and c5 (c3 was
                                    // empty) plus a "小类" group give filters numbered 1, 2, 4, 5
                                    // and then 6. Only selected items add an entry.
                                    for (SearchCate searchCate : cateInfos) {
                                        if (searchCate.getKk() != null)
                                            k = Integer.parseInt(searchCate.getKk().substring(1));
                                        for (CateInfo cateInfo : searchCate.getList())
                                            if (cateInfo.isSelected())
                                                reqParamsSelect.add("c" + k + "=" + cateInfo.getVv());
                                        k++;
                                    }
                                    // Unlike the first load after the tabs arrive, a reload
                                    // started by a tap turns the progress flag on before loadData.
                                    isShowProgress = true;
                                    loadData();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                    @Override
                    public int getItemLayoutId() {
                        return R.layout.item_search_tab;
                    }
                };
                recyclerView.setAdapter(adapter);
            }
        };
        adapter.setHasOnClick(false);

        ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(adapter);
        ((LoadingLayout) get(R.id.lodinglayout)).showContent();

        // Songs load right away only if some preselected tab added a filter. Otherwise the list
        // waits for a tap. The refresh spinner is stopped either way only on this path.
        if (reqParamsSelect != null && reqParamsSelect.size() > 0) {
            loadData();
            getHLYRecyclerView().setRefreshing(false);
        }
    }

    /**
     * 首页改变-呵呵推荐：分类标签
     */
    HttpOnNextListener<ResponseBody> index_getSearchCate = new HttpOnNextListener<ResponseBody>() {
        // Reads the body as text, which consumes it, then rebuilds the tabs. Any failure,
        // including one in the parse or the tab build, is passed to onError.
        @Override
        public void onNext(ResponseBody body, boolean notModify) {
            try {
                isError = false;
                String json = body.string();
                index_getSearchCate(json);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String cache, boolean notModify) {
            try {
                isError = false;
                index_getSearchCate(cache);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        // Shows no network for codes 1002 and 1003 and the error view for 1001 and 1004. Any other
        // code shows the empty view. Each view is shown only if the loading layout is present.
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isError = true;
            ApiException error = ExceptionEngine.handleException(e, "");

            if (error.code == 1003 || error.code == 1002) {
                if ((LoadingLayout) get(R.id.lodinglayout) != null)
                    ((LoadingLayout) get(R.id.lodinglayout)).showNoNetwork();
            } else if (error.code == 1001 || error.code == 1004) {
                if ((LoadingLayout) get(R.id.lodinglayout) != null)
                    ((LoadingLayout) get(R.id.lodinglayout)).showError();
            } else {
                if ((LoadingLayout) get(R.id.lodinglayout) != null)
                    ((LoadingLayout) get(R.id.lodinglayout)).showEmpty();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            try {
                // After a failure the pull-to-refresh spinner is stopped here. The success path
                // stops it in index_getSearchCate only when filters exist.
                if (isError) {
                    getHLYRecyclerView().setRefreshing(false);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_tab_stock_list;
    }

    @Override
    public String initToolbarTitleText() {
        return "";
    }

    @Override
    public String getProgressMsg() {
        return "加载中......";
    }

    /**
     * For the fenlei menu event, the event data must be a Song; it opens the same menu dialog as
     * the row's popup button.
     */
    public void onMenuEvent(UserEvent userEvent) {
        if (userEvent.type == EventBusType.EVENTBUS_FENLEI_ITEM_MENU) {
            showMusicDialog(((Song) userEvent.data).getCustomId(), (Song) userEvent.data, getDataList());
        }
    }

    @Override
    public String addAc() {
        return "music_index";
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.listview_jinrituijian_item;
    }

    /**
     * Outer adapter of the tab strip. A new one is assigned on each non-empty tab load.
     */
    BaseRecyclerAdapter<SearchCate> adapter = null;

    /**
     * Every state takes the same branch: message 100 is posted one second later and handleMessage
     * redraws the rows.
     */
    @Override
    public void onPlayStateChanged(int state, Song song) {
        if (state == 1)
            getMyHandler().sendEmptyMessageDelayed(100, 1000);
        else if (state == 4)
            getMyHandler().sendEmptyMessageDelayed(100, 1000);
        else
            getMyHandler().sendEmptyMessageDelayed(100, 1000);
    }

    /**
     * The playlist, album, rule and shutdown callbacks need no reaction on this screen.
     */
    @Override
    public void onPlayListPrepared(List<Song> songs) {

    }

    @Override
    public void onAlbumListPrepared(List<Album> albums) {

    }

    @Override
    public void onPlayRuleChanged(Rule playRule) {

    }

    @Override
    public void onShutdown() {

    }

    /**
     * Progress updates arrive because the progress callback is registered in onResume, but this
     * list ignores them.
     */
    @Override
    public void onProgress(int progress, int duration) {

    }
}
