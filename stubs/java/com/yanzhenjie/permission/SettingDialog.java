// Stand-in for AndPermission 1.x (com.yanzhenjie.permission.SettingDialog): an AlertDialog whose
// positive button opens this app's page in the system settings (for result, with the given code).
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingDialog {
    private final AlertDialog.Builder mBuilder;

    SettingDialog(Activity activity, int requestCode) {
        mBuilder = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("权限申请失败")
                .setMessage("所需权限已被拒绝，请在设置中允许后再试。")
                .setPositiveButton("去设置", (d, w) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), requestCode))
                .setNegativeButton("取消", null);
    }

    public SettingDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setNegativeButton(text, listener);
        return this;
    }

    public void show() {
        mBuilder.show();
    }
}
