/*
 * Drives a paged list screen inside a delegate: it sets up the toolbar, the divider and the
 * adapter, then loads page 1 and merges each JSON reply into the list on screen. initWidget runs
 * initViews, initListeners and initDatas in that order, and initDatas ends with onRefresh, so the
 * first request goes out only after the adapter exists. Each request passes through loadData,
 * which rebuilds the parameters and calls the localData hook. The reply must then go to
 * setListData, which parses it into the subclass's temp list and either replaces or extends
 * getDataList. mPage, hasMore and isRefrensh are shared by refresh, the scroll listener and
 * setListData, and together they decide whether a further page may be requested.
 */
package com.alvanix.kekedj.base;

import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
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
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Subclasses supply the item layout, request parameters, JSON parsing into a temp list and the
 * displayed list; D is the item type handed to setItemData.
 */
public abstract class ListLocalDelegate<D> extends KeKeAppDelegate implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 请求参数列表
     */
    List<String> reqStrings = new ArrayList<>(10);
    /**
     * Inner RecyclerView, re-read from the view tree on every getRecyclerView call.
     */
    RecyclerView mList;
    /**
     * Cached HLYRecyclerView, reassigned by every getHLYRecyclerView call.
     */
    HLYRecyclerView mHLYRecyclerView;
    /**
     * Header/footer wrapper around mBaseRecyclerAdapter; it is the adapter installed on the list
     * and the one that updateData notifies.
     */
    HeaderAndFooterRecyclerViewAdapter mAdapter;
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * 分页状态,或者是是否有更多
     */
    public boolean hasMore, isRefrensh, isLoading;
    /**
     * 当前页码
     */
    public int mPage, mPageSize = 0, time = 0, cacheTime = 86400;
    public boolean isCache = true, isCancel = false, isShowProgress = false, isGzip = false;


    /**
     * Puts the first argument under a fixed key in an insertion-ordered map; args must hold at
     * least one model, or args[0] throws.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... args) {
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("DelegateListActivity", args[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    /**
     * Order matters: the views and the layout manager must exist before initDatas builds the
     * adapter against getRecyclerView and fires the first request.
     */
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
        getTextView(R.id.tv_toolbar_title).setText(initToolbarTitleText());
        // The progress state stays until setListData switches to the list or to the empty view.
        showLoading();
        initLayoutManager();
        addItemDivider();
        initDIYSettings();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initDatas() {
        initAdapter();
        initHttpSettings();
        onRefresh();
    }

    /**
     * 初始化RecyclerView 中item 的分割线
     */
    public void addItemDivider() {
        // Divider in the item line color, 0.5 dp converted to pixels, with 0 passed for both
        // remaining arguments.
        DividerDecoration itemDecoration =
                new DividerDecoration(ContextCompat.getColor(getActivity(), com.alvanix.R.color.item_line_color),
                                      SystemUtils.dip2px(getActivity(), 0.5f), 0, 0);
        itemDecoration.setDrawLastItem(false);//recyclerView的最后一行不绘制分割线
        getHLYRecyclerView().addItemDecoration(itemDecoration);
    }

    public void initLayoutManager() {
        getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // Passes the result of getBaseAppDelegateSoft(this) to the HLYRecyclerView as its refresh
        // listener.
        getHLYRecyclerView().setRefreshListener(getBaseAppDelegateSoft(this));
    }

    public void initDIYSettings() {
    }

    private void initAdapter() {
        // Bound to the subclass's live data list, so changes made in setListData appear after
        // notifyDataSetChanged; null items are skipped rather than passed to setItemData.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<D>(getActivity(), getDataList(), getLayoutItemId(), getRecyclerView()) {
            @Override
            public void convert(BaseRecyclerHolder holder, D data, int position, boolean slided) {
                if (data != null) {
                    setItemData(holder, data, position, slided);
                }
            }
        };
        // Item clicks go through mOnClickListener to onListItemClick, which subclasses override.
        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                mOnClickListener.onItemClick(parent, view, position);
            }
        });
        // The wrapper, not the inner adapter, is what gets installed, so updateData notifies the
        // wrapper.
        mAdapter = new HeaderAndFooterRecyclerViewAdapter(mBaseRecyclerAdapter);
        setRecyclerViewAdapter(mAdapter);
        // Reaching the end of the list triggers onLoadNextPage below.
        getRecyclerView().addOnScrollListener(mOnScrollListener);
    }

    /**
     * Item填充数据
     *
     * @param holder   holder
     * @param data     list data
     * @param position position
     */
    public abstract void setItemData(BaseRecyclerHolder holder, D data, int position, boolean slided);

    /**
     * 加载根布局id
     *
     * @return layoutId
     */
    @Override
    public int getRootLayoutId() {
        return R.layout.base_recycleview;
    }

    public abstract int getLayoutItemId();

    public abstract List<String> getReqParams();

    public abstract String getProgressMsg();

    public abstract String initToolbarTitleText();

    /**
     * 加载数据
     */
    public void localData() {
    }

    /**
     * 预留接口 可以在这里进行HTTP相关设置
     */
    public void initHttpSettings() {
    }

    /**
     * Builds the parameters for the current mPage; the list from getReqParams becomes reqStrings
     * itself, so page entries are appended to that same list. With mPageSize 20 and mPage 2, it
     * gains "page=2" and "page_size=20".
     */
    public void loadData() {
        List<String> list;
        reqStrings.clear();
        list = getReqParams();
        reqStrings = list;
        if (mPageSize != 0) { // mPageSize = 0 时不加分页参数
            list.add("page=" + mPage);
            reqStrings.add("page_size=" + mPageSize);
        }
        // Posts message code 1 to the delegate's handler, then runs the localData hook.
        getMyHandler().sendEmptyMessage(1);
        localData();


    }

    /**
     * 条目点击方法
     *
     * @param parent
     * @param view
     * @param position
     */
    public void onListItemClick(RecyclerView parent, View view, int position) {

    }

    private final BaseRecyclerAdapter.OnItemClickListener mOnClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView parent, View view, int position) {
            onListItemClick(parent, view, position);
        }
    };

    public void initToolbarBack() {
        get((R.id.ibtn_toolbar_back)).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        // Registers the back button with its own id as the message code, which handleMessage
        // matches in order to finish the activity.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // isRefrensh blocks load-more until a successful page-1 reply arrives; resetting mPage to
        // 1 makes that reply replace the list.
        isRefrensh = true;
        mPage = 1;//初始化分页
        loadData();
    }

    /**
     * 刷新adapter数据
     */
    private void updateData() {
        // The adapter is null after onDestroy or onDestroyView, so a late reply skips the notify.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * 解析数据为集合
     *
     * @param jsonData
     */
    public abstract void parJsonToList(String jsonData) throws Exception;

    /**
     * 清除解析集合数据
     */
    public abstract void clearTempList();

    public abstract List<D> getTempList();

    /**
     * 回退分页
     */
    public void subPageSize() {
        // Undoes the increment from loadMore after an empty or failed page, never going below 1:
        // page 3 becomes 2, and page 1 drops to 0 and is clamped back to 1.
        mPage--;
        if (mPage <= 0) {
            mPage = 1;
        }

    }

    /**
     * HTTP请求成功后的操作
     */
    public void doAcSuccess() {

    }

    /**
     * HTTP请求失败后的操作
     */
    public void doAcError() {

    }

    /**
     * HTTP请求完成后的操作
     */
    public void doAcCompletedr() {

    }

    @Override
    public void onDestroy() {
        // Drops the view and adapter references before the base teardown; onDestroyView does the
        // same.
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
     * HTTP请求完成后，数据的处理
     *
     * @param <D>
     * @throws Exception
     */
    public <D> void setListData(String jsonData) throws Exception {

        // The code is read first, but parJsonToList runs for every reply, so the temp list is
        // filled even when the code is not SUCCESS.
        String code = JsonUtils.getCode(jsonData);
        parJsonToList(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            // Page 1 replaces the list; later pages append to it.
            if (mPage == 1) {
                // Only a successful page-1 reply clears the refresh flag, which lets
                // onLoadNextPage request later pages.
                isRefrensh = false;
                // An empty first page shows the empty view and leaves the data list and hasMore
                // unchanged.
                if (getTempList() == null || getTempList().size() <= 0) {
                    if (get(R.id.recyclerView) != null) {
                        ((HLYRecyclerView) get(R.id.recyclerView)).showEmpty();
                    }
                } else {
                    hasMore = true;
                    RecyclerViewStateUtils.setFooterViewState(((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);

                    if (get(R.id.recyclerView) != null) {

                        ((HLYRecyclerView) get(R.id.recyclerView)).showRecycler();
                    }
                    // Replacing rather than appending drops stale rows on refresh; the temp list
                    // is cleared only after its items have been copied.
                    getDataList().clear();
                    getDataList().addAll(getTempList());
                    updateData();
                    clearTempList();
                }
            } else {
                // A later page with no items means the end: the server message is shown, mPage
                // steps back and the footer shows TheEnd.
                if (getTempList() == null || getTempList().size() <= 0) {
                    showToast(JsonUtils.getMsg(jsonData));
                    subPageSize();
                    hasMore = false;
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                } else {
                    hasMore = true;
                    // Appending keeps earlier pages, and the footer returns to Normal so the next
                    // scroll to the end can load again.
                    getDataList().addAll(getTempList());
                    updateData();
                    RecyclerViewStateUtils.setFooterViewState(((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
                    clearTempList();
                }
            }
        } else {
            // A failure on page 1 shows the empty view; a failure on a later page shows the server
            // message, steps mPage back and marks the end.
            if ((mPage == 1)) {
                if (get(R.id.recyclerView) != null) {
                    ((HLYRecyclerView) get(R.id.recyclerView)).showEmpty();
                }
            } else {
                showToast(JsonUtils.getMsg(jsonData));
                hasMore = false;
                subPageSize();
                RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
            }

        }

    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Ignores the end-of-list event while a page is loading or a refresh is pending, so
            // one scroll cannot fire duplicate requests.
            if (RecyclerViewStateUtils.getFooterViewState(((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView()) == RecyclerViewLoadingFooter.State.Loading
                    || isRefrensh)
                return;

            // hasMore starts false and is set true only after a page with items, so reaching the
            // end before any data just shows TheEnd.
            if (hasMore) {
                loadMore();
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
            }
        }
    };
    /**
     * 上拉加载
     */
    private void loadMore() {
        // The footer goes to Loading before the request; the guard in onLoadNextPage checks it to
        // block a second request.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Loading, null);

        // The page advances before loadData so the new number is in the parameters; setListData
        // rolls it back through subPageSize if the page is empty or fails.
        mPage++;
        loadData();
    }

    public HLYRecyclerView getHLYRecyclerView() {
        mHLYRecyclerView = (HLYRecyclerView) get(R.id.recyclerView);
        return mHLYRecyclerView;
    }

    public void setRecyclerViewAdapter(HeaderAndFooterRecyclerViewAdapter mAdapter) {
        this.mAdapter = mAdapter;
        // The adapter is stored even when no RecyclerView is found, but it is installed only if
        // one exists.
        if (getRecyclerView() != null) {
            getRecyclerView().setAdapter(mAdapter);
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
     * 列表展示的数据集合
     */
    public abstract List<D> getDataList();

    public void showLoading() {
        getHLYRecyclerView().showProgress();
    }
}
