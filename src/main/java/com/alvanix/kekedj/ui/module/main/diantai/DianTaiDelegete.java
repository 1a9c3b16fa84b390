/*
 * Drives a radio listing screen made of a category filter above a two-column grid of radio items,
 * and starts playback from that grid. onRefresh resets to page one and fetches the categories
 * through MainModel. The index_getZhuanJiCate listener passes the live or cached JSON to the
 * private parser. The parser preselects the first option of every group, builds the c1=…, c2=…
 * filter strings in reqParamsSelect and then calls loadData. loadData defers to the base
 * ListDelegate, which this class supplies with the action name, the filter parameters, a page
 * parser and the temp and data lists. Tapping a tab changes the selection within its group,
 * rebuilds the filters and reloads, while tapping an item's icon fetches that station's tracks and
 * plays them.
 */
package com.alvanix.kekedj.ui.module.main.diantai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.DisplayUtils;
import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.lnyp.recyclerview.HeaderSpanSizeLookup;
import com.alvanix.csdj.R;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.CateInfo;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.SearchCate;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.zhuanji.SpeedHourAdapter;
import com.alvanix.kekedj.ui.module.main.zhuanji.detail.ZhuanJiDetailFragment;
import com.alvanix.kekedj.ui.module.plaly.PlayDetailActivity;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.ui.RoundImageView;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.ResponseBody;

public class DianTaiDelegete extends ListDelegate<TopicInfo> implements LoadingLayout.OnReloadListener {

    private Fragment mFragment;
    private MenuInfo mMenuInfo;
    /**
     * Category groups shown in the tag list, rebuilt on every category response; the tab click
     * handler reads and changes the selection flags on their CateInfo options.
     */
    List<SearchCate> cateInfos = new ArrayList<>(6);
    /**
     * Rows backing the grid, returned by getDataList; onListItemClick indexes into it by adapter
     * position.
     */
    List<TopicInfo> mZhuanJis = new ArrayList<>(300);
    /**
     * Holds the latest parsed page; parseJsonToList replaces this reference instead of filling the
     * existing list.
     */
    List<TopicInfo> mTmepList = new ArrayList<>(300);
    /**
     * One "cN=vv" string per category group, with N counted from 1 in group order and vv taken
     * from that group's selected option.
     */
    List<String> reqParamsSelect = new ArrayList<>(10);
    /**
     * Set by onError and cleared by every successful delivery; onCompleted reads it to decide
     * whether to stop the refresh indicator.
     */
    private boolean isError;
    /**
     * Receives the category response; onNext and onCacheNext share one parsing path, so cached and
     * live data produce the same screen.
     */
    HttpOnNextListener<ResponseBody> index_getZhuanJiCate = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody res, boolean isGzip) {
            try {

                // Cleared first so that an earlier failure does not make onCompleted stop the
                // refresh for this successful response.
                isError = false;
                String json = res.string();
                index_getZhuanJiCate(json);

            } catch (Exception e) {
                // Read and parse failures go to the same onError, so the loading layout still ends
                // in a visible state.
                e.printStackTrace();onError(e);

            }

        }

        @Override
        public void onCacheNext(String string, boolean isGzip) {

            try {

                // Cached JSON skips the body read but otherwise follows exactly the onNext path.
                DianTaiDelegete.this.isError = false;
                String json = string;
                index_getZhuanJiCate(json);

            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }


        }



        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);

            isError = true;
            ApiException exception = ExceptionEngine.handleException(e, "");
            // Codes 1002 and 1003 show the no-network view, 1001 and 1004 show the error view, and
            // any other code shows the empty view.
            if (exception.code == 1003 || exception.code == 1002) {

                // Each branch checks that the loading layout exists before using it, because get
                // can return null.
                if (((LoadingLayout) get(R.id.lodinglayout)) != null)
                    ((LoadingLayout) get(R.id.lodinglayout)).showNoNetwork();


            }else if(exception.code == 1001 || exception.code == 1004){
                if (((LoadingLayout) get(R.id.lodinglayout)) != null)
                    ((LoadingLayout) get(R.id.lodinglayout)).showError();

            } else {

                if (((LoadingLayout) get(R.id.lodinglayout)) != null)
                    ((LoadingLayout) get(R.id.lodinglayout)).showEmpty();

            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();

            try {
                // The refresh indicator is stopped only after a failure; on success this callback
                // leaves it unchanged.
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
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        // Keeps the fragment and passes it on to the base soft-reference lookup.
        this.mFragment = fragment;
        getBaseAppDelegateSoftByFragment(fragment);
    }

    @Override
    public void setArgumentsByDelegate(Bundle bundle) {
        super.setArgumentsByDelegate(bundle);
        // Reads the MenuInfo that DianTaiFragment.newInstance stores under the "MenuInfo" key; the
        // bundle must not be null.
        this.mMenuInfo = (MenuInfo) bundle.getSerializable("MenuInfo");
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... modelArr) {

        // Registers only the key "ZhuanjiList", so modelArr needs at least one element.
        HashMap<String, IModel> iModelMap = new LinkedHashMap<String, IModel>();
        iModelMap.put("ZhuanjiList", modelArr[0]);
        return iModelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new MainModel and map on every call, so each request in onRefresh and
        // doRequestDianTai gets a fresh model.
        return loadModelMap(new MainModel());
    }

    @Override
    public List<TopicInfo> getTempList() {
        return this.mTmepList;
    }


    @Override
    public List<TopicInfo> getDataList() {
        return this.mZhuanJis;
    }

    @Override
    public void clearTempList() {
        this.mTmepList.clear();

    }

    @Override
    public int getLayoutItemId() {

        return R.layout.item_common_diantai2;
    }


    @Override
    public void parseJsonToList(String jsonResult) throws Exception {

        // Replaces the list instead of adding to it, so clearTempList afterwards clears this new
        // list.
        mTmepList = JsonUtils.parseJsonData2List(jsonResult,
                TopicInfo.class);

    }

    @Override
    public String addAc() {
        // Action name handed to the base list request.
        return "radio_index";
    }

    @Override
    public void setItemData(BaseRecyclerHolder holder,
                            final TopicInfo item, int positon, boolean isBusy) {
        // Skips binding entirely for a null row or holder.
        if (item == null || holder == null)
            return;
        try {
            holder.setText(com.alvanix.R.id.tv_title, item.getTitle());
            holder.setText(R.id.stv_hits, item.getHits());

            // Loads the cover with a placeholder drawable; the 14 is passed through unchanged.
            ImageLoaderUtils.setNormal(getActivity(), item.getPhoto(), (ImageView) holder.getView(R.id.iv_icon), R.drawable.ic_default3item, 14);
            // Rebinding sets a new listener, so the click always refers to the item currently
            // shown in this holder.
            holder.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Null fields become empty strings because Map.of throws NullPointerException
                    // on null values.
                    EventPointUtils.Companion.postEvent("home_radio_list_click", Map.of("radio_sUrl", item.getsUrl() == null ? "" : item.getsUrl(),"radio_name", item.getTitle() == null ? "" : item.getTitle()));

                    doRequestDianTai(item.getsUrl());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {
        RoundImageView iv_icon = (RoundImageView) holder.itemView.findViewById(R.id.iv_icon);
        iv_icon.setRectAdius(10);
    }

    /**
     * Turns the tapped row into a Song, puts it into the current play queue if missing, starts it
     * at its queue index and opens the player screen.
     */
    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        try {
            // mZhuanJis is null after onDestroy; a position past the end throws, and the catch
            // below absorbs the exception.
            if (this.mZhuanJis != null && this.mZhuanJis.get(position) != null) {

                Song music = new Song();
                music.setsUrl(this.mZhuanJis.get(position).getsUrl());
                music.setTitle(this.mZhuanJis.get(position).getTitle());
                music.setPhoto(this.mZhuanJis.get(position).getPhoto());
                List<Song> queue = PlayManager.getInstance(getActivity()).getCurrentList();
                // contains and indexOf use Song.equals, so a matching song is reused rather than
                // duplicated. For example, a 3-song queue without it appends it at index 3 and
                // starts playback there.
                if (!queue.contains(music)) {
                    queue.add(music);
                }
                PlayManager.getInstance(getActivity()).setCurrentList(queue.indexOf(music), queue);
                PlayManager.getInstance(getActivity()).dispatch(music, "EventBusType.EVENTBUS_MAIN_LISTENER_SONG");
                getActivity().startActivity(new Intent(getActivity(), PlayDetailActivity.class));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Opens the topic detail page with "type" set to 1 in its arguments; the parent fragment must
     * be a SupportFragment or the cast throws.
     */
    private void startZhuanJiDetail(TopicInfo topicInfo) {
        ZhuanJiDetailFragment fragment = ZhuanJiDetailFragment.newInstanceSupport(topicInfo);
        Bundle bundle = fragment.getArguments();
        bundle.putInt("type", 1);
        fragment.setArguments(bundle);
        ((SupportFragment) getFragmentByDelegate().getParentFragment()).start(fragment);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_menu_zhuanji;
    }


    @Override
    public String initToolbarTitleText() {
        // Hides the shared toolbar and returns an empty title.
        if (get(com.alvanix.R.id.toolbar) != null)
            get(com.alvanix.R.id.toolbar).setVisibility(View.GONE);
        return "";


    }


    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
        // Disables the adapter's background setting before the base attaches it.
        getBaseRecyclerAdapter().setSetBackground(false);

    }

    @Override
    public void loadData() {
        // Shows the progress dialog only for page one, so later pages load without it.
        if(mPage ==1){
            isShowProgress = true;
        }else{

            isShowProgress = false;

        }

        super.loadData();
    }


    @Override
    public List<String> getReqParams() {
        // Copies the filters and drops the first "page" entry. For example, ["c1=3","c2=7"] comes
        // back unchanged, and ["c1=3","page=2"] comes back as ["c1=3"].
        List<String> reqParams = new ArrayList<>(1);
        reqParams.addAll(reqParamsSelect);
        Iterator<String> iterator = reqParams.iterator();
        while (iterator.hasNext()){
            String item = iterator.next();
            String key = item.split("=")[0];
            // The break stops after the first match, so any later "page" entries stay in the list.
            if(key.equals("page")) {
                iterator.remove();
                break;
            }
        }
        return reqParams;

    }

    @Override
    public void initViews() {
        super.initViews();
        // Uses the menu text as the title only when it is non-empty.
        if (mMenuInfo != null && !TextUtils.isEmpty(mMenuInfo.getContent())) {
            if (getTextView(R.id.tv_toolbar_title) != null)
                getTextView(R.id.tv_toolbar_title).setText(mMenuInfo.getContent());
        }

        RecyclerView rv_biaoqian = get(R.id.rv_biaoqian);
        // Gives the tag list its layout manager; each group row adds its own horizontal list in
        // the adapter below.
        rv_biaoqian.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

    }

    @Override
    public void initListeners() {
        super.initListeners();
        ((LoadingLayout) get(R.id.lodinglayout)).setOnReloadListener(this);

        // Pull-to-refresh calls onRefresh, which reloads the categories and then the first page.
        getHLYRecyclerView()
                .setRefreshListener(this);

        // The load click also goes through onRefresh, starting again from the category request.
        getHLYRecyclerView()
                .onLoadListeners(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        onRefresh();

                    }
                });
        // 10dp of padding on the left, top and right, with none at the bottom.
        int p = (int) SystemUtils.convertDpToPixel(10f, getActivity());
        getHLYRecyclerView().setRecyclerPadding(p, p, p, 0);
    }

    @Override
    public void addItemDivider() {

        // Two-column grid; HeaderSpanSizeLookup receives the adapter and the span count of 2.
        WrapContentGridLayoutManger layoutManger = new WrapContentGridLayoutManger(getActivity(), 2);
        layoutManger.setSpanSizeLookup(new HeaderSpanSizeLookup(getRecyclerView().getAdapter(), layoutManger.getSpanCount()));
        getHLYRecyclerView().setLayoutManager(layoutManger);


        // Vertical spacing is 8dp and horizontal spacing is twice that. At a density of 2.0 this
        // gives 16px vertical and 32px horizontal gaps in a transparent colour.
        int itemSpacingHorizontal = (int)SystemUtils.convertDpToPixel(8,getActivity());
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration.Builder(getActivity(), 	layoutManger.getSpanCount())
                .setH_spacing(2*itemSpacingHorizontal)
                .setV_spacing(itemSpacingHorizontal)
                .setDividerColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.transparent)).build();

        getRecyclerView().addItemDecoration(itemDecoration);
    }

    @Override
    public void initHttpSettings() {
        // Flags read by the base request code; the category request itself is issued explicitly in
        // onRefresh.
        isStartRequest = false;
        isShowProgress = true;
        isCache = true;
        isCancel = true;

    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate appDelegate) {

        switch (msg.what) {
            // The toolbar back button maps to the activity's back press.
            case R.id.ibtn_toolbar_back:// 返回
                getActivity().onBackPressed();

                break;

            default:
                break;

        }

    }

    @Override
    public void onRefresh() {
        // Reset before the request so that the loadData call made after parsing fetches page one
        // and shows progress.
        mPage = 1;
        addSubscription(((MainModel) getiModelMap().get("ZhuanjiList")).radio_getCates(getRxAppCompatActivity(), index_getZhuanJiCate));

    }

    @Override
    public void onReload(View v) {
        // The loading layout's reload button runs the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    public String getProgressMsg() {
        return "加载中......";
    }


    @Override
    public void onDestroy() {

        // Clears and releases every list so the delegate drops its data; the null checks make
        // repeated calls harmless.
        if (cateInfos != null) {
            cateInfos.clear();
            cateInfos = null;
        }

        if (mZhuanJis != null) {
            mZhuanJis.clear();
            mZhuanJis = null;
        }

        if (mTmepList != null) {
            mTmepList.clear();
            mTmepList = null;
        }

        if (reqParamsSelect != null) {
            reqParamsSelect.clear();
            reqParamsSelect = null;
        }

        if (mMenuInfo != null) {

            mMenuInfo = null;
        }


        if (mFragment != null) {

            mFragment = null;
        }


        // Drops the category listener so it no longer references this delegate.
        index_getZhuanJiCate = null;

        super.onDestroy();
    }

    /**
     * Fetches one station's details and replaces the play queue with its tracks.
     */
    private void doRequestDianTai(String sUrl) {
        addSubscription(((MainModel) getiModelMap().get("ZhuanjiList")).radio_detail(sUrl,getRxAppCompatActivity(),new HttpOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody response, boolean isGzip) {
                try {
                    TopicInfo topicInfo = (TopicInfo) JsonUtils.parseJsonData2Obj(response.string(), TopicInfo.class);
                    List<Song> data = topicInfo.getMusics();
                    // A station with no tracks does nothing and shows no message.
                    if (data == null || data.isEmpty())
                        return;
                    //音频队列
                    PlayManager.getInstance(getActivity()).setCurrentList(0, data);
                    // Playback starts at the first track, which matches the index 0 given to
                    // setCurrentList.
                    PlayManager.getInstance(getActivity()).dispatch(data.get(0), "\u9996\u9875-\u7535\u53f0");

                    getActivity().startActivity(new Intent(getActivity(), PlayDetailActivity.class));

                } catch (Exception e) {
                    // Goes to this anonymous listener's own onError, not to the category
                    // listener's handling, so the loading layout is not changed.
                    e.printStackTrace();onError(e);
                }
            }
        }));
    }
    /**
     * Rebuilds the filter groups and their default parameters from the category JSON, then binds
     * the tag list and starts the first list load.
     */
    private void index_getZhuanJiCate(String json) throws Exception {

        List<SearchCate> searchCates = JsonUtils.parseJsonData2List(json,
                SearchCate.class);
        // A null parse result returns early and keeps the previous categories and filters.
        if (searchCates == null)
            return;

        if (cateInfos == null) {
            cateInfos = new ArrayList<>(6);
        }
        // Both lists are cleared together so that cateInfos and reqParamsSelect always describe
        // the same groups.
        cateInfos.clear();
        reqParamsSelect.clear();
        if (searchCates != null && searchCates.size() > 0) {

            for (int i = 0; i < searchCates.size(); i++) {

                // Each group starts with its first option selected. For example, groups [A:(vv=1,
                // vv=2), B:(vv=5)] give ["c1=1","c2=5"].
                searchCates.get(i).getList().get(0).setSelected(true);
                cateInfos.add(new SearchCate(searchCates.get(i).getName(), searchCates.get(i).getList()));
                reqParamsSelect.add("c" + (i + 1) + "=" + searchCates.get(i).getList().get(0).getVv());
            }

        }

        // With no groups, the tag list gets an empty adapter, the empty view is shown, and no list
        // request is made.
        if (cateInfos.size() <= 0) {

            try {
                RecyclerView rv_biaoqian = get(R.id.rv_biaoqian);
                final BaseRecyclerAdapter<SearchCate> mTabAdapter = new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, SearchCate item, int groupPosition, boolean groupIsBusy) {


                    }

                };
                rv_biaoqian.setAdapter(mTabAdapter);
            }catch (Exception e){
                e.printStackTrace();
            }

            ((LoadingLayout) get(R.id.lodinglayout)).showEmpty();

            return;
        }

        // The paddings and margins are computed once per response and captured by every tab
        // binder.
        int paddingLeftRight = DisplayUtils.dip2px(getActivity(), 23);
        int margin = DisplayUtils.dip2px(getActivity(), 5);


        // One row per category group: its name plus a horizontal list of option tabs.
        BaseRecyclerAdapter<SearchCate> adapter = new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
            @Override
            public void convert(BaseRecyclerHolder holder, final SearchCate item, final int groupPosition, boolean groupIsBusy) {
                holder.setText(R.id.tv_name, item.getGroupName());

                RecyclerView recycler_view = holder.getView(com.alvanix.R.id.recycler_view);
                WrapContentLinearLayoutManager layoutManger = new WrapContentLinearLayoutManager(getActivity());
                layoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler_view.setLayoutManager(layoutManger);
                recycler_view.setAdapter(new SpeedHourAdapter<CateInfo>(getActivity(), item.getList()) {
                    @Override
                    public void convert(final int positon, final BaseRecyclerHolder baseRecyclerHolder, CateInfo itemData) {

                        baseRecyclerHolder.setText(R.id.tv_tab, itemData.getName());


                        ((ViewGroup.MarginLayoutParams) baseRecyclerHolder.getView(R.id.tv_tab).getLayoutParams()).leftMargin = margin;
                        ((ViewGroup.MarginLayoutParams) baseRecyclerHolder.getView(R.id.tv_tab).getLayoutParams()).rightMargin = margin;

                        baseRecyclerHolder.getView(R.id.tv_tab).setPadding(paddingLeftRight, margin, paddingLeftRight, margin);

                        // A selected tab is white and checked; any other tab uses the hint colour.
                        if (itemData.isSelected())
                            ((RadioButton) baseRecyclerHolder.getView(R.id.tv_tab)).setTextColor(ContextCompat.getColor(baseRecyclerHolder.itemView.getContext(), com.alvanix.R.color.white));
                        else
                            ((RadioButton) baseRecyclerHolder.getView(R.id.tv_tab)).setTextColor(ContextCompat.getColor(baseRecyclerHolder.itemView.getContext(), com.alvanix.R.color.app_theme_text_hint));

                        ((RadioButton) baseRecyclerHolder.getView(R.id.tv_tab)).setBackground(ContextCompat.getDrawable(baseRecyclerHolder.itemView.getContext(), R.drawable.radio_dance_music_light));


                        ((RadioButton) baseRecyclerHolder.getView(R.id.tv_tab)).setChecked(itemData.isSelected());

                        ((RadioButton) baseRecyclerHolder.getView(R.id.tv_tab)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the already-selected tab returns early, so it neither
                                // records an event nor reloads.
                                if (cateInfos.get(groupPosition).getList().get(positon).isSelected())
                                    return;

                                EventPointUtils.Companion.postEvent("home_radio_tab_click", Map.of("tab_name", cateInfos.get(groupPosition).getList().get(positon).getName() == null ? "" : cateInfos.get(groupPosition).getList().get(positon).getName()));

                                // Switching a filter restarts from page one, which also brings
                                // back the progress dialog.
                                mPage = 1;
                                for (CateInfo cateInfo : cateInfos.get(groupPosition).getList()) {
                                    cateInfo.setSelected(false);
                                }
                                cateInfos.get(groupPosition).getList().get(positon).setSelected(true);
                                // Redraws this group's tab row so the old and new selections
                                // update.
                                notifyDataSetChanged();

                                // Rebuilds every group's parameter, not only the tapped one. For
                                // example, picking vv=2 in group A while B keeps vv=5 gives
                                // ["c1=2","c2=5"].
                                reqParamsSelect.clear();
                                //参数拼接
                                int groupIndex = 1;
                                for (SearchCate groupInfo : cateInfos) {
                                    for (CateInfo itemInfo : groupInfo.getList()) {
                                        if (itemInfo.isSelected()) {

                                            reqParamsSelect.add("c" + groupIndex + "=" + itemInfo.getVv());


                                        }
                                    }
                                    // Incremented once per group, so the numbers follow the order
                                    // of the groups even if a group has no selected option.
                                    groupIndex++;
                                }


                                DianTaiDelegete.this.loadData();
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
        // Turns off the adapter's own click handling for group rows; clicks are handled on the
        // individual tabs.
        adapter.setHasOnClick(false);
        RecyclerView rv_biaoqian = get(R.id.rv_biaoqian);
        rv_biaoqian.setAdapter(adapter);
        ((LoadingLayout) get(R.id.lodinglayout)).showContent();
        // The grid is loaded only when at least one filter was built.
        if (reqParamsSelect != null && reqParamsSelect.size() > 0)
            loadData();
    }



}
