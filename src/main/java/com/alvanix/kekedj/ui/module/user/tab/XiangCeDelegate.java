/*
 * Shows a DJ's photo album as date groups, each row holding a nested three-column grid of photos.
 * getReqParams asks for the album by DJ id with type=4 and no paging, parseJsonToList fills
 * mTempList from photoAry and broadcasts the tab counts, and setItemData builds the grid for each
 * row. When the viewed DJ is the stored user, a header is added whose tap leads through
 * handleMessage to a storage-write permission request, and a grant hands the upload to whichever
 * page hosts this tab. A long press deletes a photo: the confirm click saves groupPostion and
 * itemPosition, and onHuiDiao reads them when the server replies.
 */
package com.alvanix.kekedj.ui.module.user.tab;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.lnyp.recyclerview.HeaderSpanSizeLookup;
import com.alvanix.api.HostConstants;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.base.ListDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.model.PhotosBean;
import com.alvanix.kekedj.model.XiangCeGroup;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.activity.PreViewImageActivity;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.ui.module.main.KeKeDJActivity2;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.ui.module.main.dj.DJPageFragment;
import com.alvanix.kekedj.ui.module.user.DJPageActivity;
import com.alvanix.kekedj.ui.module.user.DJPageActivity2;
import com.alvanix.kekedj.utils.AppDialogUtils;
import com.alvanix.kekedj.utils.ImageLoaderUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.model.UserInfo;
import com.alvanix.preference.PreferencesUtil;
import com.alvanix.ui.DialogUtils;
import com.alvanix.utils.JsonUtils;
import com.alvanix.utils.PermissionParams;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.SystemUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class XiangCeDelegate extends ListDelegate<XiangCeGroup> {
    public final static int REQUEST_CODE_CHOOSE = 23;
    private UserInfo mUserInfo;
    /**
     * Read from the fragment's "DJInfo" argument; getReqParams dereferences it with no null check,
     * so it must be set before the first load.
     */
    private DJInfo mDJInfo;//Dj个人详情
    private View mHeadView;//HeadView    
    private Fragment mFragment;
    /**
     * Replaced by the denied list that onFailed receives.
     */
    private List<String> mDeniedPermissions = new ArrayList<>(10);
    /**
     * Holds the parsed page; parseJsonToList swaps in a new list on page 1, so callers must go
     * through getTempList rather than keep the old reference.
     */
    private List<XiangCeGroup> mTempList = new ArrayList<>(1);
    private List<XiangCeGroup> mDataList = new ArrayList<>(1);
    /**
     * Both stay -1 until a delete is confirmed; onHuiDiao uses them to find the photo, and
     * parseJsonToList treats values of 0 or more as a sign that a delete happened.
     */
    private int groupPostion = -1;
    private int itemPosition = -1;

    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        mFragment = fragment;
        getBaseAppDelegateSoftByFragment(fragment);
        // Without arguments mDJInfo stays null.
        if (fragment != null && fragment.getArguments() != null) {
            mDJInfo = (DJInfo) fragment.getArguments().getSerializable("DJInfo");
        }
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // Only the first model is registered, under "XiangCe", the key the delete call looks up.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("XiangCe", iModels[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        // Each call builds a new MainModel and map, so the delete path gets a fresh model every
        // time.
        return loadModelMap(new MainModel());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.base_recycleview_notitle;
    }

    @Override
    public String addAc() {
        return "dj_detail";
    }

    @Override
    public void initHttpSettings() {
    }

    @Override
    public String initToolbarTitleText() {
        return "相册";
    }

    @Override
    public void initLayoutManager() {
        super.initLayoutManager();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        //下拉监听
        getHLYRecyclerView().onLoadListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void initDIYSettings() {
        //设置recycleView间隔
        int dp_x = getActivity().getResources().getDimensionPixelSize(com.alvanix.R.dimen.dp_08);
        int dp_y = (int) getActivity().getResources().getDimensionPixelSize(com.alvanix.R.dimen.dp_110);
        getRecyclerView().setPadding(dp_x, dp_x, dp_x, dp_y);
    }

    @Override
    public void addItemDivider() {
        super.addItemDivider();
    }

    @Override
    public void beforeSetAdapter() {
        // Row clicks are off because taps and long presses are handled per photo inside the nested
        // grid.
        getBaseRecyclerAdapter().setHasOnClick(false);
        getBaseRecyclerAdapter().setSetBackground(false);
    }

    @Override
    public List<String> getReqParams() {
        if (mUserInfo == null) {
            mUserInfo = PreferencesUtil.getUser(getActivity());
        }
        // Zero page size means the album arrives in one response; only id and type=4 are sent.
        mPageSize = 0;//无分页
        List<String> list = new ArrayList<>(1);
        list.add("id=" + mDJInfo.getId());
        list.add("type=4");
        return list;
    }

    @Override
    public List<XiangCeGroup> getTempList() {
        return mTempList;
    }

    @Override
    public List<XiangCeGroup> getDataList() {
        return mDataList;
    }

    @Override
    public void clearTempList() {
        mTempList.clear();
    }

    @Override
    public void addHeadViewForAdapter() {
        if (mUserInfo == null) {
            mUserInfo = PreferencesUtil.getUser(getActivity());
        }
        // The add header appears only on the user's own album, when the DJ id equals the stored
        // uid.
        if (mDJInfo != null && mDJInfo.getId().equals(mUserInfo.getUid())) {
            mHeadView = getActivity().getLayoutInflater().inflate(R.layout.head_xiangce_add, null, false);
            getHeaderAndFooterAdapter().addHeaderView(mHeadView);
            // handleMessage reacts to a message whose what is R.id.header, the id given here.
            onRxClickTime(mHeadView, 1, R.id.header);
        }
    }

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        super.handleMessage(msg, activity);
        if (msg.what == R.id.header) {
            // Request code 101 is the value both permissionListener callbacks check; the rationale
            // dialog is shown if the system asks for one.
            AndPermission.with(getActivity())
                    .requestCode(101)
                    .permission(PermissionParams.getStoragePermissionsWrite())
                    .callback(permissionListener)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            AppDialogUtils.rationaleDialog(getActivity(), rationale, 1);
                        }
                    })
                    .start();
        }
    }

    @Override
    public void parseJsonToList(String json) throws Exception {
        if (HostConstants.SUCCESS.equals(JsonUtils.getCode(json))) {
            String musicCount = JsonUtils.getByKeyInData(json, "musicCount");
            String fansCount = JsonUtils.getByKeyInData(json, "fansCount");
            String photoCount = JsonUtils.getByKeyInData(json, "photoCount");
            // Counts go out in the order music, fans, guestbook, photos, with -404, before
            // photoAry is checked, so the tabs update even when the album is empty.
            EventBusType.postEventBus("DJ首页-更新tab数量", new String[]{musicCount, fansCount, JsonUtils.getByKeyInData(json, "guestBookCount"), photoCount}, -404);

            try {
                // Covers a missing key and an empty value alike.
                if (!json.contains("photoAry")
                        || StringHelper.isEmpty(JsonUtils.getByKeyInData(json, "photoAry"))) {
                    if (mPage == 1) {
                        // On the owner's own empty album, one group with an empty date and null
                        // photos is added, so a row still exists.
                        if (mDJInfo != null && mDJInfo.getId().equals(mUserInfo.getUid())) {
                            List<XiangCeGroup> tempData = new ArrayList<>();
                            XiangCeGroup info = new XiangCeGroup();
                            info.setDateStr("");
                            info.setPhotos(null);
                            tempData.add(info);
                            mTempList.addAll(tempData);
                        }
                        showToast("暂无数据");
                        // Set positions mean a delete just removed the last photo and onHuiDiao
                        // refreshed, so the adapter is told to redraw the emptied list.
                        if (groupPostion >= 0 && itemPosition >= 0) {
                            getBaseRecyclerAdapter().notifyDataSetChanged();
                        }
                    } else {
                        showToast("没有更多数据");
                    }
                    return;
                }
                // Later pages are ignored, which matches the unpaged request.
                if (mPage == 1) {
                    mTempList = JsonUtils.parseJson2List(JsonUtils.getByKeyInData(json, "photoAry"), XiangCeGroup.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure leaves mTempList as it was and shows only a debug toast.
                showToastDebug("解析异常，photoAry没有返回[]");
            }

        }
    }

    @Override
    public void setItemData(BaseRecyclerHolder holder, final XiangCeGroup messageInfo, final int groupPostion, boolean isScrolling) {
        if (messageInfo != null) {
            // The date is written only for groups with photos, so the empty placeholder group
            // shows none.
            if (messageInfo.getPhotos() != null && messageInfo.getPhotos().size() > 0) {
                holder.setText(R.id.tv_date, messageInfo.getDateStr());
            }

            RecyclerView itemRecyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            // A new nested adapter is made on every bind over this group's photo list; the grid
            // layout and spacing come from initItemViewExternal.
            itemRecyclerView.setAdapter(new BaseRecyclerAdapter<PhotosBean>(this.getActivity(), messageInfo.getPhotos(), R.layout.item_xiangce_item, (RecyclerView) holder.getView(R.id.recyclerView)) {
                @Override
                public void convert(BaseRecyclerHolder holder, final PhotosBean item, final int itemPosition, boolean isScrolling) {
                    ImageLoaderUtils.setNormal(mFragment, item.getPhoto(), (ImageView) holder.getView(R.id.iv_video_fengmian), R.drawable.ic_default3item);
                    holder.getView(R.id.iv_video_fengmian).setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Only the confirm button gets a handler here; the delete starts only
                            // after it is pressed.
                            final Dialog dialog = DialogUtils.showDialog2(XiangCeDelegate.this.getActivity(), "图片操作", "是否要删除该图片？", "确定", "取消", true, false);
                            dialog.findViewById(com.alvanix.R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The positions are saved on the delegate before the request,
                                    // since the shared delePhotoListeners has no other way to know
                                    // which photo was removed.
                                    XiangCeDelegate.this.groupPostion = groupPostion;
                                    XiangCeDelegate.this.itemPosition = itemPosition;
                                    dialog.dismiss();
                                    // uid and token are read fresh from preferences for the delete
                                    // call.
                                    UserInfo userInfo = PreferencesUtil.getUser(XiangCeDelegate.this.getActivity());
                                    XiangCeDelegate.this.addSubscription(((MainModel) XiangCeDelegate.this.getiModelMap().get("XiangCe"))
                                            .dj_delPhotos(item.getId(), userInfo.getUid(), userInfo.getToken(),
                                                    XiangCeDelegate.this.getRxAppCompatActivity(), delePhotoListeners));
                                }
                            });
                            dialog.show();
                            return true;
                        }
                    });
                    holder.getView(R.id.iv_video_fengmian).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The preview gets only this group's photos and the tapped index, so
                            // it pages within one date group.
                            bundle.putSerializable("PhotosBeanList", (Serializable) messageInfo.getPhotos());
                            bundle.putInt("extra_item", itemPosition);
                            //启动预览
                            XiangCeDelegate.this.startActivity(PreViewImageActivity.class, bundle);
                        }
                    });
                }
            }
            );
        }
    }


    @Override
    public void doAcSuccess() {
        // After a load with data the list jumps back to the first group.
        if (getRecyclerView() != null && getDataList() != null && getDataList().size() > 0) {
            getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void initItemViewExternal(BaseRecyclerHolder holder) {
        RecyclerView itemRecyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // Three photos per row; the span lookup is given the nested view's current adapter and the
        // span count.
        WrapContentGridLayoutManger gridLayoutManager = new WrapContentGridLayoutManger(getActivity(), 3);

        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(itemRecyclerView.getAdapter(), gridLayoutManager.getSpanCount()));
        itemRecyclerView.setLayoutManager(gridLayoutManager);
        // 10dp white spacing between photos, both across and down.
        int v_left = (int) SystemUtils.convertDpToPixel(10, getActivity());
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration.Builder(getActivity(), gridLayoutManager.getSpanCount())
                .setH_spacing(v_left)
                .setV_spacing(v_left)
                .setDividerColor(Color.parseColor("#ffffff"))
                .build();
        itemRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public int getLayoutItemId() {
        return R.layout.item_user_page_xiangce;
    }

    @Override
    public String getProgressMsg() {
        return "正在加载...";
    }

    @Override
    public void onListItemClick(RecyclerView l, View v, int position) {
        if (getDataList() != null) {
            getDataList().size();
        }
    }


    @Override
    public void initDatas() {
        // Setup order: adapter, then divider, then http settings, then the lazy load.
        initAdapter();
        addItemDivider();
        initHttpSettings();
        asyncLoad();
    }

    @Override
    public void asyncLoad() {
        // Loads only when the view is ready and visible, and the flag stops later visibility
        // changes from reloading.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            onRefresh();
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // After this the lists, the permission listener and the fragment are null, so no callback
        // may touch them.
        try {
            if (mTempList != null) {
                mTempList.clear();
                mTempList = null;
            }
            if (mDataList != null) {
                mDataList.clear();
                mDataList = null;
            }
            if (mDeniedPermissions != null) {
                mDeniedPermissions.clear();
                mDeniedPermissions = null;
            }
            permissionListener = null;
            mFragment = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 101) {
                // Even after a grant the permission is checked again; if it is still not held, the
                // settings dialog is shown, and its cancel button leaves the page.
                if (!AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsWrite())) {
                    AndPermission.defaultSettingDialog(getActivity(), 300).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getActivity().onBackPressed();
                        }
                    }).show();
                } else {
                    // The upload is handed to the host: the parent DJPageFragment inside
                    // KeKeDJActivity2, the fragment in fl_container of DJPageActivity2, otherwise
                    // DJPageActivity.
                    if (getActivity() instanceof KeKeDJActivity2) {
                        if (mFragment != null) {
                            ((DJPageFragment) mFragment.getParentFragment()).upLoadImg();
                        }
                    } else if (getActivity() instanceof DJPageActivity2) {
                        ((DJPageFragment) ((DJPageActivity2) getActivity()).getSupportFragmentManager().findFragmentById(R.id.fl_container)).upLoadImg();
                    } else {
                        ((DJPageActivity) getActivity()).upLoadImg();
                    }
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // The toast appears only for request 101, but the settings dialogs below appear for
            // any request code.
            mDeniedPermissions = deniedPermissions;
            if (requestCode == 101) {
                showToast("获取权限失败，不能使用应用。");
            }
            // With the permission held, the dialog appears only if something was denied for good;
            // without it, the dialog always appears.
            if (AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsWrite())) {
                if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                    AndPermission.defaultSettingDialog(getActivity(), 300).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getActivity().onBackPressed();
                        }
                    }).show();
                }
            } else {
                AndPermission.defaultSettingDialog(getActivity(), 300).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                }).show();
            }
        }
    };

    //HttpSettings
    HttpOnNextListener<ResponseBody> delePhotoListeners = new HttpOnNextListener<ResponseBody>() {
        @Override
        public void onNext(ResponseBody responseBody, boolean isLoadMore) {
            try {
                String json = responseBody.string();
                onHuiDiao(json);
            } catch (Exception e) {
                e.printStackTrace();
                this.onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showToastError(e);
        }
    };

    /**
     * The server message is always shown. On success, a group with one photo forces a full reload
     * so the empty group goes away; otherwise the photo is removed locally, that row is redrawn,
     * and the photo total over all groups is posted with null for the other three counts. Example:
     * groups of 3 and 2 photos, one deleted from the first, gives 2 + 2 = 4.
     */
    private void onHuiDiao(String json) throws Exception {
        final String code = JsonUtils.getCode(json);
        showToast(JsonUtils.getMsg(json));
        if (HostConstants.SUCCESS.equals(code)) {
            if (getDataList().get(groupPostion).getPhotos().size() == 1) {
                //刷新
                onRefresh();
            } else {
                getDataList().get(groupPostion).getPhotos().remove(itemPosition);
                getBaseRecyclerAdapter().notifyItemChanged(groupPostion);
                int photoTotal = 0;
                for (XiangCeGroup group : getDataList()) {
                    if (group.getPhotos() != null) {
                        photoTotal += group.getPhotos().size();
                    }
                }
                EventBusType.postEventBus("DJ首页-更新tab数量", new String[]{null, null, null, "" + photoTotal}, -404);
            }
        }
    }
}
