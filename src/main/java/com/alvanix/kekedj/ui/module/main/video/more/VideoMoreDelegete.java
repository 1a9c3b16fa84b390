/*
 * Shows a paged three-column grid of videos fetched from index_getIndexMore, with pull-to-refresh
 * and load-more on scroll. initWidget runs initViews, initListeners and initDatas in that order;
 * initDatas builds the adapter, layout and scroll listener and then calls onRefresh to request
 * page 1. loadData sends the current page, and index_getIndexMore hands the JSON to setListData,
 * which replaces or appends to mVideoInfos and sets the footer state and hasMore. mPage and
 * hasMore are shared by onRefresh, the scroll listener and the response handlers, which move the
 * page forward or roll it back.
 */
package com.alvanix.kekedj.ui.module.main.video.more;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.lnyp.recyclerview.EndlessRecyclerOnScrollListener;
import com.lnyp.recyclerview.HLYRecyclerView;
import com.lnyp.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.lnyp.recyclerview.HeaderSpanSizeLookup;
import com.lnyp.recyclerview.RecyclerViewLoadingFooter;
import com.lnyp.recyclerview.RecyclerViewStateUtils;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.ui.RoundImageView;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class VideoMoreDelegete extends KeKeAppDelegate implements SwipeRefreshLayout.OnRefreshListener {
    private Fragment mFragment;
    private HeaderAndFooterRecyclerViewAdapter recyclerViewAdapter;
    /**
     * One-based page number; it is raised before a load-more request and lowered again when that
     * request fails or returns nothing.
     */
    private int mPage = 1;
    /**
     * The same list instance is given to the item adapter, so setListData changes it in place and
     * then calls updateData instead of handing over a new list.
     */
    private List<VideoInfo> mVideoInfos = new ArrayList<>(10);

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        mFragment = fragment;
        getBaseAppDelegateSoftByFragment(fragment);
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new LinkedHashMap<String, IModel>();
        // The key must match the "MusicMore" lookup in loadData.
        iModelMap.put("MusicMore", iModels[0]);
        return iModelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // A new map and a new MainModel are built on every call, so each loadData works on a fresh
        // model.
        return loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_music_more;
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
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("大家都在看");
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
        ((HLYRecyclerView) get(R.id.recyclerView)).showProgress();
        ((HLYRecyclerView) get(R.id.recyclerView)).setRefreshListener(getBaseAppDelegateSoft(this));

        // Converts 8dp to pixels and puts that margin on all four sides of the inner RecyclerView.
        mSpace = (int) SystemUtils.convertDpToPixel(8.0f, getActivity());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView().getLayoutParams();
        layoutParams.setMargins(mSpace, mSpace, mSpace, mSpace);
        ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView().setLayoutParams(layoutParams);
    }

    @Override
    public void initListeners() {
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(com.alvanix.R.id.toolbar), 1, com.alvanix.R.id.toolbar);
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void initDatas() {
        // The adapter is backed by mVideoInfos, so rows show whatever that list holds when
        // updateData is called.
        BaseRecyclerAdapter<VideoInfo> allAdapter = new BaseRecyclerAdapter<VideoInfo>(getActivity(), mVideoInfos, R.layout.recycle_item_type4_item, ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView()) {
            @Override
            public void convert(BaseRecyclerHolder helper, final VideoInfo item, final int position, boolean isScrolling) {
                if (item != null) {
                    helper.setText(R.id.tv_name, item.getTitle());
                    ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (RoundImageView) helper.getView(R.id.iv_icon), R.drawable.ic_default3item);
                    helper.getView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is the one captured when the row was bound; appending
                            // later pages does not shift earlier positions, so the lookup stays
                            // valid until a refresh clears the list.
                            EventBusType.postEventBus("首页-大家都在看-item", mVideoInfos.get(position), EventBusType.EVENTBUS_MAIN_VIDEO);
                        }
                    });

                }
            }

            @Override
            public void initItemView(BaseRecyclerHolder helper) {
                super.initItemView(helper);
                // Zeroes the item's own margins so the spacing between cells comes only from the
                // grid decoration added below.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) helper.getView(R.id.ll_group).getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                helper.getView(R.id.ll_group).setLayoutParams(lp);
            }
        };
        allAdapter.setSetBackground(false);
        allAdapter.setHasOnClick(false);
        // Wraps the item adapter so a loading footer can be shown; updateData notifies this
        // wrapper rather than the inner adapter.
        recyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(allAdapter);
        ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView().setAdapter(recyclerViewAdapter);
        WrapContentGridLayoutManger layoutManager = new WrapContentGridLayoutManger(getActivity(), 3);
        // The span lookup gets the wrapping adapter and the span count of 3 so header and footer
        // positions can be sized apart from the item cells.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(((HLYRecyclerView) get(R.id.recyclerView)).getAdapter(), layoutManager.getSpanCount()));
        ((HLYRecyclerView) get(R.id.recyclerView)).setLayoutManager(layoutManager);

        mSpace = (int) SystemUtils.convertDpToPixel(8.0f, getActivity());
        // Horizontal and vertical gaps both use the same 8dp value as the outer margin, drawn in
        // white.
        GridSpacingItemDecoration divider2 = new GridSpacingItemDecoration.Builder(getActivity(), layoutManager.getSpanCount())
                .setH_spacing(mSpace)
                .setV_spacing(mSpace)
                .setDividerColor(Color.parseColor("#ffffff"))
                .build();
        ((HLYRecyclerView) get(R.id.recyclerView)).addItemDecoration(divider2);
        ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView().addOnScrollListener(mOnScrollListener);

        // The first load runs only after the adapter, layout and scroll listener are in place, so
        // the response has somewhere to go.
        onRefresh();
    }


    @Override
    public void handleMessage(Message message, BaseAppDelegate baseAppDelegate) {
        // The ids handled here are the same ones registered with onRxClickTime in initListeners.
        switch (message.what) {
            case com.alvanix.R.id.toolbar:
                try {
                    ((HLYRecyclerView) get(R.id.recyclerView)).scrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ibtn_toolbar_back:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes setListData replace the list instead of appending to it.
        mPage = 1;
        loadData();
    }

    HttpOnNextListener<ResponseBody> index_getIndexMore = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                // The body is read fully into a string once and parsed from that.
                String json = responseBody.string();
                setListData(json);
            } catch (Exception e) {
                e.printStackTrace();
                // Parse failures go through onError, so they get the same toast and page rollback
                // as network errors.
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String string, boolean isCache) {
            try {
                // Cached JSON follows the same parsing path as a fresh response.
                setListData(string);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }


        @Override
        public void onError(Throwable e) {
            super.onError(e);
            VideoMoreDelegete.this.showToastError(e);
            // On a failed load-more the footer goes back to Normal so scrolling can trigger
            // another try.
            if (mPage > 1) {
                RecyclerViewStateUtils.setFooterViewState(((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
            }
            // Rolls the page back so the failed page is requested again; for example a failure on
            // page 3 leaves mPage at 2 and the next scroll asks for 3 again, while a failure on
            // page 1 goes to 0 and is clamped back to 1.
            mPage--;
            if (mPage <= 0) {
                mPage = 1;
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            try {
                ((HLYRecyclerView) get(R.id.recyclerView)).setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 设置数据
     */
    private void setListData(String jsonData) throws Exception {
        // The item list and the status code are both read from the same JSON, and items are used
        // only when the code equals HostConstants.SUCCESS.
        List<VideoInfo> tempList = JsonUtils.parseJsonData2List(jsonData, VideoInfo.class);
        String code = JsonUtils.getCode(jsonData);
        if (HostConstants.SUCCESS.equals(code)) {
            if (mPage == 1) {
                if (tempList != null && tempList.size() > 0) {
                    // A non-empty first page turns load-more on and shows the footer in its
                    // HasMore state with a click listener that does nothing.
                    hasMore = true;
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.HasMore, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    if ((HLYRecyclerView) get(R.id.recyclerView) != null) {
                        ((HLYRecyclerView) get(R.id.recyclerView)).showRecycler();
                    }
                    // Clears and refills the shared list so earlier pages are dropped on refresh.
                    mVideoInfos.clear();
                    mVideoInfos.addAll(tempList);
                    updateData();
                } else {
                    // A successful but empty first page shows the empty view instead of the grid.
                    if ((HLYRecyclerView) get(R.id.recyclerView) != null) {
                        ((HLYRecyclerView) get(R.id.recyclerView)).showEmpty();
                    }
                }
            } else {
                if (tempList != null && tempList.size() > 0) {
                    // Later pages are appended to what is already shown, and the footer goes back
                    // to Normal for the next scroll.
                    mVideoInfos.addAll(tempList);
                    updateData();
                    RecyclerViewStateUtils.setFooterViewState(((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
                } else {
                    // An empty later page shows the server message, marks the end of the list and
                    // turns load-more off until the next refresh.
                    showToast(JsonUtils.getMsg(jsonData));
                    hasMore = false;
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                    // The page is rolled back because this page brought no items; for example an
                    // empty page 4 leaves mPage at 3.
                    mPage--;
                    if (mPage <= 0) {
                        mPage = 1;
                    }
                }
            }
        } else {
            // A non-success code shows the empty view on page 1; on later pages it ends the list
            // the same way an empty page does.
            if (mPage == 1) {
                if ((HLYRecyclerView) get(R.id.recyclerView) != null) {
                    ((HLYRecyclerView) get(R.id.recyclerView)).showEmpty();
                }
            } else {
                showToast(JsonUtils.getMsg(jsonData));
                RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                hasMore = false;
                mPage--;
                if (mPage <= 0) {
                    mPage = 1;
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Releases the list and the fragment reference before the base class tears down.
        if (mVideoInfos != null) {
            mVideoInfos.clear();
            mVideoInfos = null;
        }
        mFragment = null;
        super.onDestroy();
    }

    /**
     * 更新数据
     */
    private void updateData() {
        recyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Reused by every request and cleared first in loadData, so parameters from earlier pages do
     * not pile up.
     */
    List<String> reqStrings = new ArrayList<String>(10);

    /**
     * 获取数据
     */
    private void loadData() {

        reqStrings.clear();
        // For a second page the request carries page=2, page_size=50 and type=2.
        reqStrings.add("page=" + mPage);
        reqStrings.add("page_size=" + "50");
        reqStrings.add("type=" + "2");
        // The model is looked up by the "MusicMore" key, and the request is registered with
        // addSubscription.
        addSubscription(((MainModel) getiModelMap().get("MusicMore")).index_getIndexMore(getRxAppCompatActivity(), index_getIndexMore, reqStrings));
    }


    int mSpace;

    /**
     * Stays false until a non-empty first page arrives, and goes false again once a page comes
     * back empty or fails with a non-success code; while false, scrolling only shows the end
     * footer.
     */
    private boolean hasMore;

    /**
     * Handles load-more when the list is scrolled to its end.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // 设置正在加载状态
            RecyclerViewLoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView());
            // A request already in flight leaves the footer in Loading, so a second scroll event
            // does not start another one.
            if (state == RecyclerViewLoadingFooter.State.Loading) {
                return;
            }
            if (hasMore) {
                // Sets the footer to Loading before raising the page and sending the request;
                // setListData or onError then moves it out of Loading.
                RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.Loading, null);
                mPage++;
                loadData();
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), ((HLYRecyclerView) get(R.id.recyclerView)).getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
            }
        }
    };

    public HLYRecyclerView getHLYRecyclerView() {
        return (HLYRecyclerView) get(R.id.recyclerView);
    }

}
