/*
 * Drives the tab screen. On every resume it checks storage write permission, shows a permission
 * dialog when the permission is missing, and requests it under code 101. Once access is granted,
 * reloadDatas puts a TabPagerFragment into tab_container once. When the launching intent carries a
 * non-zero artist id, it stacks an ArtistDetailFragment above the pager. The alertDialog array is
 * shared by onResume and the permission callbacks, so each new dialog can replace the previous
 * one. Between initWidget and onDestroyView it listens on EventBus to toggle a floating permission
 * view or finish the activity.
 */
package com.alvanix.kekedj.ui.module.appmenu.mymusic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.base.KeKeAppDelegate;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.appmenu.mymusic.singe.ArtistDetailFragment;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.utils.AppDialogUtils;
import com.alvanix.utils.PermissionParams;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabDelegate extends KeKeAppDelegate {
    /**
     * page, artistId and albumId are read from the activity's intent extras in reloadDatas and
     * default to 0 when those extras are missing.
     */
    private int page;
    private int artistId;
    private int albumId;
    /**
     * When set, reloadDatas uses this fragment's child fragment manager instead of the activity's.
     */
    private Fragment mFragment;
    @Override
    public void setFragmentByDelegate(Fragment fragment) {
        super.setFragmentByDelegate(fragment);
        this.mFragment = fragment;
    }

    /**
     * Written under the actionType key into the artist detail fragment's arguments bundle.
     */
    private int pageType= 5555;

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... iModels) {
        // Needs at least one model. The LinkedHashMap keeps the single entry in insertion order.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("ZhiMingDJ", iModels[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // This registration is paired with the unregister in onDestroyView.
        EventBusType.register(this);
        initViews();
        initListeners();
        initDatas();
    }


    @Override
    public void initViews() {
        super.initViews();


    }



    @Override
    public void initListeners() {
        super.initListeners();
        // handleMessage matches this same id in msg.what to run the back action.
        onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);

    }

    @Override
    public void initDatas() {
        super.initDatas();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the check and the request below repeat each time the screen
        // returns. The dialog shown here while the permission is missing is built with false,
        // unlike the callbacks' true.
        if (!AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsWrite())) {
            alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(),1,false)};
        }
        // The result arrives in capturepermissionListener under request code 101. The rationale
        // dialog is shown when the library asks for one.
        AndPermission.with(getActivity()).requestCode(101).permission(PermissionParams.getStoragePermissionsWrite()).callback(capturepermissionListener).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                AppDialogUtils.rationaleDialog(getActivity(), rationale, 1);
            }
        }).start();
    }

    private PermissionListener capturepermissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Success is re-checked against the real permission state. If write access is still
            // missing, the old dialog is dismissed and replaced, and no reload happens.
            if (requestCode == 101 ) {
                //获取存储权限
                if (!AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsWrite())) {
                    AppDialogUtils.dismiss( alertDialog);
                    alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(),1,true)};
                    return;
                }
               // reloadDatas returns early when tab_container is already filled, so grants on
               // later resumes add nothing.
               reloadDatas();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 101 ) {
                showToast("获取权限失败，不能使用");
                AppDialogUtils.dismiss(alertDialog);
            }
            // This check runs for any request code. When the permission is still missing or was
            // denied for good, the previous dialog is replaced by one built with true.
            if (!AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsWrite())||AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                //拒绝了就永久拒绝，到权限设置界面打开.主动走设置页处理
                AppDialogUtils.dismiss(alertDialog);
                alertDialog = new AlertDialog[]{AppDialogUtils.showQXDialog(getActivity(),1,true)};
            }

        }
    };
    /**
     * Holds the dialog shown last and stays null until one of the paths above shows one.
     */
    AlertDialog[] alertDialog=null;

    @Override
    public void handleMessage(Message msg, BaseAppDelegate activity) {
        switch (msg.what){
            case R.id.ibtn_toolbar_back:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_tab;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusType.unregister(this);

    }

    /**
     * The floating-view branch expects data as an Object[] of apk name, show flag, position and a
     * Context. It acts only when that Context is an Activity whose simple class name matches this
     * delegate's activity, so events from other screens are ignored. Bad casts or short arrays end
     * in the empty catch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent2(UserEvent userEvent) {
        try {
            if (userEvent.type == EventBusType.EVENTBUS_FLOATING_VIEW) {
                if ("权限通知".equals(userEvent.title) && userEvent.data instanceof Object[]) {
                    Object[] data = (Object[]) userEvent.data;
                    String apkName = (String) data[0];
                    boolean show = (boolean) data[1];
                    int position = (int) data[2];
                    Context mActivity = (Context) data[3];
                    String n1 = mActivity.getClass().getSimpleName();
                    String nm = getActivity().getClass().getSimpleName();
                    if (mActivity instanceof Activity && n1.equals(nm)) {
                        if (show) {
                            showPermissionFloatView();
                            updateFloatingViewText(position, apkName);
                        } else {
                            hidePermissionFloatView();
                        }
                    }

                }
                // Floating-view events stop here and never reach the title check below.
                return;
            }
            if ("删除本地歌曲".equals(userEvent.title) && userEvent.data != null) {
                getActivity().finish();
            }
        } catch (Exception e) {
        }
    }


    public void reloadDatas(){


        // Without extras the fields keep their earlier values, which are 0 on the first call.
        if(getActivity().getIntent().getExtras()!=null){
        page= getActivity().getIntent().getIntExtra("page_number",0);
        artistId=getActivity().getIntent().getIntExtra("artist",0);
        albumId=getActivity().getIntent().getIntExtra("album",0);
    }
        FragmentManager fragmentManager = null;
        if (mFragment != null) {
            fragmentManager = mFragment.getChildFragmentManager();
        } else {
            fragmentManager = getRxAppCompatActivity().getSupportFragmentManager();
        }
        // Returns when tab_container is already filled, so the pager and any detail page are built
        // only once per fragment manager.
        if (fragmentManager.findFragmentById(R.id.tab_container) != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();

        String[] titles = {"歌曲", "歌手", "专辑","文件夹"};
        Fragment fragment = TabPagerFragment.newInstance(page, titles);
        transaction.add(R.id.tab_container, fragment);
        // commitAllowingStateLoss lets this commit run even after the activity's state has been
        // saved, at the cost that it may not survive a restore.
        transaction.commitAllowingStateLoss();

        // Example: an intent with artist=7 leaves the pager hidden under the ArtistDetailFragment
        // for 7, which sits on the back stack, so back reveals the pager again.
        if (artistId != 0) {
            ArtistDetailFragment detailFragment = ArtistDetailFragment.newInstance(
                    artistId);
            FragmentTransaction detailTransaction = fragmentManager.beginTransaction();
            detailTransaction.hide(fragment);
            Bundle bundle = detailFragment.getArguments() != null ? detailFragment
                    .getArguments() : new Bundle();
            bundle.putInt("actionType", pageType);
            detailTransaction.add(R.id.tab_container, detailFragment);
            detailTransaction.addToBackStack(null).commit();
        }
    }
}
