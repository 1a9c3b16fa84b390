/*
 * Builds a swipe-refresh list screen that requests pages over HTTP and merges the parsed JSON into
 * a list owned by the subclass. initWidget runs initViews (toolbar, loading state, layout
 * manager), then initListeners, then initDatas, which builds the adapter and calls onRefresh for
 * page 1. loadData adds page parameters to getReqParams and subscribes a request whose answers
 * reach doAcListeners; setListData then either replaces or extends getDataList from getTempList
 * and sets the footer state. Scrolling to the end calls loadMore, which raises mPage. mPage,
 * isRefrensh, isLoading and hasMore are shared by these paths and decide which branch each answer
 * takes.
 */
package com.alvanix.kekedj.base;

import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.lnyp.recyclerview.EndlessRecyclerOnScrollListener;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.lnyp.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.lnyp.recyclerview.RecyclerViewLoadingFooter;
import com.lnyp.recyclerview.RecyclerViewStateUtils;
import com.alvanix.R;
import com.alvanix.api.HostConstants;
import com.alvanix.http.BaseApi;
import com.alvanix.http.BaseApiImpl;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscription;

/**
 * D is the item type; the subclass parses each response into getTempList through parseJsonToList
 * and binds each row in setItemData.
 */
public abstract class SwipeListDelegate<D> extends KeKeAppDelegate implements SwipeRefreshLayout.OnRefreshListener, LoadingLayout.OnReloadListener {

    HeaderAndFooterRecyclerViewAdapter mAdapter;
    RecyclerView mList;
    HLYRecyclerView mHLYRecyclerView;
    BaseRecyclerAdapter mBaseRecyclerAdapter;

    /**
     * loadData replaces this with whatever getReqParams returns, so the page entries are appended
     * to that list.
     */
    List<String> reqStrings = new ArrayList<>(10);
    /**
     * isRefrensh marks a page-1 request in flight and isLoading marks a later page; onRefresh
     * starts nothing while either one is true.
     */
    public boolean isRefrensh, isLoading;

    public int mPage = 1;
    /**
     * page_size is sent only when this is above 0.
     */
    public int mPageSize = 0;
    public boolean hasMore;
    public boolean isDivider;// 默认不显示
    private WrapContentLinearLayoutManager mLinearLayoutManager;
    /**
     * Passed to setCookieNetWorkTime; cacheTime, 24*60*60 = 86400, is passed to
     * setCookieNoNetWorkTime.
     */
    public int time = 3;
    public int cacheTime = 24 * 60 * 60;
    public boolean isCache = true;
    public boolean isCancel = false;
    public boolean isShowProgress = false;
    public boolean isGzip = false;// 默认不采用gzip
    /**
     * When false, onRefresh does nothing, which also skips the first load that initDatas starts.
     */
    public boolean isStartRequest = true;// 是否startRequest开始请求数据

    public abstract String addAc();

    public abstract void clearTempList();

    public abstract List<D> getDataList();

    public abstract int getLayoutItemId();

    public abstract String getProgressMsg();

    public abstract List<String> getReqParams();

    public abstract List<D> getTempList();

    public abstract void parseJsonToList(final String body) throws Exception;

    public abstract void setItemData(BaseRecyclerHolder holder, final D tData, int position, boolean isScrolling);

    @Override
    public int getRootLayoutId() {
        return com.alvanix.csdj.R.layout.base_recycleview_swipe;
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> iModelHashMap = new LinkedHashMap<>();
        // Only the first model is stored; calling it with no models throws
        // ArrayIndexOutOfBoundsException.
        iModelHashMap.put("DelegateListActivity", iModels[0]);
        return iModelHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        initToolbarBack();
        // A missing or failing title view is ignored, so screens without a toolbar still build.
        try {
            if (getTextView(com.alvanix.csdj.R.id.tv_toolbar_title) != null) {
                getTextView(com.alvanix.csdj.R.id.tv_toolbar_title).setText(initToolbarTitleText());
            }
        } catch (Exception e) {

        }
        showLoading();
        initLayoutManager();
        initDIYSettings();
    }


    @Override
    public void initListeners() {
        if ((LoadingLayout) get(com.alvanix.csdj.R.id.lodinglayout) != null) {
            ((LoadingLayout) get(com.alvanix.csdj.R.id.lodinglayout)).setOnReloadListener(this);
        }
        getHLYRecyclerView().setRefreshListener(getBaseAppDelegateSoft(this));
    }

    @Override
    public void initDatas() {
        initAdapter();
        addItemDivider();
        initHttpSettings();
        // The first request is made only after the adapter exists, so page-1 results have an
        // attached list to fill.
        onRefresh();
    }

    public void showLoading() {
        if ((LoadingLayout) get(com.alvanix.csdj.R.id.lodinglayout) != null) {
            ((LoadingLayout) get(com.alvanix.csdj.R.id.lodinglayout)).showLoading();//显示加载中
        }
        getHLYRecyclerView().showProgress();
    }

    public void addItemDivider() {
        if (isDivider) {
            //添加分割线
            DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), R.color.item_line_color), SystemUtils.dip2px(getActivity(), 0.5f), 0, 0);
            itemDecoration.setDrawLastItem(false);
            getHLYRecyclerView().addItemDecoration(itemDecoration);
        }
    }

    public void initLayoutManager() {
        mLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        // Hook that lets a subclass adjust the layout manager before the RecyclerView gets it.
        beforeSetLayoutManager(mLinearLayoutManager);
        getRecyclerView().setLayoutManager(mLinearLayoutManager);
    }


    private void initAdapter() {
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<D>(getActivity(), getDataList(), getLayoutItemId(), getRecyclerView()) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final D tData, int position, boolean isScrolling) {
                // Null items are skipped, so setItemData never receives a null tData.
                if (tData != null) {
                    setItemData(holder, tData, position, isScrolling);
                }
            }

            @Override
            public void initItemView(final BaseRecyclerHolder holder) {
                initItemViewExternal(holder);
            }
        };

        beforeSetAdapter();
        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                mOnClickListener.onItemClick(parent, view, position);
            }
        });
        // The wrapper makes header and footer views possible; addHeadViewForAdapter runs before it
        // is attached.
        mAdapter = new HeaderAndFooterRecyclerViewAdapter(mBaseRecyclerAdapter);
        addHeadViewForAdapter();
        setRecyclerViewAdapter(mAdapter);
        afterSetAdapter();
        // Registered after the adapter is set; it drives loadMore when the list is scrolled to the
        // end.
        getRecyclerView().addOnScrollListener(mOnScrollListener);//添加滚动监听
    }

    private final BaseRecyclerAdapter.OnItemClickListener mOnClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView parent, View view, int position) {
            onListItemClick(parent, view, position);
        }
    };

    public void onListItemClick(RecyclerView l, View v, int position) {
    }

    public void loadData() {

        // If getReqParams returns the same list each time, this clear keeps old page entries from
        // piling up; if it returns a new list, only the old one is emptied.
        reqStrings.clear();
        reqStrings = getReqParams();
        // Example: mPage 2 with mPageSize 20 appends "page=2" and "page_size=20" after the
        // subclass parameters.
        if (mPage > 0) {
            reqStrings.add("page=" + mPage);
            if (mPageSize > 0) {
                reqStrings.add("page_size=" + mPageSize);
            }
        }
        addSubscription(subscription(addAc(), time, cacheTime, getProgressMsg(), isCache, isCancel, isShowProgress, isGzip));
    }

    /**
     * 默认参数
     */
    public Subscription subscription(final String ac, final int time, final int cacheTime, final String msg, final boolean isCache, final boolean isCancel, final boolean isShowProgress, final boolean isGzip) {

        // doAcListeners receives every response, cached answer, error and completion of this
        // request.
        BaseApi baseApi = new BaseApiImpl<>(doAcListeners, getRxAppCompatActivity());
        baseApi.setShowProgress(isShowProgress);//是否显示加载框
        baseApi.setCache(isCache);// 1.进入缓存模式 ture 0.非缓存模式
        baseApi.setCancel(isCancel);// 是否可以取消 false 不可以 true 可以
        baseApi.setGzip(isGzip);//是否使用gzip
        baseApi.setAc(ac);
        baseApi.setCookieNetWorkTime(time);
        baseApi.setCookieNoNetWorkTime(cacheTime);
        // The method string is built from the same ac and reqStrings that are passed to
        // onPostRequest below.
        baseApi.setMothed(MainModel.parseParams(ac, reqStrings));
        baseApi.setProgressMessage(msg);

        return MainModel.onPostRequest(baseApi, reqStrings);
    }


    public void addHeadViewForAdapter() {

    }

    public void initItemViewExternal(BaseRecyclerHolder holder) {

    }

    public void beforeSetLayoutManager(LinearLayoutManager mLinearLayoutManager) {

    }

    public void beforeSetAdapter() {

    }

    public void afterSetAdapter() {

    }

    public abstract String initToolbarTitleText();

    public void initToolbarBack() {
        try {
            if (get(com.alvanix.csdj.R.id.ibtn_toolbar_back) != null) {
                get(com.alvanix.csdj.R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
            }

            if (get(com.alvanix.csdj.R.id.tv_toolbar_title) != null) {
                get(com.alvanix.csdj.R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
            }
            if (get(com.alvanix.csdj.R.id.ibtn_toolbar_back) != null) {
                // Registers the back button so that its clicks arrive in handleMessage with what
                // equal to the button id.
                onRxClickTime(get(com.alvanix.csdj.R.id.ibtn_toolbar_back), 1, com.alvanix.csdj.R.id.ibtn_toolbar_back);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        if (msg.what == com.alvanix.csdj.R.id.ibtn_toolbar_back) {
            // The back button closes the host activity.
            getActivity().finish();
        }
    }

    public void initHttpSettings() {

    }

    public void initDIYSettings() {

    }

    @Override
    public void onRefresh() {
        if (isStartRequest) {
            // While a request is in flight, a new pull only stops the spinner, so two requests
            // never overwrite each other's page.
            if (!isLoading && !isRefrensh) {
                isRefrensh = true;
                mPage = 1;
                loadData();
            } else {
                getHLYRecyclerView().setRefreshing(false);
            }
        }
    }

    @Override
    public void onReload(View v) {
    }

    public void updateData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rolls back a page that failed or came back empty, never below 1; for example 3 becomes 2,
     * and 1 stays 1.
     */
    public void subPageSize() {
        mPage--;
        if (mPage <= 0) {
            mPage = 1;
        }
    }

    @Override
    public void onDestroy() {
        mList = null;
        mHLYRecyclerView = null;
        mBaseRecyclerAdapter = null;
        mAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        mList = null;
        mHLYRecyclerView = null;
        mBaseRecyclerAdapter = null;
        mAdapter = null;
        super.onDestroyView();
    }

    /**
     * All request outcomes come through here; network and cache answers both pass through
     * setListData.
     */
    HttpOnNextListener<ResponseBody> doAcListeners = new HttpOnNextListener<ResponseBody>() {

        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                // Reading or parsing failures go to onError, so they are treated like a failed
                // request.
                String jsonData = responseBody.string();
                setListData(jsonData);
                doAcSuccess();
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String cache, boolean isCache) {
            try {
                setListData(cache);
                doAcSuccess();
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }


        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            // The mPage == 1 test is taken before the page is rolled back. A failure on page 2
            // therefore keeps the loaded list and only sets the footer end state.
            boolean isFirstPage = mPage == 1;
            subPageSize();
            doAcError();
            if (isFirstPage) {
                // On page 1, codes 1002 or 1003 show the retry error view, codes 1001 or 1004 show
                // the server message, and any other code shows the empty view.
                ApiException apiException = ExceptionEngine.handleException(e, "");
                if (getHLYRecyclerView() != null) {
                    if (apiException.code == 1003 || apiException.code == 1002) {
                        getHLYRecyclerView().showError();
                        getHLYRecyclerView().setTextContent(R.id.error_view_tv,"网络错误,点击重试");
                        getHLYRecyclerView().setImageRes(R.id.error_img, R.mipmap.ic_no_network);
                    } else if (apiException.code == 1001 || apiException.code == 1004) {
                        getHLYRecyclerView().showError();
                        getHLYRecyclerView().setTextContent(R.id.error_view_tv,apiException.message);
                        getHLYRecyclerView().setImageRes(R.id.error_img, R.mipmap.ic_empty);
                    } else {
                        getHLYRecyclerView().showEmpty();
                    }
                }
            } else {
                try {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // mPage is read after setListData may have rolled it back; a page-2 answer with no
            // items goes back to 1, so isRefrensh is cleared here, while setListData has already
            // cleared isLoading.
            if (mPage == 1) {
                isRefrensh = false;
            } else {
                isLoading = false;
            }
            try {
                ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).setRefreshing(false);
                doAcCompleted();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 初始化列表数据
     */

    private <D> void setListData(String jsonData) throws Exception {
        // The code is read before parsing, but parseJsonToList always runs, so getTempList may be
        // filled even when the code is not success.
        String code = JsonUtils.getCode(jsonData);
        parseJsonToList(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            if (mPage == 1) {
                isRefrensh = false;
                // 初始化列表
                if (getTempList() != null && getTempList().size() > 0) {
                    if (((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)) != null) {
                        ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).showRecycler();
                    }
                    // A refresh replaces the whole list rather than adding to it.
                    getDataList().clear();
                    getDataList().addAll(getTempList());
                    hasMore = true;
                    // Integer division on page 1 means 10 or more items; 15 items show the HasMore
                    // footer, whose click loads the next page, and 7 show TheEnd.
                    if (getDataList().size() / mPage >= 10) {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.HasMore, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // loading more
                                isLoading = true;
                                loadMore();
                            }
                        });
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                    }
                    updateData();
                    // The temporary list is emptied so the next page's parse starts from nothing.
                    clearTempList();
                } else {
                    if (((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)) != null) {
                        ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).showEmpty();
                    }
                }
            } else {
                // This is a later page, so items are added to the end instead of replacing the
                // list.
                isLoading = false;
                if (getTempList() != null && getTempList().size() > 0) {
                    hasMore = true;
                    getDataList().addAll(getTempList());
                    updateData();
                    RecyclerViewStateUtils.setFooterViewState(((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
                    clearTempList();
                } else {
                    showToast(JsonUtils.getMsg(jsonData));
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                    hasMore = false;
                    // The page number is rolled back, so a later loadMore asks for the same page
                    // again; an empty page 3 sets mPage to 2, and the next loadMore asks for 3.
                    subPageSize();
                }
            }
        } else {
            // A non-success code on page 1 shows the empty view; on later pages it shows the
            // server message and ends the footer.
            if (mPage == 1) {
                // 处理空列表情况
                if (((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)) != null) {
                    ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).showEmpty();
                }
            } else {
                isLoading = false;
                showToast(JsonUtils.getMsg(jsonData));
                RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                hasMore = false;
                subPageSize();
            }
        }
    }

    private void loadMore() {
        // The Loading footer is set first; onLoadNextPage returns early while it is shown, which
        // blocks repeated requests from further scrolling.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Loading, null);
        mPage++;
        loadData();
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            RecyclerViewLoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView());
            if (state == RecyclerViewLoadingFooter.State.Loading || isRefrensh) {
                return;
            }

            // Average items per page must be at least 10; 25 items on page 3 gives 8, so TheEnd is
            // shown, and 30 gives 10, so the next page loads.
            if (hasMore && (int) (getDataList().size() / (mPage)) >= 10) {// 只有满10个才显示更多加载
                isLoading = true;
                loadMore();
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Called after setListData succeeds, for both network and cache answers.
     */
    public void doAcSuccess() {

    }

    /**
     * Called from onError after the page has been rolled back.
     */
    public void doAcError() {

    }

    /**
     * Called after the refresh spinner has been stopped.
     */
    public void doAcCompleted() {

    }

    // HLYRecyclerView相关的操作

    public HLYRecyclerView getHLYRecyclerView() {
        // Looked up by id on every call, so this field and mList are filled again after onDestroy
        // or onDestroyView clears them.
        mHLYRecyclerView = ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView));
        return mHLYRecyclerView;
    }


    public void setRecyclerViewAdapter(HeaderAndFooterRecyclerViewAdapter adapter) {
        mAdapter = adapter;
        if (getRecyclerView() != null) {
            getRecyclerView().setAdapter(adapter);
        }
    }

    public void setSelection(int position) {
        getRecyclerView().scrollToPosition(position);
    }

    public RecyclerView getRecyclerView() {
        mList = getHLYRecyclerView().getRecyclerView();
        return mList;
    }

    public HeaderAndFooterRecyclerViewAdapter getHeaderAndFooterAdapter() {
        return mAdapter;
    }

    public BaseRecyclerAdapter getBaseRecyclerAdapter() {
        return mBaseRecyclerAdapter;
    }


    /**
     * Builds a span lookup for a grid layout that gives headers and footers a full row.
     */
    public GridSpanSizeLookup obtainGridSpanSizeLookUp(int maxSpanCount) {
        return new GridSpanSizeLookup(maxSpanCount);
    }

    public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private int mMaxCount;

        public GridSpanSizeLookup(int maxCount) {
            this.mMaxCount = maxCount;
        }

        /**
         * Example with maxCount 3, 1 header, 6 items and a footer: position 0 returns 3, positions
         * 1 to 6 return 1, and position 7 gives 7-1-6 = 0, so it returns 3.
         */
        @Override
        public int getSpanSize(int position) {
            /**
             * position是当前the item的位置
             * 如果是HeaderView或者是FooterView，就占满一行
             * 否则就占1行
             */
            if (getHeaderAndFooterAdapter().getHeaderViewsCount() != 0 && position < getHeaderAndFooterAdapter().getHeaderViewsCount()) {
                return mMaxCount;
            } else if (getHeaderAndFooterAdapter().getFooterViewsCount() != 0 && position - getHeaderAndFooterAdapter().getHeaderViewsCount() - getDataList().size() >= 0) {
                return mMaxCount;
            } else {
                return 1;
            }
        }
    }
}
