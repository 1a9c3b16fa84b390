/*
 * Drives a category-filtered article list in two stages. A refresh first fetches categories
 * through MainModel and wraps their "data" array as one unnamed SearchCate group. That group is
 * drawn in rv_biaoqian as a row of radio tabs, and its first entry is selected. Each selected tab
 * becomes a "classid=<id>" string in reqParamsSelect. The base ListDelegate's loadData sends these
 * strings, via getReqParams, when it requests College items; tapping another tab rebuilds them and
 * reloads. The listener and onCompleted share isError, and onDestroy empties and nulls the lists.
 */
package com.alvanix.kekedj.ui.module.main.college;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.alvanix.csdj.R;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.model.CateInfo;
import com.alvanix.kekedj.model.College;
import com.alvanix.kekedj.model.SearchCate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.appmenu.web.Html5Activity;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.zhuanji.SpeedHourAdapter;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Also serves as the LoadingLayout's reload listener, so its retry button reruns onRefresh.
 */
public class CollegeListDelegete extends ListDelegate<College> implements LoadingLayout.OnReloadListener {
    /**
     * Category groups shown in rv_biaoqian. Each group's list holds the tabs and their selection
     * flags.
     */
    List<SearchCate> cateInfos = new ArrayList<>(6);
    /**
     * One "classid=<id>" entry per selected tab, in group order. It is rebuilt after each category
     * load and each tab change.
     */
    List<String> reqParamsSelect = new ArrayList<>(10);
    /**
     * Passed to ImageLoaderUtils so item image loads are tied to the fragment.
     */
    private Fragment mFragment;
    /**
     * parseJsonToList replaces this reference for each page instead of filling it.
     */
    private List<College> mTempList = new ArrayList<>(50);
    private List<College> mDataList = new ArrayList<>(50);

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        try {
            // The fragment is stored before the helper call, so mFragment is set even if that call
            // throws. Failures are printed and shown as a debug toast, not rethrown.
            this.mFragment = fragment;
            getBaseAppDelegateSoftByFragment(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            showToastDebug("" + e.getMessage());
        }
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("College", iModels[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new MainModel on every call, so each refresh uses a fresh model instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public void initDatas() {
        initAdapter();
        addItemDivider();
        initHttpSettings();
        // asyncLoad starts the first refresh only once the view is prepared and visible.
        asyncLoad();
    }

    @Override
    public void onRefresh() {
        // The page resets to 1 because a refresh reloads the categories and the list starts over.
        mPage = 1;
        // The response arrives in news_getSearchArea below, which may then call loadData.
        addSubscription(((MainModel) getiModelMap().get("College")).v2_getNewsCate(getRxAppCompatActivity(), news_getSearchArea));
    }

    HttpOnNextListener<ResponseBody> news_getSearchArea = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isFromCache) {
            try {
                // Cleared first so that onCompleted sees a stale error only when this attempt
                // fails.
                isError = false;
                String jsonData = responseBody.string();
                news_getSearchArea(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure takes the same path as a network failure, so the loading layout
                // switches state.
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String jsonData, boolean isFromCache) {
            try {
                isError = false;
                news_getSearchArea(jsonData);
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
            // ExceptionEngine's code picks the loading-layout state: 1002 or 1003 shows the
            // no-network view, 1001 or 1004 the error view, and anything else the empty view. Each
            // branch checks that the layout exists first.
            if (apiException.code == 1003 || apiException.code == 1002) {

                if (get(R.id.lodinglayout) != null) {
                    ((LoadingLayout) get(R.id.lodinglayout)).showNoNetwork();
                }
            } else if (apiException.code == 1001 || apiException.code == 1004) {
                if (get(R.id.lodinglayout) != null) {
                    ((LoadingLayout) get(R.id.lodinglayout)).showError();
                }
            } else {
                if (get(R.id.lodinglayout) != null) {
                    ((LoadingLayout) get(R.id.lodinglayout)).showEmpty();
                }
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            try {
                // Only the failure path stops the refresh indicator here. On success,
                // news_getSearchArea stops it.
                if (isError) {
                    getHLYRecyclerView().setRefreshing(false);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Splices the response's "data" array in as the "list" of a single group with an empty name,
     * inside a success envelope. The parsed result therefore holds one SearchCate whose tabs are
     * the returned categories.
     */
    private void news_getSearchArea(String jsonData) throws Exception {
        String msg = "{\"code\":\"SUCCESS\",\"data\":[{\"name\":\"\",\"list\":" + com.alvanix.utils.JsonUtils.getJson2String(jsonData, "data") + "}]," +
                "\"msg\":\"数据返回成功\"}}]";
        List<SearchCate> searchCates = JsonUtils.parseJsonData2List(msg, SearchCate.class);
        // If parsing gives nothing, the content view is shown and the spinner stopped without
        // loading any articles.
        if (searchCates == null) {
            ((LoadingLayout) get(R.id.lodinglayout)).showContent();
            getHLYRecyclerView().setRefreshing(false);
            return;
        }
        // cateInfos is null after onDestroy, so it is recreated before use.
        if (cateInfos == null) {
            cateInfos = new ArrayList<>(6);
        }
        cateInfos.clear();
        reqParamsSelect.clear();
        if (searchCates != null && searchCates.size() > 0) {
            for (int i = 0; i < searchCates.size(); i++) {
                // Preselects the first tab of every group. A group with an empty list throws here;
                // the listener catches this and routes it to onError.
                searchCates.get(i).getList().get(0).setSelected(true);
                // The new SearchCate wraps the same list objects, so the selection flags set above
                // carry over.
                cateInfos.add(new SearchCate(searchCates.get(i).getName(), searchCates.get(i).getList()));
                // For example, a first entry with id 7 adds "classid=7".
                reqParamsSelect.add("classid=" + searchCates.get(i).getList().get(0).getId());
            }
        }
        // With no groups, an adapter that binds nothing replaces any old tabs, and no article load
        // is started.
        if (cateInfos.size() <= 0) {
            try {
                ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(new BaseRecyclerAdapter<SearchCate>(getActivity(),
                        cateInfos, R.layout.listview_search_all_cate) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, SearchCate item, int position, boolean isScrolling) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((LoadingLayout) get(R.id.lodinglayout)).showContent();
            getHLYRecyclerView().setRefreshing(false);
            return;
        }
        BaseRecyclerAdapter<SearchCate> adapter = new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos,
                R.layout.listview_search_all_cate) {


            @Override
            public void convert(BaseRecyclerHolder groupHolder, final SearchCate groupItem, final int groupPosition, final boolean isScrolling) {
                groupHolder.setText(R.id.tv_name, groupItem.getGroupName());
                RecyclerView rv = (RecyclerView) groupHolder.getView(com.alvanix.R.id.recycler_view);
                WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(CollegeListDelegete.this.getActivity());
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv.setLayoutManager(mLayoutManager);
                rv.setAdapter(new SpeedHourAdapter<CateInfo>(CollegeListDelegete.this.getActivity(), groupItem.getList()) {
                    @Override
                    public void convert(final int position, final BaseRecyclerHolder holder, CateInfo item) {
                        holder.setText(R.id.tv_tab, item.getName());
                        ((RadioButton) holder.getView(R.id.tv_tab)).setChecked(item.isSelected());
                        ((RadioButton) holder.getView(R.id.tv_tab)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Tapping the tab that is already selected does nothing, which
                                    // avoids a redundant reload.
                                    if (cateInfos.get(groupPosition).getList().get(position).isSelected()) {
                                        return;
                                    }
                                    // A changed filter restarts paging at page 1.
                                    mPage = 1;
                                    // Selection is single within a group; other groups keep their
                                    // selected tab.
                                    for (CateInfo cateInfo : cateInfos.get(groupPosition).getList()) {
                                        cateInfo.setSelected(false);
                                    }
                                    cateInfos.get(groupPosition).getList().get(position).setSelected(true);
                                    // Redraws the tabs so their checked states match the new
                                    // flags.
                                    notifyDataSetChanged();
                                    // Rebuilds the params across all groups. For example, groups
                                    // with ids 3 and 9 selected give ["classid=3", "classid=9"].
                                    reqParamsSelect.clear();
                                    for (SearchCate searchCate : cateInfos) {
                                        for (CateInfo str : searchCate.getList()) {
                                            if (str.isSelected()) {
                                                reqParamsSelect.add("classid=" + str.getId());
                                            }
                                        }
                                    }
                                    VLog.i("CollegeListDelegete", "reqParams=" + reqParamsSelect.toString());
                                    CollegeListDelegete.this.loadData();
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
                });
            }

        };
        adapter.setHasOnClick(false);
        ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(adapter);
        ((LoadingLayout) get(R.id.lodinglayout)).showContent();
        // Articles load only when at least one classid is set; the pull-to-refresh indicator is
        // stopped right after loadData is called.
        if (reqParamsSelect != null && reqParamsSelect.size() > 0) {
            loadData();
            getHLYRecyclerView().setRefreshing(false);
        }

    }

    @Override
    public void onReload(View v) {
        onRefresh();
    }

    @Override
    public String addAc() {
        // Action name returned to the base ListDelegate for the article request.
        return "v2_getIndexNewsList";
    }


    @Override
    public void asyncLoad() {
        // mHasLoadedOnce limits this to the first time the fragment is both prepared and visible;
        // later visibility changes do not refresh again.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            onRefresh();
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void addItemDivider() {
        // A transparent 10dp divider gives spacing only. It is not drawn after the last item or
        // around headers and footers.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(),
                android.R.color.transparent), SystemUtils.dip2px(getActivity(), 10), 0, 0);
        itemDecoration.setDrawLastItem(false);
        itemDecoration.setDrawHeaderFooter(false);
        getHLYRecyclerView().addItemDecoration(itemDecoration);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ((LoadingLayout) get(R.id.lodinglayout)).setOnReloadListener(this);
        // Swipe refresh and the click listener given to onLoadListeners both call onRefresh.
        // Either one reloads the categories and restarts at page 1.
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
        // With caching on, cached JSON can arrive through onCacheNext and is handled like a live
        // response.
        isCache = true;
        isCancel = true;
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {

    }

    @Override
    public String initToolbarTitleText() {
        return "";
    }

    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
        getBaseRecyclerAdapter().setSetBackground(false);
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
    public void parseJsonToList(String jsonData) throws Exception {
        // Assigns the parsed list, so getTempList returns this new object afterwards.
        mTempList = JsonUtils.parseJsonData2List(jsonData, College.class);
    }

    @Override
    public void initViews() {
        super.initViews();
        getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        ((RecyclerView) get(R.id.rv_biaoqian)).setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_college;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_menu_college;
    }

    @Override
    public HLYRecyclerView getHLYRecyclerView() {
        // The recyclerView id holds an HLYRecyclerView, and getRecyclerView returns the
        // RecyclerView inside it.
        return (HLYRecyclerView) get(R.id.recyclerView);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return getHLYRecyclerView().getRecyclerView();
    }

    @Override
    public String getProgressMsg() {
        return "加载中...";
    }

    /**
     * Set by the category listener and read in its onCompleted.
     */
    private boolean isError;

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        try {
            // position indexes getDataList directly. A null entry backs out of the screen and asks
            // the user to re-enter.
            College dataSource = (College) getDataList().get(position);
            if (dataSource == null) {
                getActivity().onBackPressed();
                showToast("请重新进入！");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", dataSource.getTitle());
            bundle.putString("photo", dataSource.getPhoto());
            // The article address goes under the key "host", with sharing turned off.
            bundle.putString("host", dataSource.getUrl());
            bundle.putBoolean("isShared", false);
            startActivity(Html5Activity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setItemData(BaseRecyclerHolder holder, College dataSource, int position, boolean onFling) {
        // ic_default3item is the placeholder for the item photo.
        ImageLoaderUtils.setNormal(mFragment, dataSource.getPhoto(), (ImageView) holder.getView(R.id.iv_photo), R.drawable.ic_default3item);
        holder.setText(com.alvanix.R.id.tv_title, dataSource.getTitle());
    }


    @Override
    public void loadData() {
        // The progress dialog shows only for page 1; later pages load without it.
        if (mPage == 1) {
            isShowProgress = true;
        } else {
            isShowProgress = false;
        }
        super.loadData();
    }

    @Override
    public List<String> getReqParams() {
        // Works on a copy so reqParamsSelect is unchanged. The first entry whose key, the text
        // before "=", equals "page" is dropped; for example, ["classid=3", "page=2"] becomes
        // ["classid=3"].
        List<String> strings = new ArrayList<>(1);
        strings.addAll(reqParamsSelect);
        Iterator<String> iterator = strings.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().split("=")[0].equals("page")) {
                iterator.remove();
                break;
            }
        }
        return strings;
    }


    @Override
    public void onDestroy() {
        try {
            if (cateInfos != null) {
                cateInfos.clear();
                cateInfos = null;
            }
            if (mTempList != null) {
                mTempList.clear();
                mTempList = null;
            }
            if (mDataList != null) {
                mDataList.clear();
                mDataList = null;
            }
            if (reqParamsSelect != null) {
                reqParamsSelect.clear();
                reqParamsSelect = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base class is torn down after the lists are emptied and nulled.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
