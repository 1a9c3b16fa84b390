/*
 * Configures a paginated, rankable list of DJs inside a fragment, on top of ListDelegate, which
 * drives requests, paging and the adapter through the overrides here. The fragment's argument
 * bundle supplies a MenuInfo for the title and an isPading flag that decides whether this class
 * builds its own toolbar. Picking a rank tab stores a rank key, and onRefresh rebuilds the query
 * as a single "rank=..." entry and reloads from page 1. Parsed rows land in mTempList, while rows
 * are bound and clicked from mDataList. Toolbar taps registered through onRxClickTime come back to
 * handleMessage under the same view ids, where the back button opens the QR scanner after a camera
 * permission request and the menu button opens search.
 */
package com.alvanix.kekedj.ui.module.main.dj;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.zxing.activity.CaptureActivity;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.model.MenuInfo;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.search.SearchActivity;
import com.alvanix.kekedj.ui.module.user.DJPageActivity2;
import com.alvanix.kekedj.utils.AppDialogUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.PermissionParams;
import com.alvanix.utils.SystemUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ZhiMingDJDelegete2 extends ListDelegate<DJInfo> implements LoadingLayout.OnReloadListener {
    /**
     * Read from the arguments; its content text becomes the toolbar title in initViews when
     * present.
     */
    private MenuInfo mMenuInfo;
    /**
     * Query entries in "key=value" form, rebuilt by onRefresh so that it holds only the rank
     * entry.
     */
    List<String> reqParamsSelect = new ArrayList<>(10);
    /**
     * Rows the adapter shows; onListItemClick indexes into it by adapter position.
     */
    private List<DJInfo> mDataList = new ArrayList<>(10);
    /**
     * Rows from the latest response; parseJsonToList swaps in a new list instead of filling this
     * one.
     */
    private List<DJInfo> mTempList = new ArrayList<>(10);

    /**
     * Shared by every row binding, so it is emptied before each use.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Rank key sent with each request: "" for the first tab, then "reg", "zuopin" or "hits".
     */
    private String mRank = "";
    private boolean isError;
    /**
     * Set from the arguments; when true, initToolbarTitleText builds the custom toolbar.
     */
    private boolean isPading;

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        getBaseAppDelegateSoftByFragment(fragment);
    }

    @Override
    public void setArgumentsByDelegate(Bundle bundle) {
        super.setArgumentsByDelegate(bundle);
        // Both keys match the ones written by the fragments' newInstance factories; a missing
        // "isPading" reads as false, which leaves the toolbar unbuilt.
        mMenuInfo = (MenuInfo) bundle.getSerializable("MenuInfo");
        isPading = bundle.getBoolean("isPading");
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("ZhiMingDJ", models[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_menu_zhimingdj2;
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_zhimingdj;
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
    public String getProgressMsg() {
        return "加载中...";
    }

    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
        getBaseRecyclerAdapter().setSetBackground(false);
    }

    @Override
    public void parseJsonToList(String responseBody) throws Exception {
        // Replaces the temp list reference, so getTempList returns the new instance; parse
        // exceptions go up to the caller.
        mTempList = JsonUtils.parseJsonData2List(responseBody, DJInfo.class);
    }

    @Override
    public void setItemData(BaseRecyclerHolder holder, DJInfo djInfo, int position, boolean isScrolling) {
        if (djInfo != null) {
            try {
                ImageLoaderUtils.setNormal2(getFragmentByDelegate(), djInfo.getPhoto(), (android.widget.ImageView) holder.getView(R.id.iv_gequ), R.drawable.ic_default4item);
                stringBuilder.delete(0, stringBuilder.length());
                holder.setText(R.id.tv_gequ, djInfo.getNickname().replace(" ", ""));
                holder.setText(R.id.tv_name, stringBuilder.append("作品：").append(djInfo.getMusic_num() + djInfo.getVideo_num()).append("   粉丝：").append(djInfo.getFans_num()).append("   人气：").append(djInfo.getHits()).toString());

                if (!TextUtils.isEmpty(djInfo.getLevel())) {
                    holder.getView(R.id.iv_sex).setVisibility(View.VISIBLE);
                    // The level string is loaded as the image source, with the level-1 icon as the
                    // fallback drawable.
                    ImageLoaderUtils.setNormal2(getFragmentByDelegate(), djInfo.getLevel(), ((ImageView) holder.getView(R.id.iv_sex)), R.mipmap.icon_dj_level1);
                } else {
                    holder.getView(R.id.iv_sex).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        // Guards against a list nulled by onDestroy and against stale positions.
        if (getDataList() == null || position < 0 || position >= getDataList().size()) return;
        DJInfo djInfo = getDataList().get(position);
        if (djInfo == null) {
            showToast("DJ信息为空！");
            return;
        }
        // Marks the item as a DJ before handing it to the DJ page; this changes the shared list
        // item itself.
        djInfo.setIsDj(1);
        // Ids of "0" or empty get a toast instead of opening the page.
        if ("0".equals(djInfo.getId()) || TextUtils.isEmpty(djInfo.getId())) {
            showToast("无效用户！");
        } else DJPageActivity2.startDJPage(getActivity(), djInfo);
    }

    @Override
    public boolean isHasTool() {
        return false;
    }

    @Override
    public String initToolbarTitleText() {
        if (isPading) {
            setToolbarHeight();
            setToolbar();
        }
        return "";
    }

    /**
     * Turns the back button into a white-tinted scan button, shows the search menu button, hides
     * the second menu button, sizes the status bar spacer and toolbar, titles it "DJ", then wires
     * the clicks.
     */
    protected void setToolbar() {
        if (get(R.id.ibtn_toolbar_back) != null) {
            get(R.id.ibtn_toolbar_back).setVisibility(View.VISIBLE);
            ((ImageButton) get(R.id.ibtn_toolbar_back)).setImageResource(R.mipmap.icon_menu_scan);
            ((ImageButton) get(R.id.ibtn_toolbar_back)).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        if (get(R.id.ibtn_toolbar_menu) != null) {
            get(R.id.ibtn_toolbar_menu).setVisibility(View.VISIBLE);
            ((ImageButton) get(R.id.ibtn_toolbar_menu)).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        if (get(R.id.ibtn_toolbar_menu2) != null) {
            get(R.id.ibtn_toolbar_menu2).setVisibility(View.GONE);
        }

        if (get(R.id.status_bar) != null) {
            get(R.id.status_bar).setVisibility(View.VISIBLE);
            get(R.id.status_bar).getLayoutParams().height = SystemUtils.getStatusHeight(getActivity());
        }
        if (get(R.id.status_bar) != null) {
            get(R.id.toolbar_group).getLayoutParams().height = (int) (CommonUtils.getScreenSize(getActivity())[1] * 0.07);
        }
        getTextView(R.id.tv_toolbar_title).setVisibility(View.VISIBLE);
        getTextView(R.id.tv_toolbar_title).setText("DJ");
        initToolbarListeners();
    }

    /**
     * Routes menu and back clicks to handleMessage, keyed by their view ids.
     */
    protected void initToolbarListeners() {
        if (get(R.id.ibtn_toolbar_menu) != null)
            onRxClickTime(get(R.id.ibtn_toolbar_menu), 1, R.id.ibtn_toolbar_menu);

        if (get(R.id.ibtn_toolbar_back) != null)
            onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
    }

    @Override   //请求数据
    public void loadData() {
        // Shows the progress dialog only for the first page, so loading more rows doesn't block
        // the list.
        if (mPage == 1) isShowProgress = true;
        else isShowProgress = false;
        super.loadData();
    }

    @Override   //查询条件(去掉page参数)
    public List<String> getReqParams() {
        List<String> list = new ArrayList<>(1);
        list.addAll(reqParamsSelect);
        for (String string : list) {
            String key = string.split("=")[0];
            if (key.equals("page")) {
                list.remove(string);
                break;
            }
        }
        return list;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (this.mMenuInfo != null) {
            if (getTextView(R.id.tv_toolbar_title) != null)
                getTextView(R.id.tv_toolbar_title).setText(mMenuInfo.getContent());
        }
        ((RadioGroup) get(R.id.rg_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here leaves mRank as it is but still refreshes.
                switch (checkedId) {
                    case R.id.tv_one:
                        mRank = "";
                        break;
                    case R.id.tv_two:
                        mRank = "reg";
                        break;
                    case R.id.tv_three:
                        mRank = "zuopin";
                        break;
                    case R.id.tv_popularity:
                        mRank = "hits";
                        break;
                }
                // Every tab change reloads from page 1 with the new rank.
                onRefresh();
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        (((LoadingLayout) get(R.id.lodinglayout))).setOnReloadListener(this);
        if (this.get(com.alvanix.R.id.toolbar) != null)
            onRxClickTime(this.get(com.alvanix.R.id.toolbar), 1, com.alvanix.R.id.toolbar);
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
        // Dividers are drawn only in day mode; the flag is set before super so the base call sees
        // the current value.
        isDivider = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO;
        super.addItemDivider();
    }

    @Override // 接受处理消息
    public void handleMessage(Message message, BaseAppDelegate activity) {
        switch (message.what) {
            case com.alvanix.R.id.toolbar:
                try {
                    getHLYRecyclerView().scrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ibtn_toolbar_back:
                // Without storage write permission, the type-1 dialog is shown first and kept in
                // alertDialog so the camera callbacks can dismiss it.
                if (!AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsWrite())) {
                    alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), 1, false)};
                }
                // Request code 101 is the code both callbacks check before acting.
                AndPermission.with(getFragmentByDelegate()).requestCode(101).permission("android.permission.CAMERA").callback(capturepermissionListener).rationale(new RationaleListener() {
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AppDialogUtils.rationaleDialog(getFragmentByDelegate().getActivity(), rationale, 2);
                    }
                }).start();
                break;
            case R.id.ibtn_toolbar_menu:
                getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * Holds the permission dialog on screen so a later callback can dismiss it before showing
     * another.
     */
    AlertDialog[] alertDialog = null;    //隐私&拒绝后提示去开启
    private PermissionListener capturepermissionListener = new com.yanzhenjie.permission.PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Even after success, the camera permission is checked again; if it is still missing,
            // the open dialog is replaced by the type-2 prompt, otherwise the scanner starts.
            if (requestCode == 101) {
                if (!AndPermission.hasPermission(getActivity(), "android.permission.CAMERA")) {
                    AppDialogUtils.dismiss(alertDialog);
                    alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), 2, true)};
                } else startCapTure();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A failed request 101 gets a toast and closes the open dialog.
            if (requestCode == 101) {
                showToast("获取权限失败，不能使用应用。");
                AppDialogUtils.dismiss(alertDialog);
            }
            // A missing camera permission or an always-denied one brings up the type-2 prompt in
            // place of any open dialog.
            if (!AndPermission.hasPermission(getActivity(), "android.permission.CAMERA")
                    || AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                AppDialogUtils.dismiss(alertDialog);
                alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(), 2, true)};
            }
        }
    };

    @Override
    public void onRefresh() {
        // Resets to page 1 and rebuilds the query from the rank alone, for example ["rank=hits"],
        // or ["rank="] for the first tab.
        mPage = 1;
        reqParamsSelect.clear();
        reqParamsSelect.add("rank=" + mRank);
        ((LoadingLayout) get(R.id.lodinglayout)).showContent();
        if (reqParamsSelect != null && reqParamsSelect.size() > 0) {
            loadData();
            // Stops the swipe spinner straight away; the progress dialog from loadData shows the
            // load instead.
            getHLYRecyclerView().setRefreshing(false);
            return;
        }
    }

    @Override
    public void onReload(View v) {
        onRefresh();
    }

    @Override
    public boolean backEnable() {
        return false;
    }

    @Override
    public String addAc() {
        return "dj_index";
    }

    @Override
    public void onDestroy() {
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
        if (mMenuInfo != null) mMenuInfo = null;
        super.onDestroy();
    }

    //扫一扫
    private void startCapTure() {
        // Reached only from the permission callback once the camera is granted.
        startActivity(CaptureActivity.class);
    }
}
