/*
 * Drives a paged playlist list page that sits under rows of category filter tabs. A refresh first
 * requests the category tree through MainModel. index_getZhuanJiCate then builds one horizontal
 * tab strip per group, preselects each group's first tab and records "cN=value" pairs in
 * reqParamsSelect. Those pairs reach the ListDelegate base through getReqParams, and
 * parseJsonToList and setItemData fill and draw the rows. Tapping a tab reselects it within its
 * group, rebuilds the pairs, resets to page 1 and reloads; tapping a cover opens the detail
 * screen.
 */
package com.alvanix.kekedj.ui.module.main.zhuanji;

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
import com.alvanix.csdj.R;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.model.CateInfo;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.SearchCate;
import com.alvanix.kekedj.model.TopicInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.zhuanji.detail.ZhuanJiDetailActivity;
import com.alvanix.kekedj.ui.module.main.zhuanji.detail.ZhuanJiDetailFragment;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.ui.RoundImageView;
import com.alvanix.utils.JsonUtils;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class ZhuanjiListDelegete extends ListDelegate<TopicInfo> implements LoadingLayout.OnReloadListener {
    /**
     * Filter groups shown in rv_biaoqian; each group's list holds its tabs and their selected
     * flags, which the tab click handler reads to rebuild reqParamsSelect.
     */
    List<SearchCate> cateInfos = new ArrayList<>(6);
    /**
     * Rows on screen; getDataList exposes it, and onListItemClick indexes it by position.
     */
    List<TopicInfo> mZhuanJis = new ArrayList<TopicInfo>(300);
    /**
     * Holds the page just parsed; parseJsonToList replaces this reference rather than filling it.
     */
    List<TopicInfo> mTmepList = new ArrayList<TopicInfo>(300);
    /**
     * One "cN=value" entry per filter group, where N is the group's 1-based position; a first
     * group whose selected tab has vv 5 yields "c1=5".
     */
    List<String> reqParamsSelect = new ArrayList<>(10);

    /**
     * Set by the category listener on error and cleared on success; onCompleted stops the refresh
     * spinner only when it is true.
     */
    private boolean isError;
    private MenuInfo mMenuInfo;
    private Fragment mFragment;

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        mFragment = fragment;
        getBaseAppDelegateSoftByFragment(fragment);
    }

    @Override
    public void setArgumentsByDelegate(Bundle bundle) {
        super.setArgumentsByDelegate(bundle);
        // The key matches the one ZhuanJiListFragment.newInstance writes; a null bundle makes this
        // call throw.
        mMenuInfo = (MenuInfo) bundle.getSerializable("MenuInfo");
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        LinkedHashMap<String, IModel> iModels1 = new LinkedHashMap<>();
        // Only the first model is kept, under the key onRefresh looks up.
        iModels1.put("ZhuanjiList", iModels[0]);
        return iModels1;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // A new MainModel and map are built on each call, so every onRefresh uses a fresh model
        // instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public void onDestroy() {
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
        // Released along with the lists, arguments and fragment before the base teardown runs.
        index_getZhuanJiCate = null;
        super.onDestroy();
    }

    @Override
    public String getProgressMsg() {
        return "加载中......";
    }
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_menu_zhuanji;
    }

    @Override
    public List<TopicInfo> getTempList() {
        return mTmepList;
    }

    @Override
    public List<TopicInfo> getDataList() {
        return mZhuanJis;
    }

    @Override
    public void clearTempList() {
        mTmepList.clear();
    }

    @Override
    public void parseJsonToList(String json) throws Exception {
        // Because the reference is replaced, getTempList must be read after this call to see the
        // new page.
        mTmepList = JsonUtils.parseJsonData2List(json, TopicInfo.class);
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.listview_zhuanji_item;
    }

    @Override
    public void setItemData(BaseRecyclerHolder baseRecyclerHolder, final TopicInfo item, int position, boolean isScrolling) {
        {
            // A null item leaves the reused row as it was; any exception while binding is logged,
            // so one bad item does not stop the rest of the list from binding.
            if (item != null) {
                try {
                    //歌单封面
                    ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (ImageView) baseRecyclerHolder.getView(R.id.item_recyc_type3_item_img), R.drawable.ic_default3item);
                    //歌单标题
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        // Title wins over content as the label, with spaces stripped from either,
                        // so "Top 10" shows as "Top10"; if both are empty the label is left
                        // unchanged.
                        baseRecyclerHolder.setText(R.id.tv_gequ, item.getTitle().replace(" ", ""));
                    } else if (!TextUtils.isEmpty(item.getContent())) {
                        baseRecyclerHolder.setText(R.id.tv_gequ, item.getContent().replace(" ", ""));
                    }
                    //更新时间
                    baseRecyclerHolder.setText(R.id.tv_time, "更新时间：" + item.getEdittime());
                    //歌曲数
                    baseRecyclerHolder.setText(R.id.tv_album_music, item.getMusic_num() + "首");
                    //收听
                    baseRecyclerHolder.setText(R.id.tv_listener, item.getHits() + "");
                    //收藏数
                    baseRecyclerHolder.setText(R.id.tv_love, item.getFav_num() + "");
                    //分享数
                    baseRecyclerHolder.setText(R.id.tv_share_num, item.getMusic_num());
                    //昵称
                    baseRecyclerHolder.setText(R.id.tv_desc, item.getNickname());


                    RoundImageView imageView = baseRecyclerHolder.getView(R.id.item_recyc_type3_item_img);
                    imageView.setClickable(true);
                    // Only the cover opens the detail from inside the row, and a failure there is
                    // logged rather than thrown.
                    baseRecyclerHolder.getView(R.id.item_recyc_type3_item_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                startZhuanJiDetail(item);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder baseRecyclerHolder) {
        RoundImageView imageView = baseRecyclerHolder.itemView.findViewById(R.id.item_recyc_type3_item_img);
        imageView.setRectAdius(10);
    }

    @Override
    public String addAc() {
        return "topic_index";
    }


    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        try {
            // get(position) throws for an out-of-range position; that and any other failure is
            // caught and logged.
            if (mZhuanJis != null && mZhuanJis.get(position) != null) {
                startZhuanJiDetail(mZhuanJis.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 歌单列表 - item - 点击事件
     */
    private void startZhuanJiDetail(TopicInfo zhuanJiInfo) {
        //首页-歌单-列表点击
        EventPointUtils.Companion.postEvent(
                "home_playlist_list_click",
                Map.of("playlist_name", zhuanJiInfo.getTitle() == null ? "" : zhuanJiInfo.getTitle(),
                        "playlist_sUrl", zhuanJiInfo.getsUrl() == null ? "" : zhuanJiInfo.getsUrl()));

        // Map.of above rejects null values, so a null title or sUrl is sent as an empty string.
        // Both callers catch and log any other exception.
        ZhuanJiDetailFragment fragmentSupport =  ZhuanJiDetailFragment.newInstanceSupport(zhuanJiInfo);
        Bundle b = fragmentSupport.getArguments();
        b.putInt("type",1);
        fragmentSupport.setArguments(b);
        // The detail screen is opened through the activity with this item.
        ZhuanJiDetailActivity.start(getActivity(), zhuanJiInfo);
    }

    @Override
    public String initToolbarTitleText() {
        // Hides the shared toolbar when the layout contains one and returns an empty title.
        if (get(com.alvanix.R.id.toolbar) != null)
            get(com.alvanix.R.id.toolbar).setVisibility(View.GONE);
        return "";
    }

    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
        getBaseRecyclerAdapter().setSetBackground(false);
    }

    @Override
    public void loadData() {
        // Progress shows only for the first page; for mPage 2 or higher isShowProgress stays false
        // and the page loads without it.
        if (mPage == 1) isShowProgress = true;
        else isShowProgress = false;
        super.loadData();
    }

    @Override
    public List<String> getReqParams() {
        // Works on a copy, so removing an entry never alters reqParamsSelect; ["c1=3","page=2"]
        // becomes ["c1=3"].
        List<String> reqParams = new ArrayList<>(1);
        reqParams.addAll(reqParamsSelect);
        Iterator<String> iterator = reqParams.iterator();
        while (iterator.hasNext()) {
            String xx = iterator.next();
            // An entry without "=" splits to itself, so split[0] is the whole string; only the
            // first entry keyed "page" is removed.
            String[] split = xx.split("=");
            if (split[0].equals("page")) {
                iterator.remove();
                break;
            }
        }
        return reqParams;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The menu's content becomes the toolbar title only when the menu, its content and the
        // title view all exist.
        if (mMenuInfo != null && !TextUtils.isEmpty(mMenuInfo.getContent()) && getTextView(R.id.tv_toolbar_title) != null) {
            getTextView(R.id.tv_toolbar_title).setText(mMenuInfo.getContent());
        }
        ((RecyclerView) get(R.id.rv_biaoqian)).setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ((LoadingLayout) get(R.id.lodinglayout)).setOnReloadListener(this);
        // Pull-to-refresh and the load-more click both go through onRefresh, which restarts from
        // the category request.
        getHLYRecyclerView().setRefreshListener(this);
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

    }

    @Override
    public void initHttpSettings() {
        isStartRequest = false;
        isShowProgress = true;
        isCache = true;
        isCancel = true;
    }


    @Override
    public void handleMessage(Message msg, BaseAppDelegate viewDelegate) {
        // Only the toolbar back button is handled; it forwards to the activity's back handling.
        if (msg.what == R.id.ibtn_toolbar_back) {
            getActivity().onBackPressed();
        }
    }


    @Override
    public void onRefresh() {
        // Resets paging, then re-fetches categories; the list itself reloads only from
        // index_getZhuanJiCate after they parse.
        mPage = 1;
        addSubscription(((MainModel) getiModelMap().get("ZhuanjiList")).v2_getTopicCate(getRxAppCompatActivity(), index_getZhuanJiCate));
    }

    @Override
    public void onReload(View v) {
        // A retry from the loading layout repeats the whole refresh.
        onRefresh();
    }

    /**
     * 歌单分类 - 标签
     */
    HttpOnNextListener<ResponseBody> index_getZhuanJiCate = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody value, boolean isGzip) {
            // A read or parse failure is passed to this listener's onError, which sets the loading
            // layout's placeholder.
            try {
                isError = false;
                String json = value.string();
                index_getZhuanJiCate(json);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String json, boolean isGzip) {
            // Cached JSON follows the same parse path as a network body.
            try {
                isError = false;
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
            ApiException apiException = ExceptionEngine.handleException(e, "");
            // Error codes pick the placeholder: 1002 and 1003 show the no-network view, 1001 and
            // 1004 the error view, and any other code the empty view.
            if (apiException.code == 1003 || apiException.code == 1002) {
                if (get(R.id.lodinglayout) != null) ((LoadingLayout) get(R.id.lodinglayout)).showNoNetwork();
            } else if (apiException.code == 1001 || apiException.code == 1004) {
                if (get(R.id.lodinglayout) != null) ((LoadingLayout) get(R.id.lodinglayout)).showError();
            } else {
                if (get(R.id.lodinglayout) != null) ((LoadingLayout) get(R.id.lodinglayout)).showEmpty();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            try {
                // The spinner is stopped here only after an error; on success this method leaves
                // it as it is.
                if (isError) getHLYRecyclerView().setRefreshing(false);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }

    };

    /**
     * 分类 - 标签
     */
    private void index_getZhuanJiCate(String json) throws Exception {

        List<SearchCate> searchCates = JsonUtils.parseJsonData2List(json, SearchCate.class);
        // A null parse result leaves the previous filters and parameters untouched; an empty list
        // falls through to the empty state below.
        if (searchCates == null) return;

        if (cateInfos == null)
            cateInfos = new ArrayList<>(6);
        cateInfos.clear();
        reqParamsSelect.clear();
        if (searchCates != null && searchCates.size() > 0) {
            for (int i = 0; i < searchCates.size(); i++) {
                // Preselects the first tab of every group, so each group adds exactly one
                // parameter; a group with no tabs throws here, and onNext or onCacheNext passes
                // that exception to onError.
                searchCates.get(i).getList().get(0).setSelected(true);
                cateInfos.add(new SearchCate(searchCates.get(i).getName(), searchCates.get(i).getList()));
                // Two groups whose first tabs have vv 0 and hot give ["c1=0", "c2=hot"].
                reqParamsSelect.add("c" + (i + 1) + "=" + searchCates.get(i).getList().get(0).getVv());
            }
        }
        // With no groups, an empty adapter replaces any previous one so old tabs disappear, and
        // the empty placeholder shows without loading the list.
        if (cateInfos.size() <= 0) {

            try {
                ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(
                        new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
                            @Override
                            public void convert(BaseRecyclerHolder holder, SearchCate item, final int position, boolean isScrolling) {

                            }
                        }
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((LoadingLayout) get(R.id.lodinglayout)).showEmpty();
            return;
        }
        // Tab sizing in pixels: 23dp horizontal padding, 5dp vertical padding and 5dp side
        // margins; at density 2 these come to about 46 and 10 pixels.
        final int padding = DisplayUtils.dip2px(getActivity(), 23);
        final int margin = DisplayUtils.dip2px(getActivity(), 5);
        BaseRecyclerAdapter<SearchCate> searchCateAdapter = new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
            @Override
            public void convert(BaseRecyclerHolder groupHolder, final SearchCate groupItem, final int groupPosition, final boolean isScrolling) {
                groupHolder.setText(R.id.tv_name, groupItem.getGroupName());
                // Each bind gives the group's inner RecyclerView a new horizontal layout manager
                // and a new tab adapter over that group's list.
                RecyclerView recyclerView = groupHolder.getView(com.alvanix.R.id.recycler_view);
                WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
                wrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
                recyclerView.setAdapter(new SpeedHourAdapter<CateInfo>(getActivity(), groupItem.getList()) {
                    @Override
                    public void convert(final int childPosition, final BaseRecyclerHolder viewHolder, CateInfo item) {
                        viewHolder.setText(R.id.tv_tab, item.getName());
                        ((ViewGroup.MarginLayoutParams) viewHolder.getView(R.id.tv_tab).getLayoutParams()).leftMargin = margin;
                        ((ViewGroup.MarginLayoutParams) viewHolder.getView(R.id.tv_tab).getLayoutParams()).rightMargin = margin;
                        viewHolder.getView(R.id.tv_tab).setPadding(padding, margin, padding, margin);
                        // A selected tab gets white text and the checked state; other tabs use the
                        // hint color.
                        if (item.isSelected())
                            ((RadioButton) viewHolder.getView(R.id.tv_tab)).setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), com.alvanix.R.color.white));
                        else
                            ((RadioButton) viewHolder.getView(R.id.tv_tab)).setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), com.alvanix.R.color.app_theme_text_hint));

                        ((RadioButton) viewHolder.getView(R.id.tv_tab)).setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.radio_dance_music_light));
                        ((RadioButton) viewHolder.getView(R.id.tv_tab)).setChecked(item.isSelected());
                        ((RadioButton) viewHolder.getView(R.id.tv_tab)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the tab that is already selected does nothing, so no
                                // event or reload fires.
                                if (cateInfos.get(groupPosition).getList().get(childPosition).isSelected())
                                    return;

                                //首页-歌单-tab标签点击
                                EventPointUtils.Companion.postEvent(
                                        "home_playlist_tab_click",
                                        Map.of("tab_name", cateInfos.get(groupPosition).getList().get(childPosition).getName() == null ? "" : cateInfos.get(groupPosition).getList().get(childPosition).getName()));

                                mPage = 1;
                                // z numbers the groups from 1 in cateInfos order, which matches
                                // the cN keys written when the categories load.
                                int z = 1;
                                // Each group keeps one selection: all flags in this group are
                                // cleared, then the tapped one is set, and other groups keep
                                // theirs.
                                for (CateInfo cateInfo : cateInfos.get(groupPosition).getList()) {
                                    cateInfo.setSelected(false);
                                }
                                cateInfos.get(groupPosition).getList().get(childPosition).setSelected(true);
                                // Redraws only this group's tab strip; this call resolves to the
                                // inner tab adapter.
                                notifyDataSetChanged();

                                reqParamsSelect.clear();
                                // Rebuilt from every group's flags, so picking the third tab in
                                // group 2 changes only the c2 entry.
                                for (SearchCate cate : cateInfos) {
                                    for (CateInfo co : cate.getList()) {
                                        if (co.isSelected()) {
                                            reqParamsSelect.add("c" + z + "=" + co.getVv());
                                        }
                                    }
                                    z++;
                                }
                                // With mPage at 1, loadData shows progress and fetches the first
                                // page with the new filters.
                                loadData();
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
        searchCateAdapter.setHasOnClick(false);
        ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(searchCateAdapter);
        ((LoadingLayout) get(R.id.lodinglayout)).showContent();
        // The list loads only when at least one parameter exists; when groups are present this
        // always holds, since each group adds one.
        if (reqParamsSelect != null && reqParamsSelect.size() > 0)
            loadData();
    }
}
