/*
 * Shows a paged list of DJ profiles under rows of category filters, as a delegate bound to a
 * fragment. A refresh first fetches the filter groups through MainModel.v2_getDjCate.
 * dj_getSearchArea parses them, preselects the first option of each group, and writes one
 * "cN=value" entry per group into reqParamsSelect. It then binds the filter rows to rv_biaoqian
 * and calls loadData, and getReqParams hands those entries to the list request. Tapping a filter
 * option rebuilds the entries and reloads from page 1. Toolbar buttons post their view id to
 * handleMessage: scan asks for the camera, the menu button opens search, and tapping the toolbar
 * scrolls to the top.
 */
package com.alvanix.kekedj.ui.module.main.dj;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.zxing.activity.CaptureActivity;
import com.alvanix.csdj.R;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.model.CateInfo;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.model.SearchCate;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.search.SearchActivity;
import com.alvanix.kekedj.ui.module.main.zhuanji.SpeedHourAdapter;
import com.alvanix.kekedj.ui.module.user.DJPageActivity2;
import com.alvanix.kekedj.utils.AppDialogUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentLinearLayoutManager;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.SystemUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 类描述：DJ
 */
public class ZhiMingDJDelegete extends ListDelegate<DJInfo> implements LoadingLayout.OnReloadListener {
    /**
     * Read from the "isPading" argument, false when absent; when true, initToolbarTitleText sizes
     * and fills the custom toolbar and status bar.
     */
    private boolean isPading;
    /**
     * Taken from the "MenuInfo" argument and null when absent; initViews uses its content as the
     * toolbar title only when it is present.
     */
    private MenuInfo mMenuInfo;
    /**
     * 城市分类
     */
    List<SearchCate> cateInfos = new ArrayList<>(6);
    /**
     * 请求城市参数
     */
    List<String> reqParamsSelect = new ArrayList<>(10);
    /**
     * Cleared at the start of each network or cache delivery of the category data and set in
     * onError, so onCompleted stops the refresh spinner only after a failure.
     */
    private boolean isError;
    /**
     * Backing list returned by getDataList; onListItemClick indexes into it, and onDestroy clears
     * it and sets it to null.
     */
    private List<DJInfo> mDataList = new ArrayList<>(10);
    /**
     * Holds the most recently parsed page; parseJsonToList replaces the whole list rather than
     * filling it, and clearTempList empties it.
     */
    private List<DJInfo> mTempList = new ArrayList<>(10);

    @Override
    public void setFragmentByDelegate(Fragment fragmentByDelegate) {
        super.setFragmentByDelegate(fragmentByDelegate);
        this.getBaseAppDelegateSoftByFragment(fragmentByDelegate);
    }

    @Override
    public void setArgumentsByDelegate(Bundle arguments) {
        super.setArgumentsByDelegate(arguments);
        // arguments must be non-null here; a missing "MenuInfo" key leaves mMenuInfo null.
        mMenuInfo = (MenuInfo) arguments.getSerializable("MenuInfo");
        isPading = (boolean) arguments.getBoolean("isPading");
    }

    @Override
    public String addAc() {
        // Action name handed to the base list delegate for the DJ list request, as distinct from
        // the category request made in onRefresh.
        return "v2_djList";
    }

    @Override
    public String getProgressMsg() {
        return "加载中...";
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_menu_zhimingdj;
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_zhimingdj;
    }

    @Override
    public boolean isHasTool() {
        return false;
    }

    @Override
    public boolean backEnable() {
        return false;
    }

    @Override
    public String initToolbarTitleText() {
        // The toolbar is set up as a side effect of asking for the title; the returned title stays
        // empty, while setToolbar writes "DJ" into the title view directly.
        if (isPading) {
            setToolbarHeight();
            setToolbar();
        }
        return "";
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> modelHashMap = new LinkedHashMap<>();
        // onRefresh looks up exactly this key and casts the value to MainModel, so the key and the
        // model type must stay in step.
        modelHashMap.put("ZhiMingDJ", models[0]);
        return modelHashMap;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Builds a new map and a new MainModel on every call, so each onRefresh uses a fresh model
        // instance.
        return loadModelMap(new MainModel());
    }

    @Override
    public List<DJInfo> getTempList() {
        return mTempList;
    }

    @Override
    public List<DJInfo> getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }

    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
        getBaseRecyclerAdapter().setSetBackground(false);
    }

    @Override
    public void parseJsonToList(String jsonData) throws Exception {
        // Assigns a new list from JsonUtils, so references to the previous temp list do not see
        // the new page.
        mTempList = JsonUtils.parseJsonData2List(jsonData, DJInfo.class);
    }

    @Override
    public void setItemData(BaseRecyclerHolder baseRecyclerHolder, DJInfo djInfo, int position, boolean isScrol) {
        if (djInfo != null) {
            ImageLoaderUtils.setNormal2(getFragmentByDelegate(),
                    djInfo.getPhoto(), (ImageView) baseRecyclerHolder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
            // The builder is a shared field, so it is emptied first; otherwise each row's stats
            // line would be appended to the previous row's text.
            stringBuilder.delete(0, stringBuilder.length());
            baseRecyclerHolder.setText(R.id.tv_gequ, djInfo.getName());
            // An empty hits value is shown as "0", giving " 人气：0 | 作品：…"; the work count is the
            // expression getMusicCount() + getVideo_num().
            baseRecyclerHolder.setText(R.id.tv_name, stringBuilder.append(" 人气：").append(TextUtils.isEmpty(djInfo.getHits()) ? "0" : djInfo.getHits()).append(" | 作品：").append((djInfo.getMusicCount() + djInfo.getVideo_num())).append(" | 粉丝：").append(djInfo.getAllowMe()).toString());
            // The badge is shown when getIsDj() is anything other than 1 and hidden when it equals
            // 1, so an item passed through onListItemClick (which sets it to 1) loses its badge on
            // its next bind.
            if (djInfo.getIsDj() != 1) {
                baseRecyclerHolder.setImageResource(R.id.iv_renzheng, R.mipmap.dj_renzheng);
                baseRecyclerHolder.getView(R.id.iv_renzheng).setVisibility(View.VISIBLE);
            } else {
                baseRecyclerHolder.getView(R.id.iv_renzheng).setVisibility(View.GONE);
            }
            // Sex code 1 shows the male icon and 2 the female icon; any other value hides the
            // icon.
            if (djInfo.getSex() == 1) {
                //男
                baseRecyclerHolder.setImageResource(R.id.iv_sex, R.mipmap.icon_dj_sex_nan);
                baseRecyclerHolder.getView(R.id.iv_sex).setVisibility(View.VISIBLE);
            } else if (djInfo.getSex() == 2) {
                //女
                baseRecyclerHolder.setImageResource(R.id.iv_sex, R.mipmap.icon_dj_sex_nv);
                baseRecyclerHolder.getView(R.id.iv_sex).setVisibility(View.VISIBLE);
            } else {
                //未知
                baseRecyclerHolder.getView(R.id.iv_sex).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onListItemClick(RecyclerView recyclerView, View view, int position) {
        // A stale or out-of-range position from the click callback is ignored instead of throwing.
        if (getDataList() == null || position < 0 || position >= getDataList().size())
            return;
        DJInfo djInfo = getDataList().get(position);
        if (djInfo == null) {
            showToast("DJ信息为空！");
            return;
        }
        // The flag is changed before the id is checked, so an item rejected as an invalid user is
        // still modified.
        djInfo.setIsDj(1);
        // Ids that are empty or "0" never open the DJ page.
        if ("0".equals(djInfo.getId()) || TextUtils.isEmpty(djInfo.getId())) {
            showToast("无效用户！");
            return;
        }
        DJPageActivity2.startDJPage(getActivity(), djInfo);
    }

    /**
     * 设置Toolbar
     */
    protected void setToolbar() {
        // The back button is reused as the scan button, and each toolbar view is null-checked
        // before it is styled.
        if (get(R.id.ibtn_toolbar_back) != null) {
            get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
            ((ImageButton) get(R.id.ibtn_toolbar_back)).setImageResource(R.mipmap.icon_menu_scan);
            ((ImageButton) get(R.id.ibtn_toolbar_back)).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white), PorterDuff.Mode.SRC_IN);
        }
        if (get(R.id.ibtn_toolbar_menu) != null) {
            get(R.id.ibtn_toolbar_menu).setVisibility(View.VISIBLE);
            ((ImageButton) get(R.id.ibtn_toolbar_menu)).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white), PorterDuff.Mode.SRC_IN);
        }
        if (get(R.id.ibtn_toolbar_menu2) != null) {
            get(R.id.ibtn_toolbar_menu2).setVisibility(View.GONE);
        }
        if (get(R.id.status_bar) != null) {
            get(R.id.status_bar).setVisibility(View.VISIBLE);
            get(R.id.status_bar).getLayoutParams().height = SystemUtils.getStatusHeight(getActivity());
        }
        // The toolbar group height is 7% of the second value from getScreenSize, truncated; for
        // example, 1920 * 0.07 = 134.4 gives 134.
        if (get(R.id.status_bar) != null) {
            get(R.id.toolbar_group).getLayoutParams().height = (int) (CommonUtils.getScreenSize(getActivity())[1] * 0.07);
        }
        getTextView(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("DJ");
        // The listeners are attached only after the buttons have been made visible and styled.
        initToolbarListeners();
    }

    /**
     * Each button posts its own view id as the message code; handleMessage branches on that id,
     * and the 1 passed here is the same for both.
     */
    protected void initToolbarListeners() {
        if (get(R.id.ibtn_toolbar_menu) != null) {
            onRxClickTime(get(R.id.ibtn_toolbar_menu), 1, R.id.ibtn_toolbar_menu);
        }
        if (get(R.id.ibtn_toolbar_back) != null) {
            onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        }
    }

    @Override
    public void loadData() {
        // The progress dialog appears only for the first page, so later pages, which load while
        // scrolling, load without it.
        if (mPage == 1) {
            isShowProgress = true;
        } else {
            isShowProgress = false;
        }
        super.loadData();
    }

    /**
     * Copies the current filter entries and drops the first one whose key before "=" is "page".
     * For example, ["c1=x","page=2"] becomes ["c1=x"], while ["c1=x","c2=y"] passes unchanged.
     */
    @Override
    public List<String> getReqParams() {
        // A copy is used, so removing "page" never alters reqParamsSelect, which the filter taps
        // rebuild.
        List<String> reqParams = new ArrayList<>(1);
        reqParams.addAll(reqParamsSelect);
        for (Iterator<String> params = reqParams.iterator(); params.hasNext(); ) {
            if (params.next().split("=")[0].equals("page")) {
                params.remove();
                break;
            }
        }
        return reqParams;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Overrides the toolbar title with the menu entry's content when both are present.
        if (mMenuInfo != null && getTextView(R.id.tv_toolbar_title) != null) {
            getTextView(R.id.tv_toolbar_title).setText(mMenuInfo.getContent());
        }
        ((RecyclerView) get(R.id.rv_biaoqian)).setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ((LoadingLayout) get(R.id.lodinglayout)).setOnReloadListener(this);
        // A tap on the toolbar posts the toolbar id, which handleMessage turns into a scroll to
        // the top.
        if (get(com.alvanix.R.id.toolbar) != null) {
            onRxClickTime(get(com.alvanix.R.id.toolbar), 1, com.alvanix.R.id.toolbar);
        }
        // The list's load trigger calls onRefresh, so it refetches the categories (and then the
        // list) rather than only the list.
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
    public void addItemDivider() {
        // Dividers are drawn only when the default night mode is exactly MODE_NIGHT_NO; the night
        // and follow-system modes get none.
        this.isDivider = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO;
        super.addItemDivider();
    }

    @Override
    public void handleMessage(Message message, BaseAppDelegate activity) {
        int what = message.what;
        // When the camera is not yet granted, a permission dialog is shown and kept in
        // alertDialog, so the permission callback can dismiss or replace it.
        if (what == R.id.ibtn_toolbar_back) {
            //扫一扫
            if (!AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), 2, false)};
            }
            // Request code 101 must match the checks in capturepermissionListener, or both of its
            // callbacks ignore the result.
            AndPermission.with(getFragmentByDelegate()).requestCode(101).permission(Manifest.permission.CAMERA).callback(capturepermissionListener).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                    AppDialogUtils.rationaleDialog(getFragmentByDelegate().getActivity(), rationale, 2);
                }
            }).start();
        } else if (what == R.id.ibtn_toolbar_menu) {
            // The menu button opens SearchActivity.
            getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
        } else if (what == com.alvanix.R.id.toolbar) {
            try {
                // The scroll is wrapped in a try block, so any exception it throws is printed and
                // does not propagate.
                getHLYRecyclerView().scrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the category request; both the network and cached deliveries go through
     * dj_getSearchArea, and any parse or binding exception is routed to onError.
     */
    HttpOnNextListener<ResponseBody> dj_getSearchArea = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isCache) {
            try {
                isError = false;
                // The body is read once into a string before parsing.
                String data = responseBody.string();
                dj_getSearchArea(data);
            } catch (Exception e) {
                e.printStackTrace();
                this.onError(e);
            }
        }

        @Override
        public void onCacheNext(String string, boolean isCache) {
            try {
                isError = false;
                dj_getSearchArea(string);
            } catch (Exception e) {
                e.printStackTrace();
                this.onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
            isError = true;
            // Error codes pick the LoadingLayout state: 1002 or 1003 shows no-network, 1001 or
            // 1004 shows error, and any other code shows empty.
            ApiException exception = ExceptionEngine.handleException(e, "");
            if (exception.code == 1003 || exception.code == 1002) {
                if ((LoadingLayout) get(R.id.lodinglayout) != null) {
                    ((LoadingLayout) get(R.id.lodinglayout)).showNoNetwork();
                }
            } else if (exception.code == 1001 || exception.code == 1004) {
                if ((LoadingLayout) get(R.id.lodinglayout) != null) {
                    ((LoadingLayout) get(R.id.lodinglayout)).showError();
                }
            } else {
                if ((LoadingLayout) get(R.id.lodinglayout) != null) {
                    ((LoadingLayout) get(R.id.lodinglayout)).showEmpty();
                }
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            try {
                // On success, the spinner is stopped in dj_getSearchArea after the list load
                // starts, so here it is stopped only after an error.
                if (isError) {
                    getHLYRecyclerView().setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onRefresh() {
        // Resets to page 1 and refetches the categories; the list itself reloads only after they
        // arrive, in dj_getSearchArea.
        mPage = 1;
        addSubscription(((MainModel) getiModelMap().get("ZhiMingDJ")).v2_getDjCate(getRxAppCompatActivity(), dj_getSearchArea));
    }

    @Override
    public void onReload(View v) {
        // The retry button on the loading layout runs the same path as a refresh.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        // Empties the shared lists and sets the lists, the menu info and the category listener to
        // null before the base class tears down.
        if (cateInfos != null) {
            cateInfos.clear();
            cateInfos = null;
        }
        if (mDataList != null) {
            mDataList.clear();
            mDataList = null;
        }
        if (mTempList != null) {
            mTempList.clear();
            mTempList = null;
        }
        if (reqParamsSelect != null) {
            reqParamsSelect.clear();
            reqParamsSelect = null;
        }
        if (mMenuInfo != null) {
            mMenuInfo = null;
        }
        dj_getSearchArea = null;
        super.onDestroy();
    }

    /**
     * 解析分类数据，设置分类标签并加载列表
     */
    private void dj_getSearchArea(String responseBody) throws Exception {
        // A null parse result shows the content view and returns before the filters are rebuilt or
        // the list is loaded.
        List<SearchCate> cateInfos1 = JsonUtils.parseJsonData2List(responseBody, SearchCate.class);
        if (cateInfos1 == null) {
            //没有获取到数据
            ((LoadingLayout) get(R.id.lodinglayout)).showContent();
            return;
        }
        // cateInfos may have been set to null by onDestroy, so it is recreated here before use.
        if (cateInfos == null) {
            cateInfos = new ArrayList<>(6);
        }
        cateInfos.clear();
        reqParamsSelect.clear();
        //默认选择第一
        if (cateInfos1 != null && cateInfos1.size() > 0) {
            for (int i = 0; i < cateInfos1.size(); i++) {
                cateInfos1.get(i).getList().get(0).setSelected(true);
                cateInfos.add(new SearchCate(cateInfos1.get(i).getName(), cateInfos1.get(i).getList()));
                reqParamsSelect.add("c" + (i + 1) + "=" + cateInfos1.get(i).getList().get(0).getVv());
            }
        }
        if (cateInfos.size() > 0) {
            BaseRecyclerAdapter<SearchCate> baseRecyclerAdapter = new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {

                @Override
                public void convert(BaseRecyclerHolder holderGroup, final SearchCate itemGroup, final int groupPosition, boolean isScrolling) {
                    // The group title is always blanked; each group shows only its options.
                    holderGroup.setText(R.id.tv_name, "");
                    RecyclerView recyclerView = (RecyclerView) holderGroup.getView(com.alvanix.R.id.recycler_view);
                    WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    recyclerView.setLayoutManager(layoutManager);
                    // Each group is shown as a horizontal row of radio-style option buttons built
                    // from that group's option list.
                    recyclerView.setAdapter(new SpeedHourAdapter<CateInfo>(getActivity(), itemGroup.getList()) {
                        @Override
                        public void convert(final int position, final BaseRecyclerHolder holderChild, CateInfo item) {
                            holderChild.setText(R.id.tv_tab, item.getName());
                            ((RadioButton) holderChild.getView(R.id.tv_tab)).setChecked(item.isSelected());
                            ((RadioButton) holderChild.getView(R.id.tv_tab)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // Tapping the option that is already selected does
                                        // nothing, so it causes no reload.
                                        if (cateInfos.get(groupPosition).getList().get(position).isSelected())
                                            return;
                                        // Exactly one option per group stays selected: all are
                                        // cleared, the tapped one is set, and the row is redrawn.
                                        mPage = 1;
                                        for (CateInfo changeSelectPosition : cateInfos.get(groupPosition).getList()) {
                                            changeSelectPosition.setSelected(false);
                                        }
                                        cateInfos.get(groupPosition).getList().get(position).setSelected(true);
                                        notifyDataSetChanged();
                                        reqParamsSelect.clear();
                                        // Index follows the group position starting at 1, so the
                                        // numbering matches the initial entries; for example,
                                        // picking vv z in group 2 gives ["c1=x","c2=z"]. A group
                                        // with no selected option adds no entry but still advances
                                        // Index.
                                        int Index = 1;
                                        for (SearchCate all : cateInfos) {
                                            for (CateInfo cate : all.getList()) {
                                                if (cate.isSelected()) {
                                                    reqParamsSelect.add("c" + Index + "=" + cate.getVv());
                                                }
                                            }
                                            Index++;
                                        }
                                        VLog.i("ZhiMingDJDelegete", "reqParams=" + reqParamsSelect.toString());
                                        // mPage was reset to 1 above, so this reload shows the
                                        // progress dialog and starts from the first page.
                                        loadData();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        @Override
                        public int getItemLayoutId() {
                            return R.layout.item_search_tab;
                        }
                    });
                }
            };
            //不需要数据设置点击事件
            baseRecyclerAdapter.setHasOnClick(false);
            ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(baseRecyclerAdapter);
            ((LoadingLayout) get(R.id.lodinglayout)).showContent();
            // The list is loaded only when at least one filter entry exists, and the refresh
            // spinner is stopped right after the load starts.
            if (reqParamsSelect != null && reqParamsSelect.size() > 0) {
                loadData();
                getHLYRecyclerView().setRefreshing(false);
            }
        } else {
            // With no groups, an empty adapter replaces any earlier filter rows; the list is not
            // reloaded.
            try {
                ((RecyclerView) get(R.id.rv_biaoqian)).setAdapter(new BaseRecyclerAdapter<SearchCate>(getActivity(), cateInfos, R.layout.listview_search_all_cate) {
                    @Override
                    public void convert(BaseRecyclerHolder holderGroup, final SearchCate itemGroup, final int groupPosition, boolean isScrolling) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((LoadingLayout) get(R.id.lodinglayout)).showContent();
        }
    }

    /**
     * Holds the permission dialog currently on screen, so the permission callbacks can dismiss it
     * before showing another.
     */
    AlertDialog[] alertDialog = null;

    /**
     * 动态获取权限
     */
    private PermissionListener capturepermissionListener;

    {
        // Created in an instance initializer, so the listener exists before handleMessage can pass
        // it to the permission request.
        capturepermissionListener = new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // Even on success, the camera permission is checked again; if it is still missing,
                // the old prompt is dismissed and replaced by a dialog shown with the flag true,
                // and otherwise the scanner opens.
                if (requestCode == 101) {
                    if (!AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                        //提示
                        AppDialogUtils.dismiss(alertDialog);
                        alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), 2, true)};
                    } else {
                        //进入扫一扫页面
                        startCapTure();
                    }
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                // For request 101, a toast is shown and the prompt is dismissed; the check below
                // runs for any request code.
                if (requestCode == 101) {
                    showToast("获取权限失败，不能使用应用。");
                    AppDialogUtils.dismiss(alertDialog);
                }

                // If the camera is still missing or was denied permanently, a new permission
                // dialog (flag true) replaces the current one.
                if (!AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA) || AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                    //提示
                    AppDialogUtils.dismiss(alertDialog);
                    alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), 2, true)};
                    return;
                }
            }
        };
    }

    /***
     * 进入扫一扫界面
     */
    private void startCapTure() {
        // Opens the QR capture screen once the camera permission is confirmed.
        startActivity(CaptureActivity.class);
    }

    /**
     * One builder is reused for every row's stats line; setItemData empties it before each use.
     */
    private StringBuilder stringBuilder = new StringBuilder();
}
