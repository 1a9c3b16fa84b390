/*
 * Shows a paged list of UPanInfo entries filtered by rows of category tabs. A refresh first
 * fetches the category groups through the MainModel stored under "UPanList". The response, from
 * the network or from cache, is parsed into cateInfos. The first entry of each group is marked
 * selected and becomes a "cN=value" filter in reqParamsSelect, and the tab rows are drawn before
 * loadData requests the list. The inherited list code then calls getReqParams, parseJsonToList and
 * setItemData to fill and render mTmepList and mZhuanJis, and tapping a tab rebuilds the filters
 * and reloads from page one.
 */
package com.alvanix.kekedj.ui.module.main.upan;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.DisplayUtils;
import com.alvanix.csdj.R;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.model.CateInfo;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.SearchCate;
import com.alvanix.kekedj.model.UPanInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.upan.detail.UPanDetailActivity;
import com.alvanix.kekedj.ui.module.main.zhuanji.SpeedHourAdapter;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.utils.JsonUtils;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class UPanListDelegete extends ListDelegate<UPanInfo> implements LoadingLayout.OnReloadListener {

    /**
     * Read from the fragment arguments under "MenuInfo"; only its content is used, as the toolbar
     * title text.
     */
    private MenuInfo mMenuInfo;
    /**
     * Set to false when a category response arrives and to true in onError; onCompleted reads it
     * to decide whether to stop the refresh spinner.
     */
    private boolean isError;
    private Fragment mFragment;

    /**
     * Rows handed to the list base class as its data list, with mTmepList holding the page just
     * parsed; onDestroy nulls both, so nothing may touch them afterwards.
     */
    List<UPanInfo> mZhuanJis = new ArrayList<>(300);
    List<UPanInfo> mTmepList = new ArrayList<>(300);
    /**
     * Holds one "cN=value" entry per category group, where N is the group's 1-based position;
     * getReqParams copies it for every list request.
     */
    List<String> reqParamsSelect = new ArrayList<>(10);

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        this.mFragment = fragment;

        getBaseAppDelegateSoftByFragment(fragment);
    }
    @Override
    public void setArgumentsByDelegate(Bundle bundle) {
        super.setArgumentsByDelegate(bundle);
        // The key must match the one UPanListFragment.newInstance writes into the arguments.
        mMenuInfo = (MenuInfo) bundle.getSerializable("MenuInfo");
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // A LinkedHashMap keeps insertion order; only one entry is registered, so onRefresh finds
        // the model under "UPanList" as iModels[0].
        HashMap<String, IModel> loadModelMap = new LinkedHashMap();
        loadModelMap.put("UPanList", iModels[0]);
        return loadModelMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Creates a new MainModel on every call, and onRefresh calls this each time, so each
        // refresh uses a fresh model.
        return loadModelMap(new MainModel());
    }

    @Override
    public List<UPanInfo> getTempList() {
        return mTmepList;
    }

    @Override
    public List<UPanInfo> getDataList() {
        return mZhuanJis;
    }

    @Override
    public void clearTempList() {
        mTmepList.clear();
    }

    @Override
    public void parseJsonToList(String jsonString) throws Exception {
        // Replaces the temp list with a new list instead of filling the old one, so callers must
        // fetch getTempList again after parsing.
        mTmepList = JsonUtils.parseJsonData2List(jsonString, UPanInfo.class);
    }

    @Override
    public void setItemData(BaseRecyclerHolder holder, final UPanInfo mModel, int position, boolean isScrolling) {
        // All fields are set inside one try; an exception from any setter stops the rest of the
        // row from being bound and is only printed.
        if (mModel != null) {
            try {
                if (!TextUtils.isEmpty(mModel.getTitle())) {
                    // Spaces are stripped from the title; an empty or null title skips the call
                    // and leaves whatever text the reused holder already shows.
                    holder.setText(R.id.tv_gequ, mModel.getTitle().replace(" ", ""));
                }
                holder.setText(R.id.tv_listener, mModel.getSize());
                holder.setText(R.id.tv_love, mModel.getMusic_num()+mModel.getVideo_num()+"首");
                holder.setText(R.id.tv_name, "创建 By " + mModel.getNickname());

                // The cover image opens the same detail screen as a tap on the whole row in
                // onListItemClick.
                holder.getView(R.id.iv_gequ).setOnClickListener((View view) -> {
                    try {
                        startUPanDetail(mModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                ImageLoaderUtils.setNormal(mFragment, mModel.getPhoto(), (ImageView) holder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
                ImageLoaderUtils.setNormal(mFragment, mModel.getAvatar(),
                        (ImageView) holder.getView(R.id.iv_user_logo), R.drawable.ic_default4item);
                holder.getView(R.id.iv_gequ).setClickable(true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        try {
            // A position past the end of the list throws IndexOutOfBoundsException, which the
            // catch only prints.
            if (mZhuanJis != null && mZhuanJis.get(position) != null) {
                startUPanDetail(mZhuanJis.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startUPanDetail(UPanInfo zhuanJi) {
        UPanDetailActivity.start(getActivity(), zhuanJi);
    }

    @Override
    public String addAc() {
        return "upan_index";
    }

    @Override
    public int getRootLayoutId() {

        return R.layout.activity_menu_zhuanji;
    }

    @Override
    public String initToolbarTitleText() {

        // Hides the shared toolbar and returns an empty title; initViews sets the text of
        // tv_toolbar_title on its own.
        if (get(com.alvanix.R.id.toolbar) != null) {
            get(com.alvanix.R.id.toolbar).setVisibility(View.GONE);
        }
        return "";
    }

    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
        getBaseRecyclerAdapter().setSetBackground(false);
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate mBaseAppDelegate) {
        switch (msg.what) {
            // Only the message code equal to the back button id acts; every other code is ignored.
            case R.id.ibtn_toolbar_back:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutItemId() {

        return R.layout.item_upan;
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {
    }

    @Override
    public void loadData() {
        // Only the first page shows the progress display. For example, mPage 1 shows it and mPage
        // 2 does not.
        if (mPage == 1) {
            isShowProgress = true;
        } else {
            isShowProgress = false;
        }
        super.loadData();
    }

    @Override
    public String getProgressMsg() {
        return "加载中......";
    }
    /**
     * 获取接口参数
     */
    @Override
    public List<String> getReqParams() {
        // Works on a copy, so removing "page" never changes reqParamsSelect. For example,
        // ["c1=a","c2=b"] is returned unchanged.
        List<String> reqParams = new ArrayList<>(1);

        reqParams.addAll(reqParamsSelect);

        // The break right after remove is needed, because continuing a for-each loop after
        // removing from its list throws ConcurrentModificationException.
        for (String param : reqParams) {
            String[] s = param.split("=");
            if (s[0].equals("page")) {
                reqParams.remove(param);
                break;
            }
        }

        return reqParams;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (mMenuInfo != null && !TextUtils.isEmpty(mMenuInfo.getContent())) {
            if (getTextView(R.id.tv_toolbar_title) != null) {
                getTextView(R.id.tv_toolbar_title).setText(mMenuInfo.getContent());
            }
        }
        ((RecyclerView) get(R.id.rv_biaoqian)).setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ((LoadingLayout) get(R.id.lodinglayout)).setOnReloadListener(this);
        // The refresh listener and the load listener both go through onRefresh, which reloads the
        // categories and then page one, not just the list.
        getHLYRecyclerView().setRefreshListener(this);
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void initHttpSettings() {
        isStartRequest = false;
        isShowProgress = true;
        isCache = true;
        isCancel = true;
    }

    @Override
    public void onRefresh() {
        // The page is reset before the category request, so the loadData that follows the response
        // starts at page one.
        mPage = 1;
        addSubscription(((MainModel)getiModelMap().get("UPanList")).upan_getCates(getRxAppCompatActivity(), index_getZhuanJiCate));
    }

    @Override
    public void onReload(View v) {
        onRefresh();
    }

    @Override
    public void onDestroy() {

        // Lists are cleared and nulled and the listener dropped before super.onDestroy; after this
        // no category response or tab click may run here, since the lists they use are null.
        if (cateInfos != null) {
            cateInfos.clear();
            cateInfos = null;
        }
        if (mZhuanJis != null) {
            mZhuanJis.clear();
            mZhuanJis = null;
        }

        if (mTmepList != null) {
            mTmepList.clear();
            mTmepList = null;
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

        if (index_getZhuanJiCate != null) {
            index_getZhuanJiCate = null;
        }

        super.onDestroy();
    }

    /**
     * Category groups now on screen; the tab click handlers index into it by group and item
     * position, so it must match what the adapter shows.
     */
    List<SearchCate> cateInfos = new ArrayList<>(6);
    private void index_getZhuanJiCate(String response) throws Exception {
        List<SearchCate> localCateInfos = JsonUtils.parseJsonData2List(response, SearchCate.class);
        // A null parse result leaves the previous tabs, filters and screen state untouched.
        if (localCateInfos == null) {
            return;
        }
        if (cateInfos == null) {
            cateInfos = new ArrayList<>(6);
        }
        cateInfos.clear();

        // Filters are rebuilt from scratch on every response, so stale selections from a previous
        // load never remain.
        reqParamsSelect.clear();

        if (localCateInfos != null && localCateInfos.size() > 0) {
            for (int i = 0; i < localCateInfos.size(); i++) {
                // Every group needs at least one entry, because get(0) on an empty list throws,
                // and the listener's catch then routes the exception to onError.
                localCateInfos.get(i).getList().get(0).setSelected(true);//默认选中第一个
                SearchCate temp = new SearchCate(localCateInfos.get(i).getName(), localCateInfos.get(i).getList());
                cateInfos.add(temp);
                // For example, groups whose first entries have vv "x" and "y" give ["c1=x",
                // "c2=y"].
                reqParamsSelect.add("c" + (i + 1) + "=" + localCateInfos.get(i).getList().get(0).getVv());
            }
        }
        // With no groups, an empty adapter replaces the old tabs, the empty view is shown, and no
        // list request is made.
        if (cateInfos.size() <= 0) {
            try{
                ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
                    @Override
                    public void convert(BaseRecyclerHolder groupHolder, SearchCate groupItem, final int groupPosition, boolean isScrolling) {
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            ((LoadingLayout) get(R.id.lodinglayout)).showEmpty();
            return;
        }
        // The dp values are converted to pixels once per response and captured by the tab
        // adapters: 23 for horizontal padding, and 5 for vertical padding and for both side
        // margins.
        int paddingH = DisplayUtils.dip2px(getActivity(), 23);
        final int paddingV = DisplayUtils.dip2px(getActivity(), 5);
        BaseRecyclerAdapter<SearchCate> adapter = new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
            @Override
            public void convert(final BaseRecyclerHolder groupHolder, final SearchCate groupItem, final int groupPosition, boolean isScrolling) {
                groupHolder.setText(R.id.tv_name, groupItem.getGroupName());

                // The group named "场景" is shown with the label "语种" instead.
                if ("场景".equals(groupItem.getGroupName())) {
                    groupHolder.setText(R.id.tv_name, "语种");
                }

                RecyclerView view = (RecyclerView) groupHolder.getView(com.alvanix.R.id.recycler_view);
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                view.setLayoutManager(manager);
                // Each group gets its own horizontal row of tabs, built again every time the group
                // row binds.
                view.setAdapter(new SpeedHourAdapter<CateInfo>(getActivity(), groupItem.getList()) {
                    @Override
                    public int getItemLayoutId() {
                        return R.layout.item_search_tab;
                    }

                    @Override
                    public void convert(final int position, final BaseRecyclerHolder holder, final CateInfo item) {
                        holder.setText(R.id.tv_tab, item.getName());

                        ((ViewGroup.MarginLayoutParams) holder.getView(R.id.tv_tab).getLayoutParams()).leftMargin = paddingV;
                        ((ViewGroup.MarginLayoutParams) holder.getView(R.id.tv_tab).getLayoutParams()).rightMargin = paddingV;
                        holder.getView(R.id.tv_tab).setPadding(paddingH, paddingV, paddingH, paddingV);
                        // Selected tabs get white text and a checked state, and the others get the
                        // hint colour; both are set on every bind because holders are reused.
                        if (item.isSelected()) {
                            ((RadioButton) holder.getView(R.id.tv_tab)).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.alvanix.R.color.white));
                        } else {
                            ((RadioButton) holder.getView(R.id.tv_tab)).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.alvanix.R.color.app_theme_text_hint));
                        }
                        ((RadioButton) holder.getView(R.id.tv_tab)).setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.radio_dance_music_light));
                        ((RadioButton) holder.getView(R.id.tv_tab)).setChecked(item.isSelected());
                        ((RadioButton) holder.getView(R.id.tv_tab)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap on the tab that is already selected returns at once, so no
                                // duplicate request is sent.
                                if (cateInfos.get(groupPosition).getList().get(position).isSelected()) {
                                    return;
                                }
                                mPage = 1;
                                for (CateInfo temp : cateInfos.get(groupPosition).getList()) {
                                    temp.setSelected(false);
                                }
                                cateInfos.get(groupPosition).getList().get(position).setSelected(true);
                                // This is the tab adapter's own notify, so only this group's row
                                // of tabs is redrawn.
                                notifyDataSetChanged();
                                reqParamsSelect.clear();
                                // i counts groups, not selected items, so each filter keeps its
                                // group's number; with one selected tab per group, the result
                                // matches the list built on load.
                                int i = 0;
                                for (SearchCate cateInfo : cateInfos) {
                                    for (CateInfo temp : cateInfo.getList()) {
                                        if (temp.isSelected()) {
                                            reqParamsSelect.add("c" + (i + 1) + "=" + temp.getVv());
                                        }
                                    }
                                    i++;
                                }
                                // Reloads from page one with the new filters.
                                loadData();
                            }
                        });
                    }
                }

                );
            }
        };
        adapter.setHasOnClick(false);
        ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(adapter);
        ((LoadingLayout) get(R.id.lodinglayout)).showContent();
        if (reqParamsSelect != null && reqParamsSelect.size() > 0) {
            loadData();
        }
    }
    /**
     * 获取所有分类信息
     */
    HttpOnNextListener<ResponseBody> index_getZhuanJiCate = new HttpOnNextListener<ResponseBody>() {

        // onNext and onCacheNext share the same parse, and a parse failure is reported through
        // onError in the same way as a request failure.
        @Override
        public void onNext(ResponseBody o, boolean isCache) {
            try {
                isError = false;
                index_getZhuanJiCate(o.string());
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }

        @Override
        public void onCacheNext(String response, boolean isEmpty) {
            try {
                isError = false;
                index_getZhuanJiCate(response);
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

            ApiException apiException = ExceptionEngine.handleException(e, "");
            // The ApiException code picks the screen: 1002 and 1003 show the no-network view, 1001
            // and 1004 the error view, and any other code the empty view.
            if (apiException.code == 1003 || apiException.code == 1002) {
                if (((LoadingLayout) get(R.id.lodinglayout)) != null) {
                    ((LoadingLayout) get(R.id.lodinglayout)).showNoNetwork();
                }
            } else if (apiException.code == 1001 || apiException.code == 1004) {
                if (((LoadingLayout) get(R.id.lodinglayout)) != null) {
                    ((LoadingLayout) get(R.id.lodinglayout)).showError();
                }
            } else {
                if (((LoadingLayout) get(R.id.lodinglayout)) != null) {
                    ((LoadingLayout) get(R.id.lodinglayout)).showEmpty();
                }
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            try {
                // The refresh spinner is stopped here only after an error.
                if (isError) {
                    getHLYRecyclerView().setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
