/*
 * Drives an abstract list screen whose rows carry swipe menus, leaving row binding, request
 * parameters, JSON parsing and menu creation to subclasses. initWidget sets up the views first,
 * then the listeners, then the data. The data step builds the adapter over getDataList and calls
 * onRefresh. onRefresh resets mPage to 1, and loadData assembles the request strings, posts
 * message 1 to the handler and calls localData. setListData lets the subclass parse a response
 * into its temp list, then replaces or extends the shown list and switches between the list, the
 * empty view and the footer states, sharing mPage, hasMore and isRefrensh as paging state.
 */
package com.alvanix.kekedj.base;

import android.os.Message;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.lnyp.recyclerview.HLYSwipeRecyclerView;
import com.lnyp.recyclerview.RecyclerViewLoadingFooter;
import com.lnyp.recyclerview.RecyclerViewStateUtils;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.SwipeBaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.SwipeBaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * item为可滑动的列表
 * SwipeMenuRecyclerView 线性列表
 */
public abstract class SwipeListLocalNormalDelegate<D> extends KeKeAppDelegate implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Re-read from the view with id recyclerView on every getHLYRecyclerView call, and set to null
     * in onDestroy and onDestroyView.
     */
    HLYSwipeRecyclerView mHLYRecyclerView;   // 封装后的recylerview com.lnyp.recyclerview.HLYSwipeRecyclerView
    /**
     * Cached by getRecyclerView each time it is called; the inner SwipeMenuRecyclerView of the
     * wrapper view.
     */
    SwipeMenuRecyclerView mList;
    /**
     * Created in initAdapter during initDatas; it is null before that and after destroy, which is
     * why updateData checks it.
     */
    SwipeBaseRecyclerAdapter mBaseRecyclerAdapter;//BaseRecyclerBaseAdapter baseAdapter

    /**
     * Page index starting at 1: onRefresh resets it to 1, loadData sends it as "page=" when
     * mPageSize is non-zero, and subPageSize steps it back after an empty page.
     */
    public int mPage;
    /**
     * isRefrensh is set by onRefresh and cleared only when a first page succeeds with items;
     * hasMore becomes true when a page brings items and false once a page comes back empty or
     * unsuccessful.
     */
    public boolean isLoading, hasMore, isRefrensh;//加载中,加载下一页，刷新中
    /**
     * loadData clears whatever list this refers to, then points it at the list returned by
     * getReqParams and appends the paging parameters to that list.
     */
    List<String> reqStrings = new ArrayList<>(10);
    /**
     * Zero means no paging parameters are added to the request; for example, with 20 and mPage 2,
     * loadData appends "page=2" and "page_size=20".
     */
    public int mPageSize = 0;

    /*****************************************************************************************/


    public int time = 0;//缓存时间
    public int cacheTime = 86400;//缓存时间
    public boolean isCache = true;//是否启用缓存
    public boolean isCancel = false;//是否启用请求取消
    public boolean isShowProgress = false;//是否显示等待动画

    public boolean isGzip = false;//是否启用gzip


    @Override
    public HashMap<String, IModel> loadModelMap(IModel... imodels) {
        // A LinkedHashMap keeps insertion order; only imodels[0] is stored, so calling this with
        // no models throws ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("DelegateListActivity", imodels[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new MainModel on each call and registers it under the single key used by
        // loadModelMap.
        return loadModelMap(new MainModel());
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.base_recycleview_swipe;
    }

    @Override
    public void initWidget() {
        // Views are prepared before initDatas so the adapter is attached to a list that already
        // has its layout manager and divider, and the first refresh starts against a configured
        // list.
        super.initWidget();
        initViews();
        initListeners();
        initDatas();
    }


    /**
     * Overrides must call super, or the toolbar, progress view, layout manager and divider are
     * never set up.
     */
    @Override
    @CallSuper
    public void initViews() {
        //父视图实现返回键
        initToolbarBack();
        //头部实现
        if (get(R.id.tv_toolbar_title) != null) {
            // The title is only set when the title view exists in the inflated layout.
            getTextView(R.id.tv_toolbar_title).setText(initToolbarTitleText());
        }

        //加载动画
        showLoading();
        //初始化Layout管理器
        initLayoutManager();
        //添加分割线
        addItemDivider();

        // Runs last, after the layout manager and divider are in place, so a subclass can adjust
        // or replace them here.
        initDIYSettings();//初始化一些额外需要设置的一些操作
    }

    @Override
    public void initListeners() {
    }

    /**
     * The adapter and HTTP settings must exist before onRefresh, so that the first request uses
     * those settings and its results have an adapter to show them.
     */
    @Override
    public void initDatas() {
        //初始化adapter
        initAdapter();
        //初始化Http设置
        initHttpSettings();

        //填充值
        onRefresh();
    }


    //显示加载动画
    public void showLoading() {
        // The progress view stays up until setListData switches to showRecycler or showEmpty on a
        // first-page response.
        getHLYRecyclerView().showProgress();
    }

    //添加分割线
    public void addItemDivider() {
        // Divider color from item_line_color, 0.5dp converted to pixels for the height, and zero
        // left and right padding.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), com.alvanix.R.color.item_line_color), SystemUtils.dip2px(getActivity(), 0.5f), 0, 0);//设置分割线
        itemDecoration.setDrawLastItem(false);//如果说分隔线有背景并且头和尾是连接起来可采用此方法
        getHLYRecyclerView().addItemDecoration(itemDecoration);
    }

    public void initLayoutManager() {
        // Subclasses override this to use a different layout manager; it runs before initDatas
        // attaches the adapter.
        getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
    }

    /**
     * The menu creator and menu click listener are installed before the adapter is set. The
     * adapter wraps the same list object that getDataList returns, so setListData's clear and
     * addAll plus notifyDataSetChanged are what the rows show.
     */
    private void initAdapter() {

        // 为SwipeRecyclerView的Item创建菜单就两句话，不错就是这么简单：
        // 设置菜单创建器。
        getRecyclerView().setSwipeMenuCreator(getSwipeMenuCreator());
        // 设置菜单Item点击监听。
        getRecyclerView().setSwipeMenuItemClickListener(menuItemClickListener);

        (mBaseRecyclerAdapter = new SwipeBaseRecyclerAdapter<D>(getActivity(), getDataList(), getLayoutItemId(), getRecyclerView()) {
            @Override
            public void convert(SwipeBaseRecyclerHolder holder, final D data, int position, boolean isScrolling) {
                // Null items are skipped, so setItemData is never called with null data.
                if (data == null) {
                    return;
                }
                setItemData(holder, data, position, isScrolling);
            }
        }).setOnItemClickListener(new SwipeBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Row clicks are forwarded through mOnClickListener, which turns them into
                // onListItemClick calls.
                mOnClickListener.onItemClick(parent, view, position);
            }
        });

        getRecyclerView().setAdapter(mBaseRecyclerAdapter);
    }


    /**
     * Casts the parent to SwipeMenuRecyclerView, which holds because the adapter is attached to
     * getRecyclerView.
     */
    private SwipeBaseRecyclerAdapter.OnItemClickListener mOnClickListener = new SwipeBaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView parent, View view, int position) {
            onListItemClick((SwipeMenuRecyclerView) parent, view, position);
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        /**
         * RecyclerView的Item中的Menu菜单的点击事件
         *
         * @param closeable       被点击的菜单，可用来关闭菜单。
         * @param adapterPosition Item的position。
         * @param menuPosition    Menu的position。
         * @param direction       菜单的方向，左侧菜单或右侧菜单。
         */
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu is closed before the subclass handler runs, so the row slides back whatever
            // the handler does.
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            onSwipeItemClick(closeable, adapterPosition, menuPosition, direction);
        }
    };


    //设置item的数据
    abstract public void setItemData(SwipeBaseRecyclerHolder holder, final D data, int position, boolean isScrolling);

    //返回 SwipeMenuCreator 类型
    abstract public SwipeMenuCreator getSwipeMenuCreator();//apapter item  滑动menu 点击事件

    /**
     * Default does nothing; subclasses override it to act on a menu choice using adapterPosition
     * and menuPosition.
     */
    public void onSwipeItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {

    }

    //返回 item 布局资源id
    abstract public int getLayoutItemId();//item id

    //返回 列表返回数据集合
    abstract public List<D> getDataList();//model

    //返回 接口请求需要填装的数据
    abstract public List<String> getReqParams();

    //解析数据
    abstract public void parJsonToList(String json) throws Exception;

    //清除请求到的临时集合数据
    abstract public void clearTempList();

    //初始化头部标题内容
    abstract public String initToolbarTitleText();

    //初始化一些额外需要设置的一些操作
    public void initDIYSettings() {
    }

    //初始化Http设置
    public void initHttpSettings() {
    }

    //返回 接口请求后填装的数据
    abstract public List<D> getTempList();

    //返回 接口请求错误消息提示
    abstract public String getProgressMsg();

    //默认执行的请求
    public void localData() {
    }

    //列表中 item 的点击事件
    public void onListItemClick(SwipeMenuRecyclerView hlyRecyclerView, View view, int position) {
    }


    //加载网络
    public void loadData() {
        // Clears the previous request list before taking a fresh one from the subclass.
        reqStrings.clear();
        reqStrings = getReqParams();
        // With mPageSize 0 the request carries no page parameters at all.
        if (mPageSize != 0) {
            reqStrings.add("page=" + mPage);
            reqStrings.add("page_size=" + mPageSize);
        }

        // Posts message 1 to the handler, and localData then runs straight after on the same call,
        // without waiting for any response.
        getMyHandler().sendEmptyMessage(1);

        //本地填装数据
        localData();
    }


    /**
     * 初始化标题栏
     */
    public void initToolbarBack() {
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);

        // The back button is routed with its own view id as the message code, which handleMessage
        // matches to finish the activity.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
    }


    @CallSuper
    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        // Overrides must call super; the superclass handling runs before the back-button check.
        super.handleMessage(msg, activity);
        switch (msg.what) {

            // The message code here is a view id, the one passed to onRxClickTime in
            // initToolbarBack.
            case R.id.ibtn_toolbar_back:
                getActivity().finish();
                break;
        }

    }


    //刷新
    @Override
    public void onRefresh() {
        // Setting mPage to 1 makes the next setListData replace the list rather than append to it.
        isRefrensh = true;
        mPage = 1;
        loadData();
    }

    //更新界面的item数据
    public void updateData() {
        if (mBaseRecyclerAdapter != null) {
            // Refreshes every row, since setListData replaces or extends the whole list.
            mBaseRecyclerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 设置选中项
     *
     * @param position
     */
    public void setSelection(int position) {
        // Jumps without animation; the position is an adapter position.
        getRecyclerView().scrollToPosition(position);
    }


    /**
     * Looks the list up again through the wrapper view on each call instead of trusting the cached
     * field.
     */
    public SwipeMenuRecyclerView getRecyclerView() {
        mList = getHLYRecyclerView().getRecyclerView();
        return mList;
    }

    public SwipeBaseRecyclerAdapter getBaseRecyclerAdapter() {
        return mBaseRecyclerAdapter;
    }

    /**
     * Steps back one page but never below 1: mPage 3 becomes 2, and mPage 1 would drop to 0 and is
     * clamped back to 1.
     */
    public void subPageSize() {
        if (--mPage <= 0) {
            mPage = 1;
        }
    }


    @CallSuper
    @Override
    public void onDestroy() {
        // Drops the view, adapter and listener references so this delegate stops holding onto them
        // after teardown.
        mList = null;
        menuItemClickListener = null;
        mOnClickListener = null;
        mHLYRecyclerView = null;
        mBaseRecyclerAdapter = null;
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Same teardown as onDestroy, also run when only the view is destroyed.
        mList = null;
        menuItemClickListener = null;
        mOnClickListener = null;
        mHLYRecyclerView = null;
        mBaseRecyclerAdapter = null;
        super.onDestroyView();
    }


    /**
     * Empty hooks for subclasses; nothing in this class calls them.
     */
    public void doAcSuccess() {
    }

    public void doAcError() {
    }

    public void doAcCompletedr() {
    }

    /**
     * 解析列表数据
     *
     * @param json
     * @param <D>
     * @throws Exception
     */
    public <D> void setListData(String json) throws Exception {

        // The status code is read before parsing, and parJsonToList runs whatever that code is,
        // filling the subclass's temp list.
        String code = JsonUtils.getCode(json);
        parJsonToList(json);//解析数据

        // The success branch splits on mPage: page 1 replaces the list and other pages append to
        // it.
        if (HostConstants.SUCCESS.equals(code)) { // 数据来了
            // First page: clears isRefrensh, then either shows the items or the empty view.
            if (mPage == 1) { //刷新
                isRefrensh = false;
                // A null or empty temp list on the first page falls through to the empty view
                // below.
                if (getTempList() != null && getTempList().size() > 0) {
                    hasMore = true;
                    if ((HLYSwipeRecyclerView) get(R.id.recyclerView) != null) {
                        ((HLYSwipeRecyclerView) get(R.id.recyclerView)).showRecycler();
                    }

                    // The temp items are copied into the shown list before clearTempList, so
                    // clearing the temp list afterwards does not remove the rows just added.
                    getDataList().clear();
                    getDataList().addAll(getTempList());
                    updateData(); //更新数据
                    // The footer goes back to Normal so a further page can be requested.
                    RecyclerViewStateUtils.setFooterViewState(((HLYSwipeRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
                    clearTempList();

                } else { //请求到的数据为空
                    // No items on a successful first page: the empty view is shown and the current
                    // data list is left unchanged.
                    if ((HLYSwipeRecyclerView) get(R.id.recyclerView) != null) {
                        ((HLYSwipeRecyclerView) get(R.id.recyclerView)).showEmpty();
                    }
                }

            } else { //分页中

                // A later page with items is appended after the existing rows.
                if (getTempList() != null && getTempList().size() > 0) {  //服务器有数据
                    hasMore = true;
                    getDataList().addAll(getTempList());
                    updateData(); //更新数据
                    RecyclerViewStateUtils.setFooterViewState(((HLYSwipeRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
                    clearTempList();

                } else { //已经取完

                    // A later page came back empty: the server message is shown, the footer is set
                    // to TheEnd and hasMore is cleared.
                    showToast(JsonUtils.getMsg(json));
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYSwipeRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                    hasMore = false;
                    // Steps mPage back so a later load asks for the same page again; for example,
                    // an empty page 4 leaves mPage at 3.
                    subPageSize();
                }
            }

        } else { //'暂无数据'
            // An unsuccessful code on page 1 shows the empty view and leaves isRefrensh set; on
            // later pages it ends paging the same way an empty page does.
            if (mPage == 1) {
                if ((HLYSwipeRecyclerView) get(R.id.recyclerView) != null) {
                    ((HLYSwipeRecyclerView) get(R.id.recyclerView)).showEmpty();
                }
            } else {
                showToast(JsonUtils.getMsg(json));
                RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYSwipeRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                hasMore = false;
                subPageSize();
            }
        }
    }

    public HLYSwipeRecyclerView getHLYRecyclerView() {
        // Casts the view found under id recyclerView and caches it in mHLYRecyclerView.
        mHLYRecyclerView = (HLYSwipeRecyclerView) get(R.id.recyclerView);
        return mHLYRecyclerView;
    }


}
