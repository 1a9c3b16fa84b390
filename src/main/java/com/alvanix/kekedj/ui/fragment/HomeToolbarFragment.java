/*
 * Builds a home toolbar on top of the base fragment's cached view lookup and message handler.
 * After the view exists it sizes the status-bar spacer and the toolbar group. setToolbar styles
 * the menu button and turns the title field into a tap target, then queues a delayed message whose
 * code, toolbarheight, makes toolbarOnClick set the title's side margins from the button's
 * measured width. initToolbarListeners turns throttled clicks into handler messages keyed by view
 * id, which toolbarOnClick dispatches on. The menu button asks for storage and camera permissions,
 * and capturepermissionListener opens the capture screen once camera access is held.
 */
package com.alvanix.kekedj.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.tallalix.zxing.activity.CaptureActivity;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.ui.module.main.search.SearchActivity;
import com.alvanix.kekedj.utils.AppDialogUtils;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.PermissionParams;
import com.alvanix.utils.SystemUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class HomeToolbarFragment extends MyBaseMainFragment {
    /**
     * Left margin set by the toolbarheight branch and sent to SearchActivity as "left"; it stays 0
     * until that delayed message has run.
     */
    private int mLeftMargin;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is set by now, so the get() lookups inside setToolbarHeight can find views.
        setToolbarHeight();
    }

    public void setToolbarHeight() {
        try {
            // Layouts without a toolbar group are left as they are, and any exception during
            // sizing is swallowed, so a layout with unexpected params keeps its default sizes.
            if (get(R.id.toolbar_group) != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && get(R.id.status_bar) != null) {
                    // The spacer is shown at exactly the status bar height so the toolbar below
                    // starts under it.
                    int height = SystemUtils.getStatusHeight(getActivity());
                    get(R.id.status_bar).setVisibility(View.VISIBLE);
                    get(R.id.status_bar).getLayoutParams().height = height;
                    get(R.id.status_bar).setLayoutParams(get(R.id.status_bar).getLayoutParams());
                    get(R.id.status_bar).setBackgroundColor(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white));
                }
                get(R.id.toolbar_group).getLayoutParams().height = (int) (CommonUtils.getScreenSize(getActivity())[1] * 0.07);//获取屏幕高度的0.07
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds or clears FLAG_TRANSLUCENT_STATUS on the host window; does nothing while the fragment
     * has no activity.
     */
    public void setTranslucentStatus(boolean on) {
        Window win = null;
        if (getActivity() != null) win = getActivity().getWindow();
        if (win == null) return;
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changing the flags on the attributes object has no effect until it is set back on the
        // window.
        win.setAttributes(winParams);
    }

    protected void setToolbar() {
        if (get(R.id.ibtn_toolbar_menu) != null) {
            get(R.id.ibtn_toolbar_menu).setVisibility(View.VISIBLE);
            ((ImageButton) get(R.id.ibtn_toolbar_menu)).setColorFilter(ContextCompat.getColor(getActivity(), com.alvanix.R.color.white), PorterDuff.Mode.SRC_IN);
        }
        if (get(R.id.ibtn_toolbar_menu2) != null) get(R.id.ibtn_toolbar_menu2).setVisibility(View.GONE);
        if (get(R.id.et_toolbar_title) != null) {
            EditText et_toolbar_title = get(R.id.et_toolbar_title);
            // Not focusable, so a tap does not open the keyboard; the field acts as a button that
            // the et_toolbar_title case turns into a search launch.
            et_toolbar_title.setFocusable(false);
            et_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_menu_scan), null);//在et右侧设置icon
            et_toolbar_title.setVisibility(View.VISIBLE);
        }
        // The one-second delay lets the menu button be measured first, so the margin code reads a
        // non-zero width; the message carries toolbarheight as its what.
        getMyHandler().sendEmptyMessageDelayed(toolbarheight, 1000);
    }

    /**
     * Message code for the margin step; as a final int with a constant value it is a compile-time
     * constant and can be a case label, and it must differ from every view id used in the same
     * switch.
     */
    private final int toolbarheight = 11111;

    /**
     * Each listed view passes only its first click per second and sends a message whose what is
     * its own id; absent views are skipped, so no "view==null" toast appears.
     */
    protected void initToolbarListeners() {
        if (get(R.id.ibtn_toolbar_menu) != null) onRxClickTime(get(R.id.ibtn_toolbar_menu), 1, R.id.ibtn_toolbar_menu);
        if (get(R.id.ibtn_toolbar_back) != null) onRxClickTime(get(R.id.ibtn_toolbar_back), 1, R.id.ibtn_toolbar_back);
        if (get(R.id.et_toolbar_title) != null) onRxClickTime(get(R.id.et_toolbar_title), 1, R.id.et_toolbar_title);
        if (get(R.id.tv_search) != null) onRxClickTime(get(R.id.tv_search), 1, R.id.tv_search);
    }

    /**
     * Ids without a case, the back button among them, do nothing here.
     */
    protected void toolbarOnClick(int id) {
        switch (id) {
            case R.id.tv_search:
                getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case toolbarheight:
                try {
                    // Without a menu button there is no width to measure, so the title margins
                    // keep their layout values.
                    if (get(R.id.ibtn_toolbar_menu) == null) return;
                    // Margin is 60% of the button width, truncated: a 100 px button gives 60 px on
                    // each side of the title.
                    float margin = (float) (((ImageButton) get(R.id.ibtn_toolbar_menu)).getWidth() * 0.6);
                    if (get(R.id.et_toolbar_title) != null) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) get(R.id.et_toolbar_title).getLayoutParams();
                        if (lp != null) {
                            lp.leftMargin = lp.rightMargin = (int) margin;
                            mLeftMargin = lp.leftMargin;
                            get(R.id.et_toolbar_title).setLayoutParams(lp);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastDebug("出现bug啦" + e.getMessage());
                }
                break;
            case R.id.et_toolbar_title:
                Bundle bundle = new Bundle();
                // The title's current width and stored left margin go to SearchActivity as extras
                // "width" and "left".
                bundle.putInt("width", get(R.id.et_toolbar_title).getWidth());
                bundle.putInt("left", mLeftMargin);
                startActivity(SearchActivity.class, bundle);
                break;
            case R.id.ibtn_toolbar_menu:
                // When the permissions are missing, a dialog is shown first and kept in
                // alertDialog so onFailed can dismiss it; the request below runs either way.
                if (!AndPermission.hasPermission(getActivity(), PermissionParams.getStoragePermissionsCamera())) {
                    alertDialog = new AlertDialog[1];
                    alertDialog[0] = AppDialogUtils.showQXDialog(getActivity(), 2, false);
                }
                // Request code 101 is the one both listener callbacks check for.
                AndPermission.with(this)
                        .requestCode(101)
                        .permission(PermissionParams.getStoragePermissionsCamera())
                        .callback(capturepermissionListener)
                        .rationale(new RationaleListener() {// 用自定义弹框。
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                AppDialogUtils.rationaleDialog(getActivity(), rationale, 2);
                            }
                        })
                        .start();
                break;
        }
    }

    /**
     * One-element holder for the dialog shown before the request; stays null if the menu was
     * tapped with permissions already held.
     */
    AlertDialog[] alertDialog = null;
    private PermissionListener capturepermissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Camera access is checked again on success; if it is still missing, the dialog is
            // shown with true instead of opening capture.
            if (requestCode == 101) {
                if (!AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                    AppDialogUtils.showQXDialog(getActivity(), 2, true);
                    return;
                }
                startCapTure();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // On failure the pre-request dialog is closed, a toast is shown for request 101, and
            // the dialog comes back when camera access is missing or any denied permission is
            // marked never-ask-again.
            AppDialogUtils.dismiss(alertDialog);
            if (requestCode == 101) {
                showToast("获取权限失败，不能使用应用。");
            }
            // 没有相机权限，或有不再提示并拒绝的权限。
            if (!AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA) || AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                AppDialogUtils.showQXDialog(getActivity(), 2, true);
            }
        }
    };

    /**
     * Opens the capture screen from the scanning library without extras.
     */
    private void startCapTure() {
        startActivity(CaptureActivity.class);
    }
}
