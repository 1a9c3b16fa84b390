/*
 * Drives a paged list screen in the same way as ListLocalDelegate, except that the item adapter is
 * set directly on the RecyclerView: there is no header/footer wrapper, no end-of-list scroll
 * listener and no refresh-listener registration. initWidget runs initViews, initListeners and
 * initDatas in order, and initDatas builds the adapter before onRefresh sends the first page-1
 * request through loadData. Replies passed to setListData are parsed into the subclass's temp
 * list, which either replaces getDataList on page 1 or is appended to it. Within this class mPage
 * changes only in onRefresh and subPageSize, so any page beyond 1 relies on a subclass raising it.
 */
package com.alvanix.kekedj.base;

import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.lnyp.recyclerview.HLYRecyclerView;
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

public abstract class ListLocalNormalDelegate<D> extends KeKeAppDelegate implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 请求参数列表
     */
    List<String> reqStrings = new ArrayList<>(10);
    /**
     * Inner RecyclerView, re-read on every getRecyclerView call.
     */
    RecyclerView mList;
    /**
     * Cached HLYRecyclerView, reassigned by every getHLYRecyclerView call.
     */
    HLYRecyclerView mHLYRecyclerView;
    /**
     * Adapter installed directly on the list; it is also the one updateData notifies.
     */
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
     * Needs at least one model in args; the first one is stored under a fixed key in an
     * insertion-ordered map.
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
     * Views must exist before initDatas, because the adapter is built against getRecyclerView and
     * the first request fires there.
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
        // Progress shows until setListData switches to the list or to the empty view.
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
        // Divider 0.5 dp thick in the item line color, converted to pixels; the last row gets
        // none.
        DividerDecoration itemDecoration =
                new DividerDecoration(ContextCompat.getColor(getActivity(), com.alvanix.R.color.item_line_color),
                        SystemUtils.dip2px(getActivity(), 0.5f), 0, 0);
        itemDecoration.setDrawLastItem(false);//recyclerView的最后一行不绘制分割线
        getHLYRecyclerView().addItemDecoration(itemDecoration);
    }

    public void initLayoutManager() {
        // Only the layout manager is set here; no refresh listener is passed to the
        // HLYRecyclerView.
        getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
    }

    public void initDIYSettings() {
    }

    private void initAdapter() {
        // Uses the subclass's live data list; null items never reach setItemData.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<D>(getActivity(), getDataList(), getLayoutItemId(), getRecyclerView()) {
            @Override
            public void convert(BaseRecyclerHolder holder, D data, int position, boolean slided) {
                if (data != null) {
                    setItemData(holder, data, position, slided);
                }
            }
        };
        // Clicks pass through mOnClickListener to the overridable onListItemClick.
        mBaseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                mOnClickListener.onItemClick(parent, view, position);
            }
        });
        // Installed without a wrapper, so updateData notifies this same adapter.
        getRecyclerView().setAdapter(mBaseRecyclerAdapter);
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
     * Rebuilds the parameters: the getReqParams list becomes reqStrings, and when mPageSize is
     * non-zero the page entries are added to it, e.g. mPage 1 and mPageSize 10 add "page=1" and
     * "page_size=10".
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
        // Posts message code 1 to the handler, then runs the localData hook.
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
        // The click is tagged with the button id, which handleMessage turns into finishing the
        // activity.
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
        // Page 1 plus the refresh flag makes the next successful reply replace the list.
        isRefrensh = true;
        mPage = 1;//初始化分页
        loadData();
    }

    /**
     * 刷新adapter数据
     */
    private void updateData() {
        // Skipped once the destroy methods have nulled the adapter.
        if (mBaseRecyclerAdapter != null)
            mBaseRecyclerAdapter.notifyDataSetChanged();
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
        // Steps the page back after an empty or failed later page, clamped at 1: 2 becomes 1, and
        // 1 stays 1.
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
        // Releases the view and adapter references before the base teardown, as onDestroyView also
        // does.
        mList = null;
        mHLYRecyclerView = null;
        mBaseRecyclerAdapter = null;
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        mList = null;
        mHLYRecyclerView = null;
        mBaseRecyclerAdapter = null;
        super.onDestroyView();
    }

    /**
     * HTTP请求完成后，数据的处理
     *
     * @param <D>
     * @throws Exception
     */
    public <D> void setListData(String jsonData) throws Exception {

        // parJsonToList runs whatever the code is, so getTempList reflects this reply in every
        // branch below.
        String code = JsonUtils.getCode(jsonData);
        parJsonToList(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            // Page 1 replaces the data; any other page appends.
            if (mPage == 1) {
                // The refresh flag is cleared only by a successful first page.
                isRefrensh = false;
                // An empty first page shows the empty view without touching the existing data or
                // hasMore.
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
                    // The temp items are copied into the shown list before clearTempList empties
                    // them.
                    getDataList().clear();
                    getDataList().addAll(getTempList());
                    updateData();
                    clearTempList();
                }
            } else {
                // An empty later page shows the server message, steps mPage back, sets hasMore
                // false and marks the footer TheEnd.
                if (getTempList() == null || getTempList().size() <= 0) {
                    showToast(JsonUtils.getMsg(jsonData));
                    subPageSize();
                    hasMore = false;
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                } else {
                    // New items are appended after the existing ones, and the footer returns to
                    // Normal.
                    hasMore = true;
                    getDataList().addAll(getTempList());
                    updateData();
                    RecyclerViewStateUtils.setFooterViewState(((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
                    clearTempList();
                }
            }
        } else {
            // A failed first page shows the empty view; a failed later page toasts the message and
            // rolls the page back.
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

    public HLYRecyclerView getHLYRecyclerView() {
        // Looks the view up again on every call.
        mHLYRecyclerView = (HLYRecyclerView) get(R.id.recyclerView);
        return mHLYRecyclerView;
    }

    public void setSelection(int position) {
        getRecyclerView().scrollToPosition(position);
    }

    public RecyclerView getRecyclerView() {
        // Fetched anew each time through getHLYRecyclerView.
        mList = getHLYRecyclerView().getRecyclerView();
        return mList;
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
