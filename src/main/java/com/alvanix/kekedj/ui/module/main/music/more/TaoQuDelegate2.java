/*
 * Shows the dance-music category screen: it requests every music category from the server, turns
 * the reply into rows and lets a tap on any entry open a list screen. The request is sent from
 * initDatas (at widget setup and on pull-to-refresh), and the reply arrives in onSuccess, onFailed
 * and onFinished. onSuccess rebuilds the shared mDataList that the outer adapter shows. The first
 * row is shown as a three-column image grid; every other row is shown as a group of text tags.
 * Both kinds of item route through itemClick, which logs an event and starts TabTwoActivity.
 */
package com.alvanix.kekedj.ui.module.main.music.more;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jacksen.taggroup.ITag;
import com.jacksen.taggroup.ITagBean;
import com.jacksen.taggroup.OnTagClickListener;
import com.jacksen.taggroup.SuperTagGroup;
import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.lnyp.recyclerview.HeaderSpanSizeLookup;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.csdj.databinding.FragmentTabMusicStockBinding;
import com.alvanix.kekedj.eventbus.HttpEvent;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.MusicCate;
import com.alvanix.kekedj.model.MusicCateItem;
import com.alvanix.kekedj.model.MusicParse;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.delegate.HttpBaseDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.EventPointUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.utils.StartModleUtils;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.ui.RoundImageView;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Delegate of TaoQuFragment: owns the view binding and list state, and is its own
 * SwipeRefreshLayout listener so a pull re-sends the category request.
 */
public class TaoQuDelegate2 extends HttpBaseDelegate implements
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built lazily on the first non-empty reply over mDataList; later replies only notify it.
     */
    private BaseRecyclerAdapter<MusicCate> mRecyclerAdapter;
    /**
     * Rows in display order: the featured "cates" row first, then one "types" row per server
     * entry.
     */
    private List<MusicCate> mDataList = new ArrayList<>();
    private FragmentTabMusicStockBinding mViewBinding;

    @Override
    public ViewDataBinding create(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {
        // The cast holds only because getRootLayoutId names fragment_tab_music_stock.
        // initListeners and the response callbacks dereference this field, so it must be set
        // before they run.
        mViewBinding = (FragmentTabMusicStockBinding) super.create(inflater, container, savedInstanceState);
        return mViewBinding;
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        // A LinkedHashMap keeps insertion order. The caller must pass at least one model, or
        // models[0] throws.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("ZhiMingDJ", models[0]);
        return map;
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
        setToolbar();
        initDatas();
    }

    /**
     * Each toolbar view is null-checked so that layouts lacking it are skipped. The back button is
     * reused with a scan icon, and both buttons are tinted white with SRC_IN so the icon keeps its
     * shape but takes the tint colour.
     */
    protected void setToolbar() {
        if (get(R.id.ibtn_toolbar_back) != null) {
            get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
            ((ImageButton) get(R.id.ibtn_toolbar_back)).setImageResource(R.mipmap.icon_menu_scan);
            ((ImageButton) get(R.id.ibtn_toolbar_back)).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }
        if (get(R.id.ibtn_toolbar_menu) != null) {
            get(R.id.ibtn_toolbar_menu).setVisibility(View.VISIBLE);
            ((ImageButton) get(R.id.ibtn_toolbar_menu)).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }
        if (get(R.id.ibtn_toolbar_menu2) != null) {
            get(R.id.ibtn_toolbar_menu2).setVisibility(View.GONE);
        }

        if (get(R.id.status_bar) != null) {
            get(R.id.status_bar).setVisibility(View.VISIBLE);
            ((View) get(R.id.status_bar)).getLayoutParams().height = SystemUtils.getStatusHeight(getActivity());
        }
        // Sets the toolbar group to 7% of the second entry of the screen size, truncated; for
        // example, 1920 gives 1920 × 0.07 = 134.4, so 134 px.
        if (get(R.id.status_bar) != null) {
            int[] widthHeight = CommonUtils.getScreenSize(getActivity());
            (get(R.id.toolbar_group)).getLayoutParams().height =
                    (int) (widthHeight[1] * 0.07);
        }
        getTextView(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("舞曲");
        initToolbarListeners();
    }

    /**
     * Registers both toolbar buttons through onRxClickTime with their own view ids; no handling
     * for these ids appears in this class.
     */
    protected void initToolbarListeners() {
        if (get(R.id.ibtn_toolbar_menu) != null) {
            onRxClickTime(get(R.id.ibtn_toolbar_menu),1, R.id.ibtn_toolbar_menu);
        }
        if (get(R.id.ibtn_toolbar_back) != null) {
            onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        }
    }



    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mViewBinding.swiperefresh.setOnRefreshListener(this);
        if (get(com.alvanix.R.id.toolbar) != null) {
            onRxClickTime(get(com.alvanix.R.id.toolbar), 1, com.alvanix.R.id.toolbar);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initDatas() {
        super.initDatas();
        post(this, null, 2001, HostConstants.BASE_URL_API + "music_AllCates", null, null);
    }

    @Override
    public void onHttpStart(Object obj) {
        super.onHttpStart(obj);
    }

    /**
     * 请求返回的数据
     */
    @Override
    public void onSuccess(HttpEvent response) throws Exception {
        super.onSuccess(response);
        // A null response is ignored, and any exception in parsing or binding is only printed. The
        // refresh spinner is still stopped by onFinished.
        if (response != null) {
            try {
                String content = response.data.toString();
                if (HostConstants.SUCCESS.equals(JsonUtils.getCode(content))) {
                    // Cleared before parsing, so a reply that yields no rows ends with an empty
                    // list rather than stale rows.
                    mDataList.clear();
                    MusicParse musicParse = (MusicParse) JsonUtils.parseJsonData2Obj(content,MusicParse.class);
                    List<MusicCate> cates2 = new ArrayList<>();
                    if (musicParse != null){
                        if (musicParse.getCate() != null){
                            // The single featured category becomes row 0, tagged "cates" so
                            // convert draws it as an image grid.
                            MusicCate cate = new MusicCate();
                            cate.setType("cates");
                            cate.setKk(musicParse.getCate().getKk());
                            cate.setName(musicParse.getCate().getName());
                            cate.setList(musicParse.getCate().getList());
                            cates2.add(cate);
                        }
                        if (musicParse.getTypes() != null){
                            List<MusicParse.CateDTO> types = musicParse.getTypes();
                            // Each entry of types becomes one "types" row in server order; for
                            // example, one cate plus three types gives four rows: the grid first,
                            // then three tag groups.
                            for (MusicParse.CateDTO cateDTO : types){
                                MusicCate cate = new MusicCate();
                                cate.setType("types");
                                cate.setKk(cateDTO.getKk());
                                cate.setName(cateDTO.getName());
                                cate.setList(cateDTO.getList());
                                cates2.add(cate);
                            }

                        }
                    }
                    // The adapter is created only once. Later successful replies only call
                    // notifyDataSetChanged on the existing adapter.
                    if (cates2.size() > 0) {
                        mDataList.addAll(cates2);
                        if (mRecyclerAdapter == null) {
                            mRecyclerAdapter = new BaseRecyclerAdapter<MusicCate>(getActivity(),
                                    mDataList, R.layout.item_music_cate, mViewBinding.recyclerview) {

                                @Override
                                public void convert(BaseRecyclerHolder holder, MusicCate messageInfo, final int position, boolean isScrolling) {
                                    if (messageInfo != null) {
                                        // Every row built in onSuccess has its type set, so
                                        // getType is not null here.
                                        if (messageInfo.getType().equals("cates")){
                                            holder.setText(R.id.tv_type, "精选分类");

                                            try {
                                                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
                                                holder.getView(R.id.tag_group_hot).setVisibility(View.GONE);
                                                holder.getView(R.id.recyclerView).setVisibility(View.VISIBLE);
                                                // The featured row uses a three-column grid inside
                                                // the outer list item.
                                                WrapContentGridLayoutManger manger = new WrapContentGridLayoutManger
                                                        (getActivity(), 3);
                                                manger.setSpanSizeLookup(new HeaderSpanSizeLookup(recyclerView.getAdapter(), manger.getSpanCount()));
                                                ((RecyclerView) holder.getView(R.id.recyclerView)).setLayoutManager(manger);

                                                // Item views are recycled, so the spacing decoration
                                                // is added only when none exists; adding it on every
                                                // bind would stack the spacing each time.
                                                if (recyclerView.getItemDecorationCount() <= 0) {
                                                    // Uses 8 dp as both the horizontal and the vertical
                                                    // gap. The divider colour has zero alpha, so only
                                                    // the gap shows.
                                                    int h_v_spacing = (int) SystemUtils.convertDpToPixel(8, getActivity());
                                                    GridSpacingItemDecoration rvSpacing = new GridSpacingItemDecoration
                                                            .Builder(getActivity(), manger.getSpanCount())
                                                            .setH_spacing(h_v_spacing)
                                                            .setV_spacing(h_v_spacing)
                                                            .setDividerColor(Color.parseColor("#00000000"))
                                                            .build();
                                                    recyclerView.addItemDecoration(rvSpacing);
                                                }
                                                recyclerView.setHasFixedSize(true);
                                                // A fresh inner adapter over this category's items
                                                // is set on each bind of the row.
                                                recyclerView.setAdapter(new BaseRecyclerAdapter<MusicCateItem>(getActivity(),
                                                        messageInfo.getList(), R.layout.item_music_cate_item, (RecyclerView) holder.getView(R.id.recyclerView)) {
                                                    @Override
                                                    public void convert(BaseRecyclerHolder holder, final MusicCateItem messageInfo,
                                                                        int position, boolean isScrolling) {
                                                        if (holder != null) {
                                                            ((RoundImageView)holder.getView(R.id.iv_icon)).setRectAdius(10);
                                                            // A tap on the image, not on the whole cell, opens
                                                            // the category.
                                                            holder.getView(R.id.iv_icon).setOnClickListener(view -> {
                                                                        itemClick(messageInfo);
                                                            });
                                                            holder.setText(R.id.tv_name, messageInfo.getName());
                                                            ImageLoaderUtils.setNormal(getActivity(), messageInfo.getPhoto(), (ImageView) holder.getView(R.id.iv_icon), R.drawable.ic_default3item, 15);
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }else {
                                            // Non-featured rows show the category name plus a
                                            // suffix, hide the grid and show the tag group.
                                            holder.setText(R.id.tv_type, messageInfo.getName() + "分类");
                                            holder.getView(R.id.tag_group_hot).setVisibility(View.VISIBLE);
                                            holder.getView(R.id.recyclerView).setVisibility(View.GONE);
                                            setAdapterItem(holder, messageInfo, position);
                                        }
                                    }
                                }
                            };
                            WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
                            mRecyclerAdapter.setSetBackground(false);
                            mViewBinding.recyclerview.setLayoutManager(manager);
                            mViewBinding.recyclerview.setAdapter(mRecyclerAdapter);
                        } else {
                            mRecyclerAdapter.notifyDataSetChanged();
                        }
                    }else {
                        mDataList.clear();
                        if (mRecyclerAdapter != null) {
                            mRecyclerAdapter.notifyDataSetChanged();
                        }
                        showToast("没有数据");
                    }
                    // The listener is set again after every non-empty reply. It forwards to
                    // onListItemClick, which does nothing, so whole-row taps have no effect.
                    if (mRecyclerAdapter != null && mDataList.size() > 0) {

                        mRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView parent, View v, int position) {

                                onListItemClick(parent, v, position);
                            }
                        });
                    }
                } else {
                    // A non-success code shows the server message and empties the list, so old
                    // rows do not stay visible.
                    showToast(JsonUtils.getMsg(content));
                    mDataList.clear();
                    if (mRecyclerAdapter != null) {
                        mRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills a recycled tag group with one tag per item, in list order. Tag index i therefore maps
     * to getList().get(i) in the click handler.
     */
    private void setAdapterItem(BaseRecyclerHolder holder, MusicCate messageInfo, int position) {
        SuperTagGroup tagGroup = (SuperTagGroup) holder.getView(R.id.tag_group_hot);
        // The group view is reused across binds, so old tags are removed before new ones are
        // appended; otherwise tags would pile up.
        if (tagGroup.getChildCount() > 0) {
            tagGroup.removeAllViews();
        }
        ITagBean.Builder builder = new ITagBean.Builder();
        for (MusicCateItem item : messageInfo.getList()) {
            tagGroup.appendTag(builder
                    .setTag(item.getName())
                    .create());
        }
        tagGroup.setUnCheck(true);

        tagGroup.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public boolean onTagClick(int position, ITag tag) {
                // An index with no matching item throws, and the exception is only printed. The
                // method returns true whatever happens.
                try {
                    itemClick(messageInfo.getList().get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onSelected(SparseArray<View> selectedTagMap) {

            }
        });
    }

    /**
     * Shared tap path for grid images and tags: it logs the tap and then opens TabTwoActivity.
     */
    private void itemClick(MusicCateItem musicCateItem) {
        // Map.of rejects null values, so a null name or kk is sent as an empty string.
        EventPointUtils.Companion.postEvent("dance_music_filter_tab_click", Map.of("tab_name", musicCateItem.getName() == null ? "" : musicCateItem.getName(), "tab_kk", musicCateItem.getKk() == null ? "" : musicCateItem.getKk()));
        // Packs kk, name and vv into the MenuInfo sent to the next screen.
        MenuInfo menuInfo = new MenuInfo(musicCateItem.getKk(),musicCateItem.getName(),musicCateItem.getVv());
        Bundle bundle = new Bundle();
        bundle.putSerializable("MenuInfo", menuInfo);
        // The MenuInfo is nested: the receiver must read the "bundle" extra first, then "MenuInfo"
        // inside it.
        getActivity().startActivity(new Intent(getActivity(), TabTwoActivity.class).putExtra("bundle", bundle));
    }

    public void onListItemClick(RecyclerView l, View v, int position) {
    }

    /**
     * 请求数据错误
     */
    @Override
    public void onFailed(HttpEvent event) {
        super.onFailed(event);
        // Shows the failure data as a toast, then hides the load dialog and stops the spinner, as
        // onFinished does, so both paths leave the refresh spinner stopped.
        showToast(event.data.toString());
        dismissLoadDialog("1");
        mViewBinding.swiperefresh.setRefreshing(false);
    }

    /**
     * 请求结束
     */
    @Override
    public void onFinished() {
        super.onFinished();
        dismissLoadDialog("1");
        mViewBinding.swiperefresh.setRefreshing(false);
    }

    /**
     * 接收其他线程传递过来的消息
     */
    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        // No message codes are handled here; every message goes only to the base class.
        super.handleMessage(msg, activity);
        switch (msg.what) {
            default:
                break;
        }
    }

    /**
     * ListView adapter whose row count is the count argument, not the list size. getView indexes
     * musicCateItemList by position, so count must not exceed that size.
     */
    private class VideoGridViewAdapter extends BaseAdapter {
        private Context context;
        private int count;
        private List<MusicCateItem> musicCateItemList;
        private int viewId;

        public VideoGridViewAdapter(Context context, int count, List<MusicCateItem> musicCateItemList, int viewId) {
            this.context = context;
            this.count = count;
            this.musicCateItemList = musicCateItemList;
            this.viewId = viewId;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                VideoGridViewAdapter.ViewHolder holder;
                // Standard holder pattern: a new view is inflated only when there is nothing to
                // recycle, and its holder is kept in the view tag so later binds skip
                // findViewById.
                if (convertView == null) {
                    convertView = View.inflate(context, viewId, null);
                    holder = new VideoGridViewAdapter.ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (VideoGridViewAdapter.ViewHolder) convertView.getTag();
                }
                holder.tv_name.setText(musicCateItemList.get(position).getName());
                ImageLoaderUtils.setNormal(context, musicCateItemList.get(position).getPhoto(), holder.iv_icon, R.drawable.ic_default3item, 16);
                holder.iv_icon.setOnClickListener(view -> {
                    // A tap on the icon only shows the item name as a toast.
                    ToastUtils.show(musicCateItemList.get(position).getName() + "");
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        class ViewHolder {
            protected RoundImageView iv_icon;
            protected TextView tv_name;

            public ViewHolder(View convertView) {
                iv_icon = convertView.findViewById(R.id.iv_icon);
                tv_name = convertView.findViewById(R.id.tv_name);
                // Rounds the icon corners once, when the holder is created.
                iv_icon.setRectAdius(10);
            }
        }
    }

    /**
     * Builds a MenuInfo with "1" in the first slot, the title second and uid third. The order
     * differs from itemClick, which passes kk, name and vv.
     */
    private void start(String uid, String title) {
        MenuInfo menuInfo = new MenuInfo("1",title,uid);
        StartModleUtils.TabStockListFragment((SupportFragment) getFragmentByDelegate(), menuInfo);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        initDatas();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_tab_music_stock;
    }
}
