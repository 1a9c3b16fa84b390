/*
 * Shows a paged three-column grid of TopicInfo covers with pull-to-refresh and load-more on
 * scroll. loadData sends the page number in mPage to MainModel.index_getIndexMore, and the
 * index_getIndexMore callback hands the JSON to setListData. There, page 1 replaces mTopicInfos
 * and later pages append to it. mPage and hasMore are shared between the scroll listener, the
 * callback and onRefresh: a request first moves mPage forward, and a failed or empty page moves it
 * back. Toolbar clicks come back as messages keyed by view id and are handled in handleMessage.
 */
package com.alvanix.kekedj.ui.module.main.zhuanji.more;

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
import com.alvanix.kekedj.model.TopicInfo;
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

public class ZhuanJiMoreDelegete extends KeKeAppDelegate
        implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Used as the owner for image loads in the grid; cleared in onDestroy.
     */
    private Fragment mFragment;
    /**
     * Set true by any non-empty page and false by an empty or failed later page; onLoadNextPage
     * reads it to decide between requesting and showing the end footer.
     */
    private boolean hasMore;
    /**
     * 1-based page to request. onRefresh resets it to 1, the scroll listener raises it before each
     * next-page request, and a failed or empty later page lowers it again, never below 1.
     */
    private int mPage = 1;
    /**
     * Wraps the grid adapter so a loading footer can be attached; updateData notifies this
     * wrapper, not the inner adapter.
     */
    private HeaderAndFooterRecyclerViewAdapter recyclerViewAdapter;

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        mFragment = fragment;
        getBaseAppDelegateSoftByFragment(fragment);
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... mModels) {
        // The single model is stored under "MusicMore", the key loadData looks up.
        HashMap<String, IModel> iModels = new LinkedHashMap<>();
        iModels.put("MusicMore", mModels[0]);
        return iModels;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new MainModel and map on each call, so each loadData goes through a fresh
        // model.
        return  loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_music_more;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Views and listeners are set up before initDatas, because initDatas attaches the adapter
        // and fires the first request.
        initViews();
        initListeners();
        initDatas();
    }

    @Override
    public void initViews() {
        get(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("喜欢的专辑");
        get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);


        //设置显示进度条
        getHLYRecyclerView().showProgress();

        getHLYRecyclerView().setRefreshListener(getBaseAppDelegateSoft(this));
        // 8dp margin around the list; initDatas later reuses this field for the 12dp item spacing.
        mSpace = (int) SystemUtils.convertDpToPixel(8,getActivity());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getHLYRecyclerView().getRecyclerView().getLayoutParams();
        layoutParams.setMargins(mSpace, mSpace, mSpace, mSpace);// (left, top,right, bottom)
        getHLYRecyclerView().getRecyclerView().setLayoutParams(layoutParams);
    }


    @Override
    public void initListeners() {
        // Clicks are delivered to handleMessage with the view id as the message code.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        onRxClickTime(get(com.alvanix.R.id.toolbar),1,com.alvanix.R.id.toolbar);
        // A click on the list's load view restarts from page 1.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }
    /** 间距(像素) */
    int mSpace ;
    /**
     * Backing list for the grid; setListData clears or appends to it and then calls updateData.
     */
    List<TopicInfo> mTopicInfos = new ArrayList<TopicInfo>(10);
    @Override
    public void initDatas() {
        BaseRecyclerAdapter<TopicInfo> adapter = new BaseRecyclerAdapter<TopicInfo>(getActivity(),
                mTopicInfos, R.layout.item_horizontal_post,
                getHLYRecyclerView().getRecyclerView()) {
            @Override
            public void convert(BaseRecyclerHolder holder, TopicInfo item,final int position, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.tv_name,item.getTitle());
                    ImageLoaderUtils.setNormal(mFragment, item.getPhoto(),(RoundImageView) holder.getView(R.id.iv_zhuanji), R.drawable.ic_default3item);
                    //点击事件
                    holder.getView(R.id.iv_zhuanji).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Looks up the item by the position captured at bind time and posts it
                            // on the event bus.
                            EventBusType.postEventBus("首页喜欢的专辑-item", mTopicInfos.get(position), EventBusType.EVENTBUS_MAIN_TOPIC);
                        }
                    });
                }

            }
            @Override
            public void initItemView(BaseRecyclerHolder holder) {
                super.initItemView(holder);
                // Cover margins are zeroed so that only the grid decoration sets the spacing
                // between cells.
                ViewGroup.MarginLayoutParams  layoutParams= (ViewGroup.MarginLayoutParams) holder.getView(R.id.iv_zhuanji).getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);// (left, top,right, bottom)
                holder.getView(R.id.iv_zhuanji).setLayoutParams(layoutParams);
            }
        };
        adapter.setSetBackground(false);
        adapter.setHasOnClick(false);
        recyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        getHLYRecyclerView().getRecyclerView().setAdapter(recyclerViewAdapter);
        final WrapContentGridLayoutManger manger = new WrapContentGridLayoutManger(getActivity(), 3);
        /** 处理标题头和脚的，占几列 */
        manger.setSpanSizeLookup(new HeaderSpanSizeLookup(getHLYRecyclerView().getAdapter(), manger.getSpanCount()));
        getHLYRecyclerView().setLayoutManager(manger);

        // 分割线

        mSpace = (int) SystemUtils.convertDpToPixel(12,getActivity());
        GridSpacingItemDecoration build2 = new GridSpacingItemDecoration.Builder(getActivity(), manger.getSpanCount())
                .setH_spacing(mSpace)
                .setV_spacing(mSpace)
                .setDividerColor(Color.parseColor("#ffffff"))
                .build();
        getHLYRecyclerView().addItemDecoration(build2);
        // Drives paging: reaching the end of the list calls onLoadNextPage.
        getHLYRecyclerView().getRecyclerView().addOnScrollListener(mOnScrollListener);

        // First load of page 1.
        onRefresh();
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        // Cases match the ids registered in initListeners.
        switch (msg.what) {
            case R.id.ibtn_toolbar_back:
                getActivity().onBackPressed();
                break;
            case com.alvanix.R.id.toolbar:
                try {
                    // A tap on the toolbar scrolls back to the top; any failure is only printed.
                    getHLYRecyclerView().scrollToPosition(0);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes setListData replace the list instead of appending.
        mPage =1;
        loadData();
    }

    /**
     * Callback for both network and cached responses. A parse failure is routed to onError so the
     * page rollback still applies.
     */
    HttpOnNextListener<ResponseBody> index_getIndexMore = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody ss, boolean isGzip) {
            try {
                // The body is read as a string once, then parsed.
                String s = ss.string();
                setListData(s);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String s, boolean isGzip) {
            try {
                setListData(s);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            // The footer is reset only for later pages, since page 1 never sets it to Loading.
            if (mPage > 1) {
                RecyclerViewStateUtils.setFooterViewState(getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
            }
            // Rolls back the page that failed, e.g. a failed request for page 3 leaves mPage at 2
            // so the next scroll asks for page 3 again; a failed page 1 drops to 0 and is clamped
            // back to 1.
            mPage--;
            if (mPage<=0){
                mPage = 1;
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();

            try {
                // Stops the pull-to-refresh spinner after each request finishes.
                getHLYRecyclerView().setRefreshing(false);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    List<String> reqStrings = new ArrayList<>(10);

    /**
     * Page 1 with data replaces the list and shows the HasMore footer, and page 1 with no data or
     * a non-success code shows the empty view. A later page with data appends and resets the
     * footer to Normal. A later page that is empty or not successful shows the server message and
     * the end footer, clears hasMore and rolls mPage back.
     */
    private void setListData(String s) throws Exception {
        List<TopicInfo> packRows = JsonUtils.parseJsonData2List(s,TopicInfo.class);
        String code = JsonUtils.getCode(s);
        if (HostConstants.SUCCESS.equals(code)) {
            if (mPage ==1) {
                if (packRows != null && packRows.size() > 0 ) {
                    hasMore =true;
                    RecyclerViewStateUtils.setFooterViewState(getActivity(),getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.HasMore, new View.OnClickListener(){
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    if (getHLYRecyclerView() != null) {
                        getHLYRecyclerView().showRecycler();
                    }
                    // Clearing before adding keeps a refresh from stacking old and new rows.
                    mTopicInfos.clear();
                    mTopicInfos.addAll(packRows);
                    updateData();
                } else {
                    if (getHLYRecyclerView() != null) {
                        getHLYRecyclerView().showEmpty();
                    }
                }
            } else {
                if (packRows != null && packRows.size() > 0) {
                    hasMore =true;
                    mTopicInfos.addAll(packRows);
                    updateData();
                    RecyclerViewStateUtils.setFooterViewState(getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.Normal);
                } else {
                    showToast(JsonUtils.getMsg(s));
                    RecyclerViewStateUtils.setFooterViewState(getActivity(),getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                    hasMore =false;
                    // E.g. page 4 comes back empty: mPage returns to 3 and hasMore turns false, so
                    // the next scroll shows the end footer without sending a request.
                    mPage--;
                    if (mPage <= 0) {
                        mPage = 1;
                    }
                }
            }
        } else {
            if (mPage ==1){
                if (getHLYRecyclerView() != null) {
                    getHLYRecyclerView().showEmpty();
                }
            }  else {
                showToast(JsonUtils.getMsg(s));
                RecyclerViewStateUtils.setFooterViewState(getActivity(),getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
                hasMore =false;
                mPage--;
                if (mPage <=0){
                    mPage = 1;
                }
            }

        }
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            RecyclerViewLoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(getHLYRecyclerView().getRecyclerView());
            // The footer is set to Loading before each next-page request, so this stops a second
            // request while one is in flight.
            if (state == RecyclerViewLoadingFooter.State.Loading) {

                return;
            }

            if (hasMore) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.Loading, null);
                mPage++;
                loadData();
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), getHLYRecyclerView().getRecyclerView(), RecyclerViewLoadingFooter.State.TheEnd, null);
            }
        }
    };

    @Override
    public void onDestroy() {
        if (mTopicInfos !=null){
            mTopicInfos.clear();
        }
        // The list and fragment references are dropped before the base teardown runs.
        mTopicInfos =null;
        mFragment =null;
        super.onDestroy();
    }
    private void loadData() {
        // reqStrings is a reused field, so it is cleared first; each parameter is a "key=value"
        // string, and every page asks for 50 rows.
        reqStrings.clear();
        reqStrings.add("page="+mPage);
        reqStrings.add("page_size=50");
        reqStrings.add("type=2");
        addSubscription(((MainModel)getiModelMap().get("MusicMore"))
                .index_getIndexMore(getRxAppCompatActivity(), index_getIndexMore,reqStrings));
    }

    private void updateData() {
        // Notifies the wrapper so positions include the footer.
        recyclerViewAdapter.notifyDataSetChanged();
    }

    public HLYRecyclerView getHLYRecyclerView() {
        // Casts the view with id recyclerView on every call; nothing caches it.
        return (HLYRecyclerView) get(R.id.recyclerView);
    }
}
