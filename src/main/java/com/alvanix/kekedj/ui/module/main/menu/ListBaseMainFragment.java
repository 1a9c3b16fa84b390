/*
 * Base fragment for a paged, pull-to-refresh list: it inflates a layout that holds a refreshable
 * recycler view, fetches pages over HTTP, parses each JSON reply through subclass hooks and moves
 * the parsed items into the list the adapter shows. onViewCreated runs the setup chain (views,
 * listeners, adapter, first refresh). onRefresh loads page 1 and the endless-scroll listener moves
 * to later pages; both go through loadData and one shared callback object that sorts each reply by
 * page number and result code. The shared flags isRefrensh, isLoading and hasMore, together with
 * mPage, keep a refresh and a next-page load from running at the same time and let a failed page
 * be rolled back. Views are looked up by id and cached, toolbar clicks are throttled and passed to
 * a weakly held Handler, and request subscriptions are collected so that onDestroy can cancel them
 * together.
 */
package com.alvanix.kekedj.ui.module.main.menu;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.kymjs.themvp.presenter.ActivityPresenter;
import com.kymjs.themvp.presenter.MySupportFragment;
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
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;
import com.weavey.loading.lib.LoadingLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class ListBaseMainFragment<D> extends MySupportFragment implements SwipeRefreshLayout.OnRefreshListener, LoadingLayout.OnReloadListener, View.OnClickListener {
   
    
    /**
     * 不回收的View
     */
    protected final SparseArray<View> mViews = new SparseArray<View>();
    /**
     * Outer adapter that wraps mBaseRecyclerAdapter to add header and footer rows.
     * GridSpanSizeLookup reads its header and footer counts.
     */
    HeaderAndFooterRecyclerViewAdapter mAdapter;
    
    
    RecyclerView mList;
    HLYRecyclerView mHLYRecyclerView;
    private WrapContentLinearLayoutManager mLinearLayoutManager;
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Only written here from outside; nothing in this class reads it.
     */
    public boolean isVisible;
    /**
     * 标志位，标志已经初始化完成
     */
    protected boolean isPrepared;
    /**
     * 是否已被加载过一次
     */
    protected boolean mHasLoadedOnce;
    
    protected View rootView;
    private CompositeSubscription mCompositeSubscription;
    public boolean isDivider;
    public boolean hasMore;
    
    /**
     * True while a next-page request is in flight. onRefresh will not start a refresh while it is
     * set, and the reply, error or completion handlers clear it.
     */
    public boolean isLoading;
    /**
     * True while a page-1 request is in flight. The scroll listener skips next-page loads while it
     * is set, and it is cleared on success or completion when mPage is 1.
     */
    public boolean isRefrensh;
    /**
     * Created lazily by getMyHandler. Throttled toolbar clicks reach handleMessage through it.
     */
    public MyHandler mMyHandler;
    /**
     * Query pairs in "key=value" form for the current request. loadData rebuilds the list from
     * getReqParams and then appends the paging pairs.
     */
    List<String> reqStrings = new ArrayList<String>(10);
    /**
     * 1-based page counter. loadMore increments it before a request, and subPageSize rolls it back
     * when that page fails or returns nothing, so it always names the last page that loaded.
     */
    public int mPage = 1;
    /**
     * Zero or less leaves the page_size pair out of the request.
     */
    public int mPageSize = 0;
    
    public int time = 3;
    /**
     * 60*60*24 = 86400. It is passed to setCookieNoNetWorkTime, while time goes to
     * setCookieNetWorkTime.
     */
    public int cacheTime = 1 * 60 * 60 * 24;
    public boolean isCache = true;
    public boolean isCancel = false;
    public boolean isShowProgress = false;
    public boolean isGzip = false;
    
    /**
     * When false, onRefresh does nothing, so neither the automatic first load nor a
     * pull-to-refresh sends a request.
     */
    public boolean isStartRequest = true;
    
    /**
     * Runs from onCreate, before onCreateView, so no view exists yet. Use it for flags such as
     * isDivider or isCache that later setup steps read.
     */
    protected abstract void afterSetContent(Bundle savedInstanceState);
    
    /**
     * The list the adapter renders. setListData clears it and refills it on page 1, and appends to
     * it on later pages.
     */
    public abstract List<D> getDataList();
    
    
    
    public abstract String addAc();
    
    /**
     * Its result is mutated: loadData adds the page and page_size pairs to the returned list, so
     * it must allow add.
     */
    public abstract List<String> getReqParams();
    
    public abstract String getProgressMsg();
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates getRootLayoutId() without attaching it, and keeps it in rootView. bindView
        // searches under that view for every id lookup.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(getRootLayoutId(), container, false);
        return rootView;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ordering: this hook runs before the view exists, whereas initWidget runs later from
        // onViewCreated.
        afterSetContent(savedInstanceState);
    }
    
    /**
     * Wraps only the first model, under the key "DelegateListActivity". Any extra models are
     * ignored, and an empty call throws ArrayIndexOutOfBoundsException.
     */
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelHashMap = new LinkedHashMap<>();
        modelHashMap.put("DelegateListActivity", models[0]);
        return modelHashMap;
    }
    
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }
    
    public void initWidget() {
        // Order matters: initViews installs the layout manager and the custom settings,
        // initListeners attaches the reload and refresh callbacks, and initDatas builds the
        // adapter and then fires the first refresh.
        initViews();
        initListeners();
        initDatas();
    }
    
    public void initViews() {
        // Marks the fragment as prepared before any lookups run.
        isPrepared = true;
        initToolbarBack();
        // The title lookup is wrapped so that a layout whose id exists but is not a TextView does
        // not abort setup.
        try {
            if (getTextView(com.alvanix.csdj.R.id.tv_toolbar_title) != null) {
                getTextView(com.alvanix.csdj.R.id.tv_toolbar_title).setText(initToolbarTitleText());
            }
        } catch (Exception e) {
        }
        // The loading state is shown before any request starts, so the first refresh begins behind
        // a spinner.
        showLoading();
        initLayoutManager();
        initDIYSettings();// 自定义设置必须在初始化adapter之前设置
        
    }
    
    public void initListeners() {
        // The pull-to-refresh listener is attached only when the layout contains the loading
        // layout, so layouts without it get no swipe callback.
        if ((LoadingLayout) get(com.alvanix.csdj.R.id.lodinglayout) != null) {
            ((LoadingLayout) get(com.alvanix.csdj.R.id.lodinglayout)).setOnReloadListener(this);
            getHLYRecyclerView().setRefreshListener(this);
        }
        
    }
    
    public void initDatas() {
        initAdapter();// 初始化adapter
        addItemDivider();
        initHttpSettings();// 网络请求设置
        // Same entry point as a user pull: it resets mPage to 1 and sends the first request,
        // unless isStartRequest is false.
        onRefresh();// 刷新数据
    }
    
    public void showLoading() {
        if ((LoadingLayout) get(com.alvanix.csdj.R.id.lodinglayout) != null) {
            ((LoadingLayout) get(com.alvanix.csdj.R.id.lodinglayout)).showLoading();
        }
        
        // Called even when no LoadingLayout is present. This requires the recyclerView id in the
        // layout, otherwise getHLYRecyclerView returns null.
        getHLYRecyclerView().showProgress();// 默认进入页面就开始进入刷新状态
    }
    
    /**
     * Hook that runs after the layout manager is set but before the adapter is built.
     */
    public void initDIYSettings() {
        
    }
    
    /**
     * 添加item分割线，默认不分割
     */
    public void addItemDivider() {
        // isDivider must be set before initDatas runs, for example in afterSetContent or
        // initDIYSettings. The line is 0.5dp in item_line_color and is not drawn after the last
        // item.
        if (isDivider) {
            DividerDecoration decoration = new DividerDecoration(ContextCompat.getColor(getActivity(), R.color.item_line_color), SystemUtils.dip2px(getActivity(), 0.5f), 0, 0);
            decoration.setDrawLastItem(false);
            getHLYRecyclerView().addItemDecoration(decoration);
        }
    }
    
    public void initLayoutManager() {
        /**
         * 根据实际情况选择LinearLayoutManager和GridLayoutManager
         */
        mLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        // Subclasses can adjust the manager here, for example its orientation, before it is
        // attached to the recycler view.
        beforeSetLayoutManager(mLinearLayoutManager);
        getRecyclerView().setLayoutManager(mLinearLayoutManager);
        
    }
    
    public void beforeSetLayoutManager(LinearLayoutManager linearLayoutManager) {
    
    }
    
    public void initAdapter() {
        // The data adapter receives the live getDataList() list, so changing that list and calling
        // updateData is enough to refresh rows. Null items skip setItemData, which leaves that row
        // unbound.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<D>(getActivity(), getDataList(), getLayoutItemId(), getRecyclerView()) {
            @Override
            public void convert(BaseRecyclerHolder holder, final D data, int position, boolean isScrolling) {
                if (data != null) {
                    setItemData(holder, data, position, isScrolling);
                }
            }
            
            @Override
            public void initItemView(BaseRecyclerHolder holder) {
                initItemViewExternal(holder);
            }
        };
        beforeSetAdapter();
        /**
         * 设置点击事件
         */
        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                mOnClickListener.onItemClick(parent, view, position);
                
            }
        });
        // Wrapped after the click listener is set, so header and footer rows are managed by the
        // outer adapter. addHeadViewForAdapter then adds header views to that wrapper.
        mAdapter = new HeaderAndFooterRecyclerViewAdapter(mBaseRecyclerAdapter);
        addHeadViewForAdapter();
        /**
         * 设置adapter
         */
        setRecyclerViewAdapter(mAdapter);
        afterSetAdapter();
        /**
         * 添加滚动监听
         */
        getRecyclerView().addOnScrollListener(mOnScrollListener);
        
        
    }
    
    /**
     * Field-level forwarder, so that onDestroy can drop the reference.
     */
    private BaseRecyclerAdapter.OnItemClickListener mOnClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView parent, View view, int position) {
            onListItemClick(parent, view, position);
        }
    };
    
    /**
     * Binds one non-null item to its row. isScrolling is passed through unchanged from the
     * adapter.
     */
    public abstract void setItemData(BaseRecyclerHolder holder, final D data, int position, boolean isScrolling);
    
    public void initItemViewExternal(BaseRecyclerHolder helper) {
        
    }
    
    public void beforeSetAdapter() {
    
    }
    
    public void afterSetAdapter() {
    
    }
    
    public void addHeadViewForAdapter() {
        
    }
    
    public void loadData() {
        // Empties the previous list before the subclass supplies a new one; the page pairs are
        // appended to the new list. Example: page 2 with mPageSize 20 adds "page=2" and
        // "page_size=20".
        reqStrings.clear();
        reqStrings = getReqParams();
        if (mPage > 0) {
            reqStrings.add("page" + "=" + mPage);
            if (mPageSize > 0) {
                reqStrings.add("page_size" + "=" + mPageSize);
            }
        }
        // Every request subscription is added to the composite so that onDestroy can unsubscribe
        // them all.
        addSubscription(subscription(addAc(), time, cacheTime, getProgressMsg(), isCache, isCancel, isShowProgress, isGzip));
    }
    
    /**
     * Puts the request flags and the endpoint name onto a BaseApiImpl that reports back to
     * doAcListeners. MainModel builds the method from ac and reqStrings and sends the POST, and
     * the returned Subscription lets the caller cancel it.
     */
    public Subscription subscription(String ac, int time, int cacheTime, String msg, boolean isCache, boolean isCancel, boolean isShowProgress, boolean isGzip) {
        //添加请求
        BaseApi baseApi = new BaseApiImpl(doAcListeners, getRxAppCompatActivity());
        baseApi.setShowProgress(isShowProgress)
                .setCache(isCache)
                .setCancel(isCancel)
                .setGzip(isGzip)
                .setAc(ac)
                .setCookieNetWorkTime(time)
                .setCookieNoNetWorkTime(cacheTime)
                .setMothed(MainModel.parseParams(ac, reqStrings))
                .setProgressMessage(msg);
        return MainModel.onPostRequest(baseApi, reqStrings);
    }
    
    /**
     * Single callback shared by page-1 and later-page requests. Each branch reads mPage to decide
     * which view state to change, so mPage must not change while a request is pending.
     */
    HttpOnNextListener<ResponseBody> doAcListeners = new HttpOnNextListener<ResponseBody>() {
        
        @Override
        public void onNext(ResponseBody response, boolean isCache) {
            try {
                // The body is read fully as text. Any read or parse exception is sent to onError,
                // which rolls the page back as for a network failure.
                String jsonData = response.string();
                setListData(jsonData);
                doAcSuccess();
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }
        
        @Override
        public void onCacheNext(String jsonData, boolean isCache) {
            // A cached reply goes through the same parsing and success path as a network reply.
            try {
                setListData(jsonData);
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
            // Cleared so that a later load is not treated as already done.
            mHasLoadedOnce = false;
            // A page-1 failure replaces the list with an error view. A later-page failure keeps
            // the loaded rows and only switches the footer to TheEnd.
            if (mPage == 1) {
                ApiException apiException = ExceptionEngine.handleException(e, "");
                if (getHLYRecyclerView() != null) {
                    // ExceptionEngine maps the error to a code. Codes 1002 and 1003 get the fixed
                    // retry text and no-network image, 1001 and 1004 show the exception's own
                    // message with the empty image, and any other code shows the empty view.
                    if (apiException.code == 1003 || apiException.code == 1002) {
                        getHLYRecyclerView().showError();// 没网络显示刷新错误
                        getHLYRecyclerView().setTextContent(R.id.error_view_tv, "网络错误,点击重试");
                        getHLYRecyclerView().setImageRes(R.id.error_img, R.mipmap.ic_no_network);
                    } else {
                        if (apiException.code == 1001 || apiException.code == 1004) {
                            getHLYRecyclerView().showError();
                            getHLYRecyclerView().setTextContent(R.id.error_view_tv, apiException.message);
                            getHLYRecyclerView().setImageRes(R.id.error_img, R.mipmap.ic_empty);
                            
                        } else {
                            getHLYRecyclerView().showEmpty();
                        }
                    }
                }
            } else {
                try {
                    EventBusType.postEventBus("end", new Object[]{RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null), RecyclerViewLoadingFooter.State.TheEnd}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                isLoading = false;
            }
            // Example: page 3 fails, so mPage drops back to 2 and the next scroll asks for page 3
            // again. On page 1 it stays 1.
            subPageSize();
            doAcError();
        }
        
        @Override
        public void onCompleted() {
            super.onCompleted();
            // Clears whichever in-flight flag belongs to the current page, then stops the swipe
            // spinner. Failures here are only logged.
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
     * Hook called after setListData has processed a reply, for both network and cached replies.
     */
    public void doAcSuccess() {
        
    }
    
    public void doAcError() {
    
    }
    
    public void doAcCompleted() {
        
    }
    
    public void initHttpSettings() {
        
    }
    
    public void initToolbarBack() {
        try {
            setBackEnable(backEnable());
            if (get(com.alvanix.csdj.R.id.tv_toolbar_title) != null) {
                if (isHasTool()) {
                    get(com.alvanix.csdj.R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
                }
            }
            if (get(com.alvanix.csdj.R.id.ibtn_toolbar_back) != null) {
                if (isHasTool()) {
                    // A 1-second throttle. The click ends in handleMessage with the back button id
                    // as msg.what.
                    onRxClickTime(get(com.alvanix.csdj.R.id.ibtn_toolbar_back), 1, com.alvanix.csdj.R.id.ibtn_toolbar_back);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void setBackEnable(boolean isableEnable) {
        if (isableEnable) {
            if (isHasTool()) {
                if (get(com.alvanix.csdj.R.id.ibtn_toolbar_back) != null) {
                    get(com.alvanix.csdj.R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    public boolean backEnable() {
        return true;
    }
    
    public abstract String initToolbarTitleText();
    
    public boolean isHasTool() {
        return true;
    }
    
    public void onListItemClick(RecyclerView l, View v, int position) {
    
    }
    
    public void handleMessage(Message msg, ListBaseMainFragment activity) {
        // The back button finishes the host activity, except when the host is KeKeDJActivity2,
        // which stays open.
        if (msg.what == com.alvanix.csdj.R.id.ibtn_toolbar_back) {
            if (!(getActivity() instanceof KeKeDJActivity2)) {
                getActivity().finish();
            }
        }
    }
    
    @Override
    public void onReload(View v) {
    
    }
    
    @Override
    public void onRefresh() {
        // Starts page 1 only when no load of either kind is running. Otherwise it just stops the
        // spinner the user's pull started, so a second request is never sent.
        if (isStartRequest) {
            if (!isLoading) {
                if (!isRefrensh) {
                    isRefrensh = true;
                    mPage = 1;
                    loadData();
                } else {
                    getHLYRecyclerView().setRefreshing(false);
                }
            } else {
                getHLYRecyclerView().setRefreshing(false);
            }
            
        }
    }
    
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            RecyclerViewLoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView());
            // Skips the load when the footer already shows Loading or a refresh is running, so two
            // pages are never requested at the same time.
            if (state == RecyclerViewLoadingFooter.State.Loading || isRefrensh) {
                return;
            }
            // At least 10 rows per loaded page on average is taken as a sign that more exist.
            // Example: 25 rows after page 2 gives 25/2 = 12, so page 3 loads; 15 rows gives 7, so
            // the footer switches to TheEnd.
            if (hasMore && getDataList().size() / mPage >= 10) {
                isLoading = true;
                loadMore();
            } else {
                EventBusType.postEventBus("end", new Object[]{RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null), RecyclerViewLoadingFooter.State.TheEnd}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
            }
        }
    };
    
    public void updateData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
    
    public void subPageSize() {
        // Undoes the increment made by loadMore. The floor of 1 keeps mPage valid after a page-1
        // failure.
        mPage = mPage - 1;
        if (mPage <= 0) {
            mPage = 1;
        }
        
    }
    
    @Override
    public void onDestroy() {
        // Unsubscribing first stops pending requests from delivering to the callbacks that are
        // nulled below. It is reset to null so that a later addSubscription creates a new
        // composite.
        if (this.mCompositeSubscription != null) {
            this.mCompositeSubscription.unsubscribe();
            this.mCompositeSubscription = null;
        }
        doAcListeners = null;
        try {
            if ((LoadingLayout) get(com.alvanix.csdj.R.id.lodinglayout) != null) {
                ((LoadingLayout) get(com.alvanix.csdj.R.id.lodinglayout)).setOnReloadListener(null);
            }
            getHLYRecyclerView().setRefreshListener(null);
        } catch (Exception e) {
        }
        mOnScrollListener = null;
        mOnClickListener = null;
        mList = null;
        mHLYRecyclerView = null;
        mBaseRecyclerAdapter = null;
        mAdapter = null;
        super.onDestroy();
    }
    
    @Override
    public void onDestroyView() {
        // Listeners are detached and references dropped. Each step is wrapped so that a view that
        // is already gone does not stop the rest. onDestroy repeats these steps and also drops the
        // request, scroll and click listeners.
        try {
            if ((LoadingLayout) get(com.alvanix.csdj.R.id.lodinglayout) != null) {
                ((LoadingLayout) get(com.alvanix.csdj.R.id.lodinglayout)).setOnReloadListener(null);
            }
            getHLYRecyclerView().setRefreshListener(null);
        } catch (Exception e) {
        }
        mList = null;
        mHLYRecyclerView = null;
        mBaseRecyclerAdapter = null;
        mAdapter = null;
        // The cached views belong to the old root view. They are cleared so that bindView searches
        // again if the view is recreated.
        mViews.clear();
        super.onDestroyView();
    }
    
    /**
     * 当结果返回后自定义解析result
     */
    public abstract void parseJsonToList(String jsonData) throws Exception;
    
    public abstract List<D> getTempList();
    
    public abstract void clearTempList();
    
    @SuppressWarnings({"hiding", "unchecked"})
    private <D> void setListData(String jsonData) throws Exception {
        String code = JsonUtils.getCode(jsonData);
        parseJsonToList(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            if (mPage == 1) {
                isRefrensh = false;
                // A successful page 1 with items replaces the whole list. With no items it shows
                // the empty view and the server message, and the old rows stay in the list.
                if (getTempList() != null && getTempList().size() > 0) {
                    if ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView) != null) {
                        ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).showRecycler();
                    }
                    getDataList().clear();
                    getDataList().addAll(getTempList());
                    
                    hasMore = true;
                    // Same 10-per-page rule as the scroll listener. Example: 10 rows on page 1
                    // gives a HasMore footer whose click loads page 2, while 9 rows gives TheEnd.
                    if (getDataList().size() / mPage >= 10) {
                        EventBusType.postEventBus("end", new Object[]{RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.HasMore, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isLoading = true;
                                loadMore();
                            }
                        }), RecyclerViewLoadingFooter.State.HasMore}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
                    } else {
                        EventBusType.postEventBus("end", new Object[]{RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null), RecyclerViewLoadingFooter.State.TheEnd}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
                    }
                    updateData();
                    // The temp list is emptied after its items are copied, so the next reply
                    // starts from an empty buffer.
                    clearTempList();
                    
                } else {
                    if ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView) != null) {
                        ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).showEmpty();
                    }
                    showToast(JsonUtils.getMsg(jsonData));
                    
                }
            } else {
                isLoading = false;
                // A later page with items appends them and resets the footer to Normal. An empty
                // page marks the end, sets hasMore to false and rolls mPage back.
                if (getTempList() != null && getTempList().size() > 0) {
                    hasMore = true;
                    getDataList().addAll(getTempList());
                    updateData();
                    EventBusType.postEventBus("end", new Object[]{RecyclerViewStateUtils.setFooterViewState(((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Normal), RecyclerViewLoadingFooter.State.Normal}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
                    clearTempList();
                } else {
                    showToast(JsonUtils.getMsg(jsonData));
                    EventBusType.postEventBus("end", new Object[]{RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null), RecyclerViewLoadingFooter.State.TheEnd}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
                    hasMore = false;
                    subPageSize();
                }
            }
        } else {
            // A non-success code on page 1 shows the empty view and the message only if the
            // recycler view is found.
            if (mPage == 1) {
                if ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView) != null) {
                    ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).showEmpty();
                    showToast(JsonUtils.getMsg(jsonData));
                }
            } else {
                isLoading = false;
                showToast(JsonUtils.getMsg(jsonData));
                EventBusType.postEventBus("end", new Object[]{RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null), RecyclerViewLoadingFooter.State.TheEnd}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
                hasMore = false;
                subPageSize();
            }
        }
    }
    
    private void loadMore() {
        // The footer switches to Loading before the request. The scroll listener checks that state
        // to avoid sending a second request.
        EventBusType.postEventBus("end", new Object[]{RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Loading, null), RecyclerViewLoadingFooter.State.Loading}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
        // Incremented before loadData so that the "page" pair carries the new number. subPageSize
        // reverses this if the page fails.
        mPage = mPage + 1;
        loadData();
    }
    
    /**
     * 返回HLYRecyclerView
     */
    public HLYRecyclerView getHLYRecyclerView() {
        // Looked up again on every call through the bindView cache, and stored in the field so
        // that onDestroyView can clear it. Returns null if the layout has no recyclerView id.
        mHLYRecyclerView = (HLYRecyclerView) get(com.alvanix.csdj.R.id.recyclerView);
        return mHLYRecyclerView;
    }
    
    public void setRecyclerViewAdapter(HeaderAndFooterRecyclerViewAdapter adapter) {
        this.mAdapter = adapter;
        // Only attached when a recycler view exists, but mAdapter is stored in either case.
        if (getRecyclerView() != null) {
            getRecyclerView().setAdapter(adapter);
        }
        
    }
    
    public void setSelection(int position) {
        getRecyclerView().scrollToPosition(position);
    }
    
    public RecyclerView getRecyclerView() {
        // Depends on getHLYRecyclerView being non-null, so callers need a layout that contains the
        // recyclerView id.
        mList = getHLYRecyclerView().getRecyclerView();
        return mList;
    }
    
    public HeaderAndFooterRecyclerViewAdapter getHeaderAndFooterAdapter() {
        return mAdapter;
    }
    
    public BaseRecyclerAdapter getBaseRecyclerAdapter() {
        return mBaseRecyclerAdapter;
    }
    
    public ActivityPresenter getRxAppCompatActivity() {
        // Cast without a check: a host activity that is not an ActivityPresenter throws
        // ClassCastException.
        return (ActivityPresenter) getActivity();
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        
        }
    }
    
    public int getRootLayoutId() {
        // Default layout. Overrides must still supply the recyclerView id, which most helpers in
        // this class look up.
        return com.alvanix.csdj.R.layout.base_recycleview;
    }
    
    public abstract int getLayoutItemId();
    
    /**
     * Inner instance, so getSpanSize reads this fragment's adapter and data list live rather than
     * a snapshot.
     */
    public ListBaseMainFragment<D>.GridSpanSizeLookup obtainGridSpanSizeLookUp(int maxCount) {
        return this.new GridSpanSizeLookup(maxCount);
    }
    
    /**
     * Span lookup for grid layouts. Header and footer rows get mMaxCount spans and item rows get
     * 1. Example with 2 headers and maxCount 3: positions 0 and 1 return 3 and position 2 returns
     * 1.
     */
    public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private int mMaxCount;
        
        public GridSpanSizeLookup(int maxCount) {
            this.mMaxCount = maxCount;
        }
        
        @Override
        public int getSpanSize(int i) {
            /***
             * headerView和footView在网格中占满，其余每项占一格
             */
            if (getHeaderAndFooterAdapter().getHeaderViewsCount() != 0) {
                if (i < getHeaderAndFooterAdapter().getHeaderViewsCount()) {
                    return mMaxCount;
                }
            }
            
            if (getHeaderAndFooterAdapter().getFooterViewsCount() != 0) {
                // Any position at or past the header count plus the data size spans the full row,
                // e.g. with 1 header and 20 items, positions 21 and on are full width. Every other
                // position takes one span.
                if (i - getHeaderAndFooterAdapter().getHeaderViewsCount() - getDataList().size() >= 0) {
                    return mMaxCount;
                }
            }
            
            return 1;
        }
    }
    
    /**
     * Holds the fragment weakly, so queued messages do not keep it alive. A message that arrives
     * after the fragment has been collected is dropped.
     */
    public static class MyHandler<T extends ListBaseMainFragment> extends Handler {
        private WeakReference<T> reference;
        
        public MyHandler(T context) {
            reference = new WeakReference<T>(context);
        }
        
        @Override
        public void handleMessage(Message msg) {
            T activity = reference.get();
            if (activity != null) {
                activity.handleMessage(msg, activity);
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    public <T extends View> T bindView(int viewId) {
        // Cache keyed by id. A lookup that finds nothing stores null, and because get then returns
        // null the next call searches the view tree again.
        View view = mViews.get(viewId);
        if (view == null) {
            // Requires rootView, so this works only after onCreateView. An earlier call throws
            // NullPointerException.
            view = rootView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast to the caller's type, so a wrong type fails at the caller's assignment,
        // not here.
        return (T) view;
    }
    
    public <T extends View> T get(int viewId) {
        return bindView(viewId);
    }
    
    public TextView getTextView(int viewId) {
        return (TextView) bindView(viewId);
    }
    
    public void setText(int viewId, String msg) {
        TextView t = getTextView(viewId);
        t.setText(msg);
    }
    
    public EditText getEditText(int viewId) {
        return (EditText) bindView(viewId);
    }
    
    public String getEditTextString(int viewId) {
        return getEditText(viewId).getText().toString();
    }
    
    public ImageView getImageView(int viewId) {
        return (ImageView) bindView(viewId);
    }
    
    public Button getButton(int viewId) {
        return (Button) bindView(viewId);
    }
    
    public void showToastError(Context context, Throwable e) {
        try {
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                Toast.makeText(context, apiException.message, Toast.LENGTH_SHORT).show();
            } else {
                ApiException apiException = ExceptionEngine.handleException(e, "");
                Toast.makeText(context, apiException.message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Shows the exception's message and returns it. Non-API errors are first mapped by
     * ExceptionEngine. Returns "" only if showing the toast throws.
     */
    public String showToastError(Throwable e) {
        try {
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                Toast.makeText(getActivity(), apiException.message, Toast.LENGTH_SHORT).show();
                return apiException.message;
            } else {
                ApiException apiException = ExceptionEngine.handleException(e, "");
                Toast.makeText(getActivity(), apiException.message, Toast.LENGTH_SHORT).show();
                return apiException.message;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
    
    public void showToast(Throwable e) {
        try {
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                Toast.makeText(getActivity(), apiException.message, Toast.LENGTH_SHORT).show();
            } else {
                ApiException apiException = ExceptionEngine.handleException(e, "");
                Toast.makeText(getActivity(), apiException.message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public void showToast(int msgId) {
        String msg = "";
        try {
            // If the id is not a string resource, the lookup fails, msg stays empty and the toast
            // shows the id's digits instead.
            msg = getActivity().getString(msgId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        toast(TextUtils.isEmpty(msg) ? msgId + "" : msg);
    }
    
    public void showToast(String msg) {
        try {
            toast(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public void showToastDebug(String msg) {
        try {
            // Shown only when VLog reports a debug build. Otherwise the call does nothing.
            if (VLog.isDebug()) {
                toast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void showToast(Context context, String msg, int timeLen) {
        try {
            Toast.makeText(context, msg, timeLen).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Toast
     */
    public void toast(CharSequence msg) {
        // Uses rootView's context, so it throws before onCreateView. The showToast wrappers catch
        // that, but a direct call does not.
        Toast.makeText(rootView.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
    
    public void addSubscription(Subscription s) {
        // Created on first use, and created again after onDestroy has cleared it. A null
        // subscription is ignored.
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        if (s != null) {
            this.mCompositeSubscription.add(s);
        }
    }
    
    /**
     * 防止控件抖动 每次点击之后 time 秒内不接收新事件；
     */
    public void onRxClickTime(View v, int time, final int action) {
        if (v != null) {
            // throttleFirst passes the first click and drops the rest within the window. Example:
            // with time 1, taps at 0.0s, 0.4s and 1.2s send two messages.
            Observable<Void> clicks = RxView.clicks(v)
                    .throttleFirst(time, TimeUnit.SECONDS);
            clicks.subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    sendMseeageByAction(action);
                }
            });
        } else {
            Toast.makeText(getActivity(), "view==null", Toast.LENGTH_SHORT).show();
        }
        
    }
    
    public void onRxClickTimeMillis(View v, int time, final int action) {
        if (v != null) {
            // Same as onRxClickTime, but the window is in milliseconds.
            Observable<Void> clicks = RxView.clicks(v)
                    .throttleFirst(time, TimeUnit.MILLISECONDS);
            clicks.subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    sendMseeageByAction(action);
                }
            });
        } else {
            Toast.makeText(getActivity(), "view==null", Toast.LENGTH_SHORT).show();
        }
        
    }
    
    public void sendMseeageByAction(int action) {
        // The action id becomes msg.what, which handleMessage compares with view ids.
        Message msg = Message.obtain();
        msg.what = action;
        getMyHandler().sendMessage(msg);
    }
    
    public MyHandler getMyHandler() {
        // Created on first use, so every click message goes through one Handler bound to the
        // thread that first calls this method.
        if (this.mMyHandler == null) {
            this.mMyHandler = new MyHandler(this);
        }
        return this.mMyHandler;
    }
    
}
