/*
 * Builds the permission dialogs: the two rationale methods store the permission type in
 * AppConfig.showFloatViewType and show a rationale, and rationaleDialog2's positive button opens
 * showQXDialog. showQXDialog shows an explanation chosen by type (0 notification, 1 storage, 2
 * camera). If it closes without its accept button being pressed, it posts a floating-view event
 * through EventBusType. showTime and AppConfig.showFloatViewTime record when that dialog was last
 * shown.
 */
package com.alvanix.kekedj.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.alvanix.R;
import com.alvanix.config.AppConfig;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.ui.dialogs.MyRationaleDialog;
import com.alvanix.utils.PermissionManagement;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleDialog;

public class AppDialogUtils {
    public static void rationaleDialog2(Context context, Rationale rationale, int type) {
        MyRationaleDialog dialog = new MyRationaleDialog(context, rationale);
        AppConfig.showFloatViewType = type;
        // The positive button opens the explanation dialog with dismiss set to true, so its accept
        // button is visible and the dialog is centered.
        dialog.setPositiveButton("申请权限", (dialog1, which) -> showQXDialog(context, type, true));
        dialog.setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss());
        dialog.show();
    }

    public static void rationaleDialog(Context context, Rationale rationale, int type) {
        RationaleDialog dialog = AndPermission.rationaleDialog(context, rationale);
        AppConfig.showFloatViewType = type;
        dialog.setTitle(context.getString(R.string.permission_title_permission_rationale));
        dialog.setPositiveButton("申请权限");
        dialog.setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss());
        dialog.show();
    }

    /**
     * An array is passed so that the caller's slot can be cleared; the slot becomes null only if
     * the dialog was showing, and any exception is ignored.
     */
    public static void dismiss(AlertDialog[] dialog) {
        try {
            if (dialog != null && dialog.length > 0 && dialog[0] != null) {
                if (dialog[0].isShowing()) {
                    dialog[0].dismiss();
                    dialog[0] = null;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Milliseconds since the epoch, set at the start of each showQXDialog call.
     */
    public static long showTime = 0;

    public static AlertDialog showQXDialog(Context context, int type, boolean dismiss) {
        showTime = System.currentTimeMillis();
        View view = LayoutInflater.from(context).inflate(com.alvanix.csdj.R.layout.qx_dialog_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        TextView mActicleTv1 = view.findViewById(com.alvanix.csdj.R.id.tvTitle);
        TextView mActicleTv2 = view.findViewById(com.alvanix.csdj.R.id.touch_fix_tv_2);
        TextView tvAccept = view.findViewById(com.alvanix.csdj.R.id.tvAccept);
        // With dismiss false, the accept button is hidden and the dialog is placed at the top of
        // the screen instead of the center.
        if (!dismiss) {
            tvAccept.setVisibility(View.GONE);
        }
        String title = "";
        String contentTxt = "";
        // Only type 0 changes the accept button's text, and any type other than 0, 1 or 2 leaves
        // the title and text empty.
        if (type == 0) {
            tvAccept.setText("确认同意");
            title = "通知权限使用说明";
            contentTxt = "熊猫DJ将申请获取你的应用通知权限，用于锁屏播放音乐，推送精选内容，活动通知等相关功能。";
        } else if (type == 1) {
            contentTxt = "熊猫DJ将申请获取你的存储权限，用于头像修改，下载歌曲、视频文件到手机中，本地音乐扫描等功能";
            title = "存储权限使用说明";
        } else if (type == 2) {
            contentTxt = "熊猫DJ将申请获取你的相机权限，用于拍摄照片上传修改用户头像，扫描二维码等功能";
            title = "相机权限使用说明";
        }
        // A notification dialog (type 0) cannot be closed by touching outside it; the others can.
        if (type == 0) {
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCanceledOnTouchOutside(true);
        }
        mActicleTv1.setText(title);
        mActicleTv2.setText(contentTxt);
        // A one-element array lets the click lambda set a flag that the dismiss listener reads
        // later.
        boolean[] isClick = {false};
        tvAccept.setOnClickListener(v -> {
            isClick[0] = true;
            dialog.dismiss();
            // For type 0 the button only closes the dialog; for other types it opens the system
            // permission page, and any failure there is ignored.
            if (type == 0) {
                return;
            }
            try {
                new PermissionManagement(context).jumpPermissionPage();
            } catch (Exception ignored) {
            }
        });
        // The event carries AppConfig.showFloatViewType as read at dismiss time, which this method
        // sets to type but a later call could have changed.
        dialog.setOnDismissListener(dialog1 -> {
            if (!isClick[0]) {
                EventBusType.postEventBus("权限通知",
                        new Object[]{"", false, AppConfig.showFloatViewType, context},
                        EventBusType.EVENTBUS_FLOATING_VIEW);
            }
        });
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // An empty BitmapDrawable replaces the window's default dialog background.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        if (!dismiss)
            dialog.getWindow().setGravity(Gravity.TOP);
        else dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The width is 80% of the screen, for example 1080 px gives 864 px.
        p.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        dialog.getWindow().setAttributes(p);

        // Stored again after showing, so the dismiss event and the recorded time refer to this
        // dialog.
        AppConfig.showFloatViewType = type;
        AppConfig.showFloatViewTime = System.currentTimeMillis();
        return dialog;
    }
}
