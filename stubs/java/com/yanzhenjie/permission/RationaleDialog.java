// Stand-in for AndPermission 1.x (com.yanzhenjie.permission.RationaleDialog): an AlertDialog whose
// positive button resumes the Rationale and whose negative button cancels it, unless the app gives
// the negative button a listener of its own.
package com.yanzhenjie.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class RationaleDialog {
    private final AlertDialog.Builder mBuilder;
    private final Rationale mRationale;

    RationaleDialog(Context context, Rationale rationale) {
        mRationale = rationale;
        mBuilder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限申请")
                .setMessage("该功能需要权限才能继续使用。")
                .setPositiveButton("继续", (d, w) -> mRationale.resume())
                .setNegativeButton("取消", (d, w) -> mRationale.cancel());
    }

    public RationaleDialog setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    public RationaleDialog setPositiveButton(String text) {
        mBuilder.setPositiveButton(text, (d, w) -> mRationale.resume());
        return this;
    }

    public RationaleDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setNegativeButton(text, listener);
        return this;
    }

    public void show() {
        mBuilder.show();
    }
}
