/*
 * Shows a loading dialog with a progress wheel, an optional message and a half-dimmed background.
 * The constructor fixes the layout, the cancel behaviour and the message state. The show overloads
 * skip when the Activity is finishing or the dialog is already up, then reset cancelability on
 * every call. dismiss(Context) checks both the given context and the dialog's own context before
 * closing, and prints any exception instead of throwing. canNotCancel being true means back
 * presses and outside touches do cancel.
 */
package com.alvanix.kekedj.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvanix.csdj.R;

public class LoadDialog extends Dialog {
    private TextView mShowMessage;
    private String tipMsg;
    private boolean canNotCancel;

    public LoadDialog(final Context ctx, String tipMsg, boolean canNotCancel) {
        super(ctx);
        this.tipMsg = tipMsg;
        this.canNotCancel = canNotCancel;
        // Applied before setContentView so the layout is inflated under this theme.
        getContext().setTheme(android.R.style.Theme_InputMethod); // 主题
        setContentView(R.layout.layout_dialog_loading);
        // 是否可通过返回键取消对话框
        setCancelable(canNotCancel);
        // 是否可点击对话框外取消对话框
        setCanceledOnTouchOutside(canNotCancel);
        mShowMessage = findViewById(R.id.show_message);
        // The literal string "null" shows the message view with the enlarged wheel but keeps the
        // layout's text. Other non-empty text is also shown, and empty or null hides the message
        // view.
        if ("null".equals(tipMsg)){
            findViewById(R.id.progress_wheel).setLayoutParams(
                    new LinearLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.alvanix.R.dimen.dp_110), ctx.getResources().getDimensionPixelSize(com.alvanix.R.dimen.dp_80)));
            mShowMessage.setVisibility(View.VISIBLE);
        }else if (!TextUtils.isEmpty(tipMsg)){
            findViewById(R.id.progress_wheel).setLayoutParams(
                    new LinearLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.alvanix.R.dimen.dp_110), ctx.getResources().getDimensionPixelSize(com.alvanix.R.dimen.dp_80)));
            mShowMessage.setVisibility(View.VISIBLE);
            mShowMessage.setText(tipMsg);
        }else{
            mShowMessage.setVisibility(View.GONE);
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning flags replaces every existing window flag with dim-behind alone. A dimAmount
        // of 0.5 darkens the content behind by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Does not change visibility, so a dialog built with an empty message keeps the view GONE and
     * the new text stays unseen.
     */
    public void setMessage(String message) {
        tipMsg = message;
        mShowMessage.setText(message);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When cancelable, back cancels and is consumed; otherwise the key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (canNotCancel) {
                cancel();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes false, so this makes the dialog non-cancelable whatever the constructor set.
     */
    public void show(Context context) {
        show(context, null, false);
    }

    public void show(Context context, String message) {
        show(context, message, false);
    }

    public void show(Context context, String message, boolean isCancel) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (isShowing()) {
            return;
        }
        // An empty message keeps the previous text rather than clearing it.
        if (!TextUtils.isEmpty(message)) {
            setMessage(message);
        }
        // Runs on every show call, so the cancel setting always follows the latest show argument.
        canNotCancel = isCancel;
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
        show();
    }

    public void dismiss(Context context) {
        try{
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
            }
            if (isShowing()) {
                Context temp = this.getContext();
                // Also refuses to dismiss when the dialog's own context is a finishing Activity.
                if (temp != null && temp instanceof Activity) {
                    Activity activity = (Activity) temp;
                    if (activity.isFinishing()) {
                        return;
                    }
                }
                dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
