/*
 * Shows a paged, pull-to-refresh list whose rows come from an HTTP request, and leaves item
 * binding, parsing and request parameters to subclasses. initWidget runs initViews, initListeners
 * and initDatas in that order, and initDatas ends with onRefresh, which resets mPage to 1 and
 * calls loadData to build the parameters and subscribe. Responses arrive in doAcListeners, which
 * hands the JSON to setListData: page 1 replaces the shown list and later pages are appended to
 * it. Reaching the list end calls loadMore, which bumps mPage and loads again. The flags
 * isRefrensh, isLoading and hasMore, together with mPage, are shared by these paths to block
 * overlapping requests and to choose the footer state posted through EventBusType.
 */
package com.alvanix.kekedj.base;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.http.BaseApi;
import com.alvanix.http.BaseApiImpl;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.AllSearch;
import com.alvanix.kekedj.model.Song;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerExpandHolder;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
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
 * Subclasses supply the item layout, the shown list, a temp list that parsing fills, the JSON
 * parser, request parameters, the ac value and the title; everything else can be left as the
 * default hooks.
 */
public abstract class ListDelegate<D> extends KeKeAppDelegate implements SwipeRefreshLayout.OnRefreshListener, LoadingLayout.OnReloadListener {
    /**
     * Both view fields are overwritten on every getHLYRecyclerView or getRecyclerView call, so
     * they only hold the last lookup.
     */
    HLYRecyclerView mHLYRecyclerView;
    RecyclerView mList;
    HeaderAndFooterRecyclerViewAdapter mAdapter;
    BaseRecyclerExpandAdapter mBaseRecyclerAdapter;
    private WrapContentLinearLayoutManager mLinearLayoutManager;
    /**
     * One-based page number; loadData sends page= only when it is positive, and subPageSize never
     * lets it drop below 1.
     */
    public int mPage = 1;
    /**
     * Sent as page_size= only when positive, so 0 leaves the page size to the server.
     */
    public int mPageSize = 0;

    /**
     * isRefrensh marks a page-1 request in flight, isLoading a later-page request, and hasMore
     * whether the last non-empty success allows another page; onRefresh does nothing while either
     * in-flight flag is set.
     */
    public boolean hasMore, isLoading, isRefrensh;

    /**
     * Holds key=value strings for the current request; loadData replaces it with the list returned
     * by getReqParams and appends page, page_size and uid to that same list, so that list must be
     * mutable.
     */
    List<String> reqStrings = new ArrayList<>(10);
    /**
     * Passed to setCookieNetWorkTime by loadData through subscription.
     */
    public int time = 3;
    /**
     * Passed to setCookieNoNetWorkTime; 24 * 60 * 60 gives 86400.
     */
    public int cacheTime = 24 * 60 * 60;//默认缓存24小时
    public boolean isCache = true;//是否缓存
    public boolean isCancel = false;
    public boolean isShowProgress = false;
    public boolean isGzip = false;
    /**
     * When false, onRefresh returns at once, so initDatas starts no first request and
     * pull-to-refresh loads nothing.
     */
    public boolean isStartRequest = true;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    /**
     * Registers only models[0] under the key DelegateListActivity; extra models are ignored, and
     * an empty argument list throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelMap = new LinkedHashMap<>();
        modelMap.put("DelegateListActivity", models[0]);
        return modelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new MainModel on every call instead of reusing one.
        return loadModelMap(new MainModel());
    }


    @Override
    public void initWidget() {
        super.initWidget();

        // Views come first because the listeners and the adapter both look up the recycler view,
        // and initDatas comes last because it sends the first request.
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        // Sets the flag on the base class before any view lookups, as the first step of view
        // setup.
        isPrepared = true;
        initToolbarBack();
        //初始化title
        try {
            if (getTextView(R.id.tv_toolbar_title) != null) {
                getTextView(R.id.tv_toolbar_title).setText(initToolbarTitleText());
            }
        }catch (Exception e){

        }
        // The loading state is shown before the layout manager is set, so the first request starts
        // against a progress view.
        showLoading();
        initLayoutManager();
        initDIYSettings();
    }

    @Override
    public void initListeners() {
        // The loading layout is optional; the reload listener is attached only when the layout
        // contains it.
        if (get(R.id.lodinglayout) != null) {
            ((LoadingLayout) get(R.id.lodinglayout)).setOnReloadListener(this);
        }
        // The refresh listener is whatever getBaseAppDelegateSoft returns for this delegate, not
        // this object passed directly.
        getHLYRecyclerView().setRefreshListener(getBaseAppDelegateSoft(this));
        getHLYRecyclerView().requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void initDatas() {
        //添加分割线
        initAdapter();
        // The divider goes on after the adapter is built and before onRefresh sends the first
        // request.
        addItemDivider();
        initHttpSettings();
        // Sends the page-1 request, subject to isStartRequest and the in-flight guards in
        // onRefresh.
        onRefresh();
    }


    /*****以下放可选方法****/

    public void showLoading() {
        // Shows progress both in the optional loading layout and inside the recycler view itself.
        if (get(R.id.lodinglayout) != null) {
            ((LoadingLayout) get(R.id.lodinglayout)).showLoading();
        }
        getHLYRecyclerView().showProgress();
    }

    /**
     * Read only by addItemDivider during initDatas, so a subclass must set it before initDatas
     * runs, for example in initHttpSettings or earlier.
     */
    public boolean isDivider;

    public void addItemDivider() {
        if (isDivider) {
            // The divider is 0.5 dp converted to pixels, with zero left and right padding, colored
            // from the library's item_line_color.
            DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), com.alvanix.R.color.item_line_color), SystemUtils.dip2px(getActivity(), 0.5f), 0, 0);
            itemDecoration.setDrawLastItem(false);
            getHLYRecyclerView().addItemDecoration(itemDecoration);
        }
    }

    /**
     * Empty hook that runs last in initViews, after the layout manager is attached.
     */
    public void initDIYSettings() {
    }

    public void initLayoutManager() {
        mLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        // Lets a subclass change the manager, for example its orientation, before the recycler
        // view receives it.
        beforeSetLayoutManager(mLinearLayoutManager);
        getRecyclerView().setLayoutManager(mLinearLayoutManager);
    }

    public void beforeSetLayoutManager(LinearLayoutManager linearLayoutManager) {
    }

    /**
     * Empty hook called from the adapter's initItemView for each holder.
     */
    public void initItemViewExternal(BaseRecyclerHolder holder) {

    }

    public void initAdapter() {
        // The adapter is built over getDataList, the same list setListData clears and fills, so
        // updates there show after updateData.
        mBaseRecyclerAdapter = new BaseRecyclerExpandAdapter<D>(getActivity(), getDataList(), getLayoutItemId(),getRecyclerView()) {
            @Override
            public BaseRecyclerExpandHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
                final BaseRecyclerExpandHolder expandHolder = super.onCreateViewHolder(viewGroup, position);
                return expandHolder;
            }

            @Override
            public void convert(BaseRecyclerHolder holder, D bean, int position, boolean isScrolling) {
                // Binding is skipped for null items, but childClick below still runs and may
                // receive a null bean.
                if (bean != null)
                    ListDelegate.this.setItemData(holder, bean, position, isScrolling);
                ListDelegate.this.childClick(holder, bean, position);
            }

            @Override
            public void initItemView(BaseRecyclerHolder holder) {
                ListDelegate.this.initItemViewExternal(holder);
            }

            @Override
            public View getExpandView(final BaseRecyclerExpandHolder baseRecyclerHolder) {
                final View expand_collect = ListDelegate.this.getExpandView(baseRecyclerHolder);
                ImageView iv_collect = (ImageView) baseRecyclerHolder.getView(R.id.iv_music_collect);
                ImageView iv_share = (ImageView) baseRecyclerHolder.getView(R.id.iv_music_share);
                ImageView iv_next = (ImageView) baseRecyclerHolder.getView(R.id.iv_music_next);
                ImageView iv_down = (ImageView) baseRecyclerHolder.getView(R.id.iv_music_download);

                if (iv_collect != null)
                    iv_collect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Returning true from dispatchChild lets a subclass take over the
                            // collect action entirely.
                            if (ListDelegate.this.dispatchChild()) {
                                return;
                            }
                            if (getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder)) instanceof AllSearch) {
                                Song song = new Song();
                                AllSearch bean = (AllSearch) getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder));
                                song.setUid(bean.getUid());
                                song.setsUrl(bean.getsUrl());
                                song.setTingUrl(bean.getTingUrl());
                                song.setTitle(bean.getTitle());
                                // Collect, share and play all pass the same five-element array:
                                // custom id, 5, the song, 0 and a list.
                                Object[] objects = {song.getCustomId(), 5, song, 0, getList()};
                                ListDelegate.this.dialogCollect(objects);
                            } else {
                                Object[] objects = {((Song) getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder))).getCustomId(), 5,
                                        ((Song) getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder))), 0, getList()};
                                ListDelegate.this.dialogCollect(objects);
                            }
                        }
                    });

                if (iv_share != null)
                    iv_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder)) instanceof AllSearch) {
                                Song song = new Song();
                                AllSearch bean = (AllSearch) getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder));
                                song.setUid(bean.getUid());
                                song.setsUrl(bean.getsUrl());
                                song.setTingUrl(bean.getTingUrl());
                                song.setTitle(bean.getTitle());
                                Object[] objects = {song.getCustomId(), 5, song, 0, getList()};
                                ListDelegate.this.dialogShared(objects);
                            } else {
                                Object[] objects = {((Song) getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder))).getCustomId(), 5,
                                        ((Song) getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder))), 0, getList()};
                                ListDelegate.this.dialogShared(objects);
                            }
                        }
                    });

                if (iv_next != null)
                    iv_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder)) instanceof AllSearch) {
                                Song song = new Song();
                                AllSearch bean = (AllSearch) getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder));
                                song.setUid(bean.getUid());
                                song.setsUrl(bean.getsUrl());
                                song.setTingUrl(bean.getTingUrl());
                                song.setTitle(bean.getTitle());
                                song.setPhoto(bean.getPhoto());
                                // For search results the new song is first inserted at index 0 of
                                // the PlayManager queue, and the dialog gets a fresh copy of that
                                // queue instead of the shown list.
                                PlayManager.getInstance(ListDelegate.this.getActivity()).addSong(0, song);
                                List ll = new ArrayList<>();
                                ll.addAll(PlayManager.getInstance(ListDelegate.this.getActivity()).getCurrentList());
                                Object[] objects = {song.getCustomId(), 5, song, 0, ll};
                                ListDelegate.this.dialogPlayMusic(objects);
                            } else {
                                Object[] objects = {((Song) getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder))).getCustomId(), 5,
                                        ((Song) getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder))), 0, getList()};
                                ListDelegate.this.dialogPlayMusic(objects);
                            }
                        }
                    });

                if (iv_down != null)
                    iv_down.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The download is dropped when checkPermission(1) returns false,
                            // before any song is built.
                            if (!ListDelegate.this.checkPermission(1)) {
                                return;
                            }

                            if (getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder)) instanceof AllSearch) {
                                Song song = new Song();
                                AllSearch bean = (AllSearch) getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder));
                                song.setUid(bean.getUid());
                                song.setsUrl(bean.getsUrl());
                                song.setTingUrl(bean.getTingUrl());
                                song.setTitle(bean.getTitle());
                                ListDelegate.this.checkdownMusic(song);
                            } else {
                                ListDelegate.this.checkdownMusic((Song) getList().get(ListDelegate.this.dataPosition(baseRecyclerHolder)));
                            }
                        }
                    });


                return expand_collect;
            }
        };

        // Hook order matters: beforeSetAdapter sees the raw adapter, addHeadViewForAdapter runs
        // once mAdapter exists so headers can be added to it, and afterSetAdapter runs once the
        // recycler view has it.
        beforeSetAdapter();
        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerExpandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // Forwards through the mOnClickListener field, which leads to onListItemClick.
                mOnClickListener.onItemClick(recyclerView, view, position);
            }
        });
        // Wraps the item adapter so headers and footers are extra rows, which is why positions are
        // shifted in dataPosition and GridSpanSizeLookup.
        mAdapter = new HeaderAndFooterRecyclerViewAdapter(mBaseRecyclerAdapter);
        addHeadViewForAdapter();
        setRecyclerViewAdapter(mAdapter);
        afterSetAdapter();
        // The scroll listener is what triggers paging when the list end is reached.
        getRecyclerView().addOnScrollListener(mOnScrollListener);

    }

    /**
     * Converts a holder's position in the wrapped adapter to an index in the data list; with 2
     * headers, layout position 5 becomes index 3.
     */
    private int dataPosition(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition() - getHeaderAndFooterAdapter().getHeaderViewsCount();
    }

    public abstract int getLayoutItemId();

    public abstract List<D> getDataList();

    public boolean dispatchChild() {
        return false;
    }

    /**
     * Default expanded panel is the view with id ll_gongjulan inside the row; subclasses may
     * return another view.
     */
    public View getExpandView(BaseRecyclerExpandHolder baseRecyclerHolder) {
        return baseRecyclerHolder.getView(R.id.ll_gongjulan);
    }

    /**
     * Empty hook run for every bound row after setItemData, including rows whose bean is null.
     */
    public void childClick(BaseRecyclerHolder holder, D bean, int position) {
    }

    public void beforeSetAdapter() {
    }

    public void addHeadViewForAdapter() {
    }

    public abstract void setItemData(BaseRecyclerHolder holder, D bean, int position, boolean isScrolling);

    public void afterSetAdapter() {
    }

    public abstract List<String> getReqParams();

    public abstract String getProgressMsg();

    /**
     * Builds a BaseApiImpl reporting to doAcListeners and configures it from the arguments, not
     * the fields; loadData passes the fields in. The request method comes from
     * MainModel.parseParams with the current reqStrings, and isV2Host switches the base URL to
     * HostConstants.BASE_URL_TEST.
     */
    public Subscription subscription(String ac, int time, int cacheTime, String progressMessage, boolean isCache, boolean canCel, boolean isShowProgress, boolean isZiped) {
        BaseApi baseApi = new BaseApiImpl<>(doAcListeners, getRxAppCompatActivity());
        baseApi.setShowProgress(isShowProgress).setCache(isCache).setCancel(canCel).setGzip(isZiped).setAc(ac).setCookieNetWorkTime(time).setCookieNoNetWorkTime(cacheTime).
                setMothed(MainModel.parseParams(ac, reqStrings)).setProgressMessage(progressMessage);
        if (isV2Host) {
            baseApi.setBaseUrl(HostConstants.BASE_URL_TEST);
        }
        Subscription msubscription = MainModel.onPostRequest(baseApi, reqStrings);
        return msubscription;
    }

    public abstract String addAc();

    /**
     * Builds parameters as getReqParams plus paging and user id. For example, ["id=7"] with mPage
     * 2, mPageSize 20 and a logged-in user with uid 42 becomes id=7, page=2, page_size=20, uid=42.
     * A first entry of noUid suppresses the uid, and with a logged-in user the list must not be
     * empty because its first entry is read.
     */
    public void loadData() {
        reqStrings.clear();
        reqStrings = getReqParams();
        if (mPage > 0) {
            reqStrings.add("page=" + mPage);

            if (mPageSize > 0) {
                reqStrings.add("page_size=" + mPageSize);
            }
        }
        UserInfo userInfo = PreferencesUtil.getUser(getActivity());
        if (userInfo != null && userInfo.isLogin()) {
            if (!reqStrings.get(0).equals("noUid"))
                reqStrings.add("uid=" + userInfo.getUid());
        }


        // The subscription is registered through addSubscription, and its callbacks arrive later
        // in doAcListeners.
        addSubscription(subscription(addAc(), time, cacheTime, getProgressMsg(), isCache,
                isCancel, isShowProgress, isGzip));
    }
    /**
     * Empty hook run in initDatas before the first request, where subclasses can change time,
     * cacheTime, isCache, mPageSize or similar fields.
     */
    public void initHttpSettings() {
    }

    public void initToolbarBack() {
        try {
        // Shows the back button and title only when isHasTool is true, and hooks the back button
        // through onRxClickTime with a value of 1; any exception is printed and setup continues.
        setBackEnable(backEnable());
        if (get(R.id.tv_toolbar_title) != null && isHasTool()) {
            get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        }
        if (get(R.id.ibtn_toolbar_back) != null && isHasTool()) {
            onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean backEnable() {
        return true;
    }

    /**
     * Both the flag and isHasTool must be true, and the button must exist, before it is made
     * visible.
     */
    private void setBackEnable(boolean isShow) {
        if (isShow && isHasTool()) {
            if (get(R.id.ibtn_toolbar_back) != null)
                get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        }
    }

    public abstract String initToolbarTitleText();


    @Override
    public void handleMessage(Message msg, BaseAppDelegate messageManager) {
        super.handleMessage(msg, messageManager);
        switch (msg.what) {

        }
    }

    /**
     * The in-flight check stops a pull from starting a second request while a refresh or a page
     * load is running. The spinner is stopped right after loadData because the request runs
     * asynchronously; onCompleted stops it again.
     */
    @Override
    public void onRefresh() {
        if (isStartRequest) {
            if (isLoading || isRefrensh) {
                getHLYRecyclerView().setRefreshing(false);
                return;
            }
            isRefrensh = true;
            mPage = 1;
            loadData();
            getHLYRecyclerView().setRefreshing(false);
        }
    }

    @Override
    public void onReload(View reloadView) {

    }

    public void updateData() {
        // Notifies the wrapping adapter, so header and footer rows are rebound along with the data
        // rows.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * The position is in wrapped-adapter coordinates, so headers count toward it.
     */
    public void updateItem(int position) {
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Rolls the page back after an empty or failed page so the next scroll asks for it again:
     * mPage 3 becomes 2, and page 1 becomes 0 and is clamped back to 1.
     */
    public void subPageSize() {
        --mPage;
        if (mPage <= 0) {
            mPage = 1;
        }
    }

    @Override
    public void onDestroy() {
        // Listener removal sits in a try because the views may already be gone; the fields are
        // then nulled before the base class tears down.
        doAcListeners = null;
        try {
            if (get(R.id.lodinglayout) != null) {
                ((LoadingLayout) get(R.id.lodinglayout)).setOnReloadListener(null);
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
        // Same teardown as onDestroy, run when only the view is destroyed.
        doAcListeners = null;
        try {
            if (get(R.id.lodinglayout) != null) {
                ((LoadingLayout) get(R.id.lodinglayout)).setOnReloadListener(null);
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
        super.onDestroyView();
    }

    /**
     * Forwards item clicks from the adapter to onListItemClick with the adapter-reported position.
     */
    private BaseRecyclerAdapter.OnItemClickListener mOnClickListener = new BaseRecyclerAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(RecyclerView parent, View view, int i) {
            onListItemClick(parent, view, i);
        }

    };

    public void onListItemClick(RecyclerView l, View view, int position) {

    }

    /**
     * Must fill the list returned by getTempList; it runs before the response code is checked, so
     * it also sees failure responses.
     */
    public abstract void parseJsonToList(String jsonStr) throws Exception;

    public abstract List<D> getTempList();

    public abstract void clearTempList();

    public boolean isV2Host = false;

    /**
     * Receives every response of subscription; any exception while reading or applying the body is
     * passed to onError, so doAcSuccess runs only after setListData finished.
     */
    HttpOnNextListener<ResponseBody> doAcListeners = new HttpOnNextListener<ResponseBody>() {


        @Override
        public void onNext(ResponseBody data, boolean isZiped) {
            try {
                String jsonStr = data.string();
                setListData(jsonStr);
                doAcSuccess();
            } catch (Exception e) {
                e.printStackTrace();
                this.onError(e);
            }
        }

        @Override
        public void onCacheNext(String data, boolean isZiped) {
            // Cached JSON takes the same path as a network response.
            try {
                setListData(data);
                doAcSuccess();
            } catch (Exception e) {
                e.printStackTrace();
                this.onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            // On page 1 the error is mapped by ExceptionEngine: codes 1002 and 1003 show the
            // no-network image with a retry text, 1001 and 1004 show the exception message with
            // the empty image, and any other code shows the empty view. On later pages the footer
            // is set to TheEnd instead.
            mHasLoadedOnce = false;
            if (mPage == 1) {
                ApiException ex = ExceptionEngine.handleException(e, "");
                if (getHLYRecyclerView() != null)
                    if (ex.code == 1003 || ex.code == 1002) {
                        getHLYRecyclerView().showError();
                        getHLYRecyclerView().setTextContent(com.alvanix.R.id.error_view_tv, "网络错误,点击重试");
                        getHLYRecyclerView().setImageRes(com.alvanix.R.id.error_img, com.alvanix.R.mipmap.ic_no_network);
                    } else if (ex.code == 1001 || ex.code == 1004) {
                        getHLYRecyclerView().showError();
                        getHLYRecyclerView().setTextContent(com.alvanix.R.id.error_view_tv, ex.message);
                        getHLYRecyclerView().setImageRes(com.alvanix.R.id.error_img, com.alvanix.R.mipmap.ic_empty);
                    } else {
                        getHLYRecyclerView().showEmpty();
                    }
            } else {
                try {
                    EventBusType.postEventBus("end", new Object[]{setMore(), RecyclerViewLoadingFooter.State.TheEnd}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
            // Rolls mPage back so a failed page 3 leaves mPage at 2; on page 1 it stays 1.
            subPageSize();
            doAcError();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Clears whichever in-flight flag matches the page that was requested, then stops the
            // refresh spinner and calls the doAcCompleted hook.
            if (mPage == 1) {
                isRefrensh = false;
            } else {
                isLoading = false;
            }
            try {
                ((HLYRecyclerView) get(R.id.recyclerView)).setRefreshing(false);
                doAcCompleted();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Applies a response only when JsonUtils.getCode equals HostConstants.SUCCESS. Page 1 replaces
     * the data list or shows the empty view with the server message; later pages append or end
     * paging. A non-success code shows the empty view on page 1, or ends paging and rolls mPage
     * back on later pages.
     */
    protected <D> void setListData(String jsonStr) throws Exception {
        String code = JsonUtils.getCode(jsonStr);

        parseJsonToList(jsonStr);
        if (HostConstants.SUCCESS.equals(code)) {
            if (mPage == 1) {
                isRefrensh = false;
                // An empty first page shows the empty view and the server message and leaves the
                // current data list as it was.
                if (getTempList() == null || getTempList().size() <= 0) {
                    if (get(R.id.recyclerView) != null) {
                        ((HLYRecyclerView) get(R.id.recyclerView)).showEmpty();
                    }
                    showToast(JsonUtils.getMsg(jsonStr));
                } else {
                    if (get(R.id.recyclerView) != null) {
                        ((HLYRecyclerView) get(R.id.recyclerView)).showRecycler();
                    }
                    getDataList().clear();
                    getDataList().addAll(getTempList());
                    hasMore = true;
                    // Integer division gives an average page size; on page 1 it is the item count,
                    // so 10 items with initPageSize 10 offer a HasMore footer and 7 items show
                    // TheEnd.
                    if (getDataList().size() / mPage >= initPageSize()) {
                        EventBusType.postEventBus("end", new Object[]{RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(),
                                RecyclerViewLoadingFooter.State.HasMore, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Tapping the HasMore footer marks a load in flight before
                                        // requesting the next page, the same as the scroll path
                                        // does.
                                        isLoading = true;
                                        loadMore();
                                    }
                                }), RecyclerViewLoadingFooter.State.HasMore}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
                    } else {
                        EventBusType.postEventBus("end", new Object[]{setMore(), RecyclerViewLoadingFooter.State.TheEnd}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
                    }
                    updateData();
                    clearTempList();
                }
            } else {
                isLoading = false;
                // An empty later page ends paging: the footer becomes TheEnd, hasMore turns false
                // and mPage is rolled back.
                if (getTempList() == null || getTempList().size() <= 0) {
                    showToast(JsonUtils.getMsg(jsonStr));
                    EventBusType.postEventBus("end", new Object[]{setMore(), RecyclerViewLoadingFooter.State.TheEnd}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
                    hasMore = false;
                    subPageSize();
                } else {
                    hasMore = true;
                    // Rows are appended without clearing, and the footer returns to Normal so
                    // scrolling can ask for the next page.
                    getDataList().addAll(getTempList());
                    updateData();
                    EventBusType.postEventBus("end", new Object[]{RecyclerViewStateUtils.setFooterViewState(((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(),
                            RecyclerViewLoadingFooter.State.Normal), RecyclerViewLoadingFooter.State.Normal}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
                    clearTempList();
                }
            }
            // Runs only for successful responses.
            getRecyclerView().invalidate();
        } else {
            if (mPage == 1) {
                if (get(R.id.recyclerView) != null) {
                    ((HLYRecyclerView) get(R.id.recyclerView)).showEmpty();
                    showToast(JsonUtils.getMsg(jsonStr));
                }
            } else {
                isLoading = false;
                showToast(JsonUtils.getMsg(jsonStr));
                EventBusType.postEventBus("end", new Object[]{setMore(), RecyclerViewLoadingFooter.State.TheEnd}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
                hasMore = false;
                subPageSize();
            }
        }
    }

    /**
     * Called after setListData succeeded for a network or cached response.
     */
    public void doAcSuccess() {

    }

    /**
     * Called from onCompleted after the in-flight flag is cleared and the spinner stopped.
     */
    public void doAcCompleted() {

    }

    /**
     * Called last in onError, after the error view or footer is set and mPage is rolled back.
     */
    public void doAcError() {

    }

    /**
     * Threshold for a full page when deciding whether more pages exist; it is separate from
     * mPageSize, which is only sent to the server.
     */
    public int initPageSize() {
        return 10;
    }

    /**
     * Sets the footer to TheEnd, choosing setFooterViewState when enableMoreUI is true and
     * setFooterViewState2 otherwise, and returns the footer so it can go into the posted event.
     */
    public RecyclerViewLoadingFooter setMore() {
        if (enableMoreUI())
            return RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(),
                    RecyclerViewLoadingFooter.State.TheEnd, null);
        else
            return RecyclerViewStateUtils.setFooterViewState2(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(),
                    RecyclerViewLoadingFooter.State.TheEnd, null);
    }

    public boolean enableMoreUI() {
        return true;
    }

    /**
     * Callers set isLoading before calling; the footer shows Loading before mPage is incremented
     * and the request is sent.
     */
    private void loadMore() {
        EventBusType.postEventBus("end", new Object[]{RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(),
                RecyclerViewLoadingFooter.State.Loading, null), RecyclerViewLoadingFooter.State.Loading}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
        mPage++;
        loadData();
    }

    public HLYRecyclerView getHLYRecyclerView() {
        // Looks the view up every call, so it returns null once the view is gone.
        mHLYRecyclerView = (HLYRecyclerView) get(R.id.recyclerView);
        return mHLYRecyclerView;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.base_recycleview;
    }

    public void setRecyclerViewAdapter(HeaderAndFooterRecyclerViewAdapter adapter) {
        // The adapter is stored even when no recycler view is found.
        mAdapter = adapter;
        if (getRecyclerView() != null) getRecyclerView().setAdapter(adapter);
    }

    public void setSelection(int position) {
        // The position is in wrapped-adapter coordinates, so headers count toward it.
        getRecyclerView().scrollToPosition(position);
    }

    public RecyclerView getRecyclerView() {
        mList = getHLYRecyclerView().getRecyclerView();
        return mList;
    }

    public HeaderAndFooterRecyclerViewAdapter getHeaderAndFooterAdapter() {
        return mAdapter;
    }

    public BaseRecyclerExpandAdapter getBaseRecyclerAdapter() {
        return mBaseRecyclerAdapter;
    }

    /**
     * Paging is skipped while the footer already shows Loading or a refresh is running. Otherwise
     * more is loaded only if hasMore holds and the average page is full: 20 items over 2 pages
     * gives 10, so page 3 is requested, while 15 items over 2 pages gives 7 and the footer becomes
     * TheEnd.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // 设置正在加载更多
            RecyclerViewLoadingFooter.State mState = RecyclerViewStateUtils.getFooterViewState(((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView());
            if (mState == RecyclerViewLoadingFooter.State.Loading || isRefrensh) {
                return;
            }

            if (hasMore && getDataList().size() / mPage >= initPageSize()) {
                isLoading = true;
                loadMore();
            } else {
                EventBusType.postEventBus("end", new Object[]{setMore(), RecyclerViewLoadingFooter.State.TheEnd}, EventBusType.EVENTBUS_RECYCLERVIEW_LOADINGFOOTER_STATE);
            }
        }
    };

    /**
     * 以下是模板内容
     */
    public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        /**
         * Returned for header and footer rows so they span the full width, so it should equal the
         * grid's span count.
         */
        private int mMaxCount;

        public GridSpanSizeLookup(int maxCount) {
            mMaxCount = maxCount;
        }

        @Override
        public int getSpanSize(int position) {
            if (getHeaderAndFooterAdapter().getHeaderViewsCount() != 0) {
                if (position < getHeaderAndFooterAdapter().getHeaderViewsCount()) {
                    return mMaxCount;
                }
            }
            if (getHeaderAndFooterAdapter().getFooterViewsCount() != 0) {
                if (position - getHeaderAndFooterAdapter().getHeaderViewsCount() - getDataList().size() >= 0) {
                    return mMaxCount;
                }
            }

            return 1;
        }

    }

    /**
     * The lookup reads mAdapter when spans are measured, so it must be used only after initAdapter
     * has set the wrapping adapter.
     */
    public GridSpanSizeLookup obtainGridSpanSizeLookUp(int maxCount) {
        return new GridSpanSizeLookup(maxCount);
    }


}
