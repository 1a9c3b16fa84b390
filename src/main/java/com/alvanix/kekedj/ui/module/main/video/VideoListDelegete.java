/*
 * Runs a two-column staggered video grid with rows of category tabs above it. onRefresh fetches
 * the category groups through MainModel, and index_getVideoCate picks a default tab per group,
 * draws the tab rows and turns each selection into a "cN=vv" string in reqParamsSelect. The
 * inherited list loading then fetches pages, and parseJsonToList fills mTempList. Clicking a tab
 * rebuilds those strings and reloads from page one. Clicking a video opens NewVideoDetailActivity
 * with the filters, the page number and that page's items as JSON. The grid is loaded only after
 * categories arrive, because loadData is first called once reqParamsSelect is non-empty.
 */
package com.alvanix.kekedj.ui.module.main.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jude.DisplayUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.alvanix.csdj.R;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.model.CateInfo;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.SearchCate;
import com.alvanix.kekedj.model.VideoInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.video.detail.NewVideoDetailActivity;
import com.alvanix.kekedj.ui.module.main.zhuanji.SpeedHourAdapter;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.VipUtils;
import com.alvanix.kekedj.views.StaggeredGridLayoutItemDecoration;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.utils.JsonUtils;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

/**
 * Also serves as the reload listener of the loading layout, so the retry button there runs the
 * full category fetch again.
 */
public class VideoListDelegete extends ListDelegate<VideoInfo> implements LoadingLayout.OnReloadListener {
    /**
     * Supplies the context for Glide image loads; set by setFragmentByDelegate and cleared in
     * onDestroy.
     */
    private Fragment mFragment;
    /**
     * Read from the "MenuInfo" extra; the shown code only stores it and clears it on destroy.
     */
    private MenuInfo mMenuInfo;
    /**
     * Category groups backing the tab rows; the group at index i is sent as parameter c(i+1).
     */
    List<SearchCate> cateInfos = new ArrayList<>(6);
    /**
     * Replaced wholesale by parseJsonToList rather than filled in place; the base class reads it
     * through getTempList.
     */
    List<VideoInfo> mTempList = new ArrayList<>(6);
    /**
     * The full list shown in the grid; item clicks cut it into 15-item pages to pass to the detail
     * screen.
     */
    List<VideoInfo> mDataList = new ArrayList<>(6);
    private int mLeftMargin;
    /**
     * Sent as the message code of the delayed empty message in onSUpportVisible.
     */
    private final int toolbarheight = 111111;
    /**
     * Reset to false by each category response and set by onError; onCompleted stops the refresh
     * spinner only when it is true.
     */
    private boolean isError;

    @Override
    public void setFragmentByDelegate(Fragment mFragment) {
        this.mFragment = mFragment;
        getBaseAppDelegateSoftByFragment(mFragment);
    }

    @Override
    public void setArgumentsByDelegate(Bundle bd) {
        super.setArgumentsByDelegate(bd);
        // Throws if bd is null; a missing key leaves mMenuInfo null.
        mMenuInfo = (MenuInfo) bd.getSerializable("MenuInfo");
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        // Insertion order is kept, and the "VideoList" key is what onRefresh looks up.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("VideoList", models[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Each call builds a new map and a new MainModel, so every onRefresh uses a fresh model
        // instance.
        return loadModelMap(
                new MainModel()
        );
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
        // The parsed list replaces the field, so mTempList points to a new object after each page.
        mTempList = JsonUtils.parseJsonData2List(jsonData, VideoInfo.class);
    }

    @Override
    public void setItemData(BaseRecyclerHolder holder, final VideoInfo item, final int position, boolean isScrolling) {
        // A null item skips binding entirely, so the holder keeps whatever it last showed.
        if (item != null) {
            try {
                holder.setText(R.id.tv_name, item.getTitle());
                // Adds the VIP tag to the title only when getIs_vip() is exactly 1.
                VipUtils.setTextVipTag("首页-视频", holder.getTextView(R.id.tv_name), item.getTitle(), item.getIs_vip() == 1);
                final ImageView imageView = (ImageView) holder.getView(R.id.iv_video_fengmian);

                // 设置点击监听器
                imageView.setOnClickListener(v -> {
                    // 事件埋点 - 视频列表项点击
                    EventPointUtils.Companion.postEvent("video_home_list_click",
                            Map.of("video_name", Objects.toString(item.getTitle(), ""), "video_sUrl", Objects.toString(item.getsUrl(), "")));
                    Intent intent = new Intent(getActivity(), NewVideoDetailActivity.class);
                    // Current category filters plus uid, with any "page" entry removed by
                    // getReqParams.
                    List<String> params = getReqParams();
                    ArrayList<String> paramsArrayList = new ArrayList<>(params);
                    intent.putStringArrayListExtra("KEY_CATE_INFO", paramsArrayList);
                    intent.putExtra("VideoInfo", item);
                    // position从0开始，每页15条
                    int currentPage = (position / 15) + 1;
                    intent.putExtra("KEY_PAGE_NUM", currentPage);

                    int fromIndex = (currentPage - 1) * 15; // 起始位置
                    int toIndex = fromIndex + 15; // 结束位置

                    // 安全地获取当前页的视频列表，避免越界异常
                    try {
                        // Clipping to the list size handles a short last page, e.g. 38 items gives
                        // subList(30, 38); if fromIndex is past the end, subList throws and the
                        // intent goes out without the list extra.
                        toIndex = Math.min(toIndex, mDataList.size());
                        String currentPageVideoList = GsonUtils.toJson(getDataList().subList(fromIndex, toIndex));
                        intent.putExtra("KEY_CURRENT_PAGE_VIDEO_INFO_LIST", currentPageVideoList);

                    } catch (Exception e) {
                        Log.e("要打印了哦", "Error while calculating current page video info list", e);
                    }

                    // The detail screen opens even when the page list could not be attached.
                    getActivity().startActivity(intent);
                });

                // 加载图片并在加载完成后调整高度
                Glide.with(mFragment.requireContext())
                        .load(item.getPhoto())
                        .asBitmap()
                        .fitCenter()
                        .into(new BitmapImageViewTarget(imageView) {
                            // Sizes the view from the bitmap itself, so each grid cell takes the
                            // image's aspect ratio instead of a fixed height.
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // 获取原始图片尺寸
                                int originalWidth = resource.getWidth();
                                int originalHeight = resource.getHeight();

                                // A zero-sized bitmap would make the height division fail, so it
                                // falls back to the placeholder drawable.
                                if (originalWidth > 0 && originalHeight > 0) {
                                    // 计算目标高度（保持宽高比）
                                    int targetWidth = imageView.getWidth();
                                    // Width is 0 before the view's first layout; posting the work
                                    // runs it after layout, when getWidth is known.
                                    if (targetWidth == 0) {
                                        // 如果ImageView还没有布局，使用post延迟处理
                                        imageView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                int actualWidth = imageView.getWidth();
                                                // If the width is still 0 after the post, neither
                                                // height nor bitmap is set and the view keeps its
                                                // previous content.
                                                if (actualWidth > 0) {
                                                    // Multiplying before dividing keeps integer
                                                    // precision: a 540 px wide view and a 720x1280
                                                    // bitmap give 540*1280/720 = 960.
                                                    int targetHeight = actualWidth * originalHeight / originalWidth;
                                                    // 修改ImageView高度
                                                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                                    params.height = targetHeight;
                                                    imageView.setLayoutParams(params);

                                                    // 设置图片
                                                    imageView.setImageBitmap(resource);
                                                }
                                            }
                                        });
                                    } else {
                                        // 直接计算目标高度
                                        int targetHeight = targetWidth * originalHeight / originalWidth;

                                        // 修改ImageView高度
                                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                        params.height = targetHeight;
                                        imageView.setLayoutParams(params);

                                        // 设置图片
                                        imageView.setImageBitmap(resource);
                                    }
                                } else {
                                    // 图片尺寸无效，使用默认占位图
                                    imageView.setImageResource(R.drawable.ic_default2item);
                                }
                            }
                        });

            } catch (Exception e) {
                // Any failure while binding is only printed, which can leave a row partly bound.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadData() {
        // Only the first page shows the progress dialog; later pages load without it.
        if (mPage == 1) isShowProgress = true;
        else isShowProgress = false;
        super.loadData();
    }

    @Override
    public List<String> getReqParams() {
        // Works on a copy so that removing the page entry does not change reqParamsSelect.
        List<String> listparams = new ArrayList<>(1);
        listparams.addAll(reqParamsSelect);
        Iterator<String> iterator = listparams.iterator();
        while (iterator.hasNext()) {
            String s = iterator.next();
            // Matches the key before "="; the break means only the first "page" entry is removed.
            if (s.split("=")[0].equals("page")) {
                iterator.remove();
                break;
            }
        }
        // Logged-out users are sent as uid=0; otherwise the stored user's uid is used.
        if(!PreferencesUtil.isLogin(getActivity(),false,"")){
            listparams.add("uid=" + 0);
        }else{
            listparams.add("uid=" + PreferencesUtil.getUser(getActivity()).getUid());
        }
        return listparams;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_menu_video;
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_video_list_grid;
    }

    @Override
    public boolean isHasTool() {
        return true;
    }

    @Override
    public String initToolbarTitleText() {
        return "";
    }

    @Override
    public String getProgressMsg() {
        return "加载中......";
    }

    @Override
    public boolean backEnable() {
        return false;
    }

    @Override
    public void initViews() {
        // Top padding of the status bar height keeps the loading layout's content below the status
        // bar.
        super.initViews();
        get(R.id.lodinglayout).setPadding(0, BarUtils.getStatusBarHeight(),0,0);
        ((RecyclerView)get(R.id.rv_biaoqian)).setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // The button jumps the grid back to its first item and hides itself while the user scrolls
        // down.
        FloatingActionButton fab = (FloatingActionButton) get(R.id.fabToTop);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHLYRecyclerView().scrollToPosition(0);
            }
        });
        getHLYRecyclerView().getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    fab.hide(); // 向下滑动隐藏
                } else if (dy < 0) {
                    fab.show(); // 向上滑动显示
                }
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ((LoadingLayout) get(R.id.lodinglayout)).setOnReloadListener(this);
        // The list's load callback runs a full refresh, so the categories are fetched again as
        // well.
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void initHttpSettings() {
        // The list request is not started here; index_getVideoCate calls loadData once category
        // parameters exist.
        isStartRequest = false;
        isShowProgress = true;
        // With caching on, index_getVideoCate can also receive cached JSON through onCacheNext.
        isCache = true;
        isCancel = true;
    }

    @Override
    public void beforeSetAdapter() {

    }

    @Override
    public void afterSetAdapter() {
        // Puts a 5dp gap between cells of the two-column grid.
        getHLYRecyclerView().addItemDecoration(new StaggeredGridLayoutItemDecoration(DensityUtil.dp2px(5), 0));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        getHLYRecyclerView().setLayoutManager(layoutManager);
        /**解决item横向移动问题*/
        getHLYRecyclerView().getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((StaggeredGridLayoutManager) Objects.requireNonNull(getHLYRecyclerView().getRecyclerView().getLayoutManager())).invalidateSpanAssignments();
            }
        });
    }

    @Override
    public void initLayoutManager() {

    }

    @Override
    public void onRefresh() {
        // Resets paging and fetches categories again; index_getVideoCate then restores the default
        // tabs, so a refresh drops the user's tab choices.
        mPage = 1;
        addSubscription(((MainModel) getiModelMap().get("VideoList")).v2_getVideoCate(getRxAppCompatActivity(), index_getVideoCate));
    }
    @Override
    public void onDestroy() {
        // Drops the lists, category state, fragment and category listener before the base
        // teardown, so nothing here should run after this.
        mDataList = null;
        mTempList = null;
        if (cateInfos != null) {
            cateInfos.clear();
            cateInfos = null;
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
        index_getVideoCate = null;
        super.onDestroy();
    }
    /**
     * Defaults: the group named "类型" selects its entry named "热门视频", and every other group selects
     * its first entry. If group 2 has vv "x" first, it adds "c3=x". A non-"类型" group with an empty
     * list throws here, and the listener turns that into onError.
     */
    private void index_getVideoCate(String cacheJsonData) throws Exception {
        final List<SearchCate> cate = JsonUtils.parseJsonData2List(cacheJsonData, SearchCate.class);
        // A null parse leaves the previous tabs and parameters untouched.
        if (cate == null)
            return;
        if (cateInfos == null)
            cateInfos = new ArrayList<>(6);
        cateInfos.clear();
        // Old filters are cleared before the defaults are rebuilt, so they never mix with a new
        // category set.
        reqParamsSelect.clear();
        if (cate != null && cate.size() > 0) {
            for (int i = 0; i < cate.size(); i++) {
                if (cate.get(i).getName().equals("类型")) {
                    // If "类型" has no "热门视频" entry, that group sends no parameter and no tab in it
                    // is selected.
                    for (CateInfo ci : cate.get(i).getList()) {
                        if (ci.getName().equals("热门视频")) {
                            ci.setSelected(true);
                            reqParamsSelect.add("c" + (i + 1) + "=" + ci.getVv());
                        }
                    }
                } else {
                    cate.get(i).getList().get(0).setSelected(true);
                    reqParamsSelect.add("c" + (i + 1) + "=" + cate.get(i).getList().get(0).getVv());
                }
                cateInfos.add(new SearchCate(cate.get(i).getName(), cate.get(i).getList()));
            }
        }
        // With no groups, an empty adapter clears the old tab rows and the method returns without
        // loading the grid or leaving the loading state.
        if (cateInfos.size() <= 0) {
            try {
                ((RecyclerView)get(R.id.rv_biaoqian)).setAdapter(new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
                    @Override
                    public void convert(BaseRecyclerHolder groupHolder, SearchCate groupItem, int groupPosition, boolean isScrolling) {

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
            return;
        }
        // 23dp horizontal and 5dp vertical padding; the 5dp value is also used as each tab's side
        // margin.
        final int paddingLeftRight = DisplayUtils.dip2px(getActivity(), 23), paddingTopBottom = DisplayUtils.dip2px(getActivity(), 5);
        BaseRecyclerAdapter groupAdapter = new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
            @Override
            public void convert(BaseRecyclerHolder groupHolder, final SearchCate groupItem, final int groupPosition, final boolean isScrolling) {
                groupHolder.setText(R.id.tv_name, groupItem.getGroupName());
                // The "类型" group is shown without its heading; other groups show their name.
                groupHolder.getView(R.id.tv_name).setVisibility(groupItem.getGroupName().equals("类型") ? View.GONE : View.VISIBLE);
                RecyclerView recyclerView = (RecyclerView) groupHolder.getView(com.alvanix.R.id.recycler_view);
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                SpeedHourAdapter<CateInfo> adapter = new SpeedHourAdapter<CateInfo>(getActivity(),
                        groupItem.getList()) {
                    @Override
                    public int getItemLayoutId() {
                        return R.layout.item_search_tab;
                    }

                    @Override
                    public void convert(final int position, final BaseRecyclerHolder holder, CateInfo item) {
                        holder.setText(R.id.tv_tab, item.getName());
                        final RadioButton radioButton = (RadioButton) holder.getView(R.id.tv_tab);
                        ((ViewGroup.MarginLayoutParams) radioButton.getLayoutParams()).leftMargin = paddingTopBottom;//隔开item
                        ((ViewGroup.MarginLayoutParams) radioButton.getLayoutParams()).rightMargin = paddingTopBottom;//隔开item
                        // Only the first tab of "类型" has no left padding, so it lines up with the
                        // row edge.
                        if (!groupItem.getGroupName().equals("类型") || position != 0)
                            radioButton.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
                        else
                            radioButton.setPadding(0, paddingTopBottom, paddingLeftRight, paddingTopBottom);

                        // "类型" tabs show the selection through size and weight (16sp bold white or
                        // 14sp normal gray); other groups change only the color and use a
                        // background drawable.
                        if (groupItem.getGroupName().equals("类型")) {
                            if (item.isSelected()) {
                                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);// 设置大小
                                radioButton.setTypeface(null, Typeface.BOLD);// 0普通，1加粗
                                radioButton.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.alvanix.R.color.white));
                            } else {
                                radioButton.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_a3a4a6));
                                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);// 设置大小
                                radioButton.setTypeface(null, Typeface.NORMAL);// 0普通，1加粗
                            }
                        } else {
                            if (item.isSelected())
                                radioButton.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.alvanix.R.color.white));
                            else
                                radioButton.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_a3a4a6));
                            radioButton.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.radio_dance_music_light));
                        }
                        radioButton.setChecked(item.isSelected());
                        radioButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads the selection from cateInfos by position, not from the
                                // captured item, so the check sees the current state.
                                try {
                                    //判断是否需要重复请求 当前已选中，不用请求
                                    if (cateInfos.get(groupPosition).getList().get(position).isSelected())
                                        return;
                                    
                                    // 事件埋点 - 视频分类标签点击
                                    EventPointUtils.Companion.postEvent("video_home_tab_click",
                                            Map.of("tab_name", Objects.toString(cateInfos.get(groupPosition).getItems().get(position).getName(), ""),
                                                    "tab_vv", Objects.toString(cateInfos.get(groupPosition).getItems().get(position).getVv(), "")));
                                    
                                    // Resetting to page 1 makes loadData show progress and fetch
                                    // the first page of the new filter.
                                    mPage = 1;
                                    for (CateInfo ci : cateInfos.get(groupPosition).getList()) {
                                        ci.setSelected(false);
                                    }
                                    cateInfos.get(groupPosition).getList().get(position).setSelected(true);
                                    // Refreshes only this group's tab adapter, since this code
                                    // runs inside the inner SpeedHourAdapter.
                                    notifyDataSetChanged();
                                    reqParamsSelect.clear();
                                    // Rebuilds every parameter by group order: groups [类型, 地区]
                                    // with selected vv a and b give ["c1=a", "c2=b"], the same
                                    // numbering as index_getVideoCate.
                                    int index = 1;
                                    for (SearchCate sc : cateInfos) {
                                        for (CateInfo ci : sc.getList()) {
                                            if (ci.isSelected())
                                                reqParamsSelect.add("c" + index + "=" + ci.getVv());
                                        }
                                        index++;
                                    }
                                    loadData();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                };

                // A new inner adapter is made on every group bind, built from that group's current
                // list.
                recyclerView.setAdapter(adapter);
            }
        };
        groupAdapter.setHasOnClick(false);
        ((RecyclerView)get(R.id.rv_biaoqian)).setAdapter(groupAdapter);
        ((LoadingLayout) get(R.id.lodinglayout)).showContent();
        // The grid is loaded only when at least one filter exists; setRefreshing(false) then ends
        // the pull-to-refresh spinner.
        if (reqParamsSelect != null && reqParamsSelect.size() > 0) {
            loadData();
            getHLYRecyclerView().setRefreshing(false);
        }
    }

    /**
     * Current filters as "cN=vv" strings, rebuilt by index_getVideoCate and by tab clicks and read
     * by getReqParams.
     */
    List<String> reqParamsSelect = new ArrayList<>(10);

    @Override
    public void onReload(View v) {
        // Retrying from the error view repeats the full category-then-list sequence.
        onRefresh();
    }

    /**
     * Network and cached category responses go through the same parser; any parse failure goes to
     * onError.
     */
    HttpOnNextListener<ResponseBody> index_getVideoCate = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                isError = false;
                // Reads the whole body as a string before parsing.
                String jsonData = responseBody.string();
                index_getVideoCate(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String cacheJsonData, boolean isFromCache) {
            try {
                isError = false;
                index_getVideoCate(cacheJsonData);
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
            ApiException ae = ExceptionEngine.handleException(e, "");
            // Codes 1003 and 1002 show the no-network view, 1001 and 1004 show the error view, and
            // any other code shows the empty view.
            if ((ae.code == 1003) || (ae.code == 1002)) {
                if ((LoadingLayout) get(R.id.lodinglayout) != null)
                    ((LoadingLayout) get(R.id.lodinglayout)).showNoNetwork();
            } else if ((ae.code == 1001) || (ae.code == 1004)) {
                if ((LoadingLayout) get(R.id.lodinglayout) != null)
                    ((LoadingLayout) get(R.id.lodinglayout)).showError();
            } else {
                if ((LoadingLayout) get(R.id.lodinglayout) != null)
                    ((LoadingLayout) get(R.id.lodinglayout)).showEmpty();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            try {
                // After success loadData takes over the refresh state, so the spinner is stopped
                // here only after an error.
                if (isError)
                    getHLYRecyclerView().setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    @Override
    public void handleMessage(Message msg, BaseAppDelegate baseAppDelegate) {
    }
    public void onSUpportVisible() {
        // Sends the message after 1000 ms; handleMessage in this class does nothing with it.
        getMyHandler().sendEmptyMessageDelayed(toolbarheight, 1000);
    }
    @Override
    public String addAc() {
        return "video_index";
    }
}
