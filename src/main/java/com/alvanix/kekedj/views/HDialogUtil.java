/*
 * Builds centered dialogs from one shared layout, dialog_normal, which is inflated fresh on each
 * call and sized to 80% of the screen width. The short getDialog overloads only forward to the
 * four- or five-argument builders, filling in no title and a visible cancel button. Each builder
 * inflates the layout, sizes and centers the window, and wires the confirm button (and the cancel
 * button when shown) to dismiss. It then hides or fills views by resource id. Dialogs come back
 * unshown, so the caller must call show(). The context must be an Activity, because the width is
 * read from its window manager.
 */
package com.alvanix.kekedj.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alvanix.R;
import com.alvanix.utils.StringHelper;

public class HDialogUtil {

    /**
     * Forwards with no title and the cancel button shown.
     */
    public static Dialog getDialog(Context context, String content) {
        return getDialog( context, null, content, true );
    }

    public static Dialog getDialog(Context context, String content, boolean ifShowCancelBtn) {
        return getDialog( context, null, content, ifShowCancelBtn );
    }

    public static Dialog getDialog(Context context, String title, String content) {
        return getDialog( context, title, content, true );
    }

    /**
     * percentHeightOfScreen is a fraction of the display height. For example, 0.5 on a
     * 1920-pixel-tall display gives a 960-pixel content height.
     */
    public static Dialog getDialog(Context context, String title, String content, float percentHeightOfScreen) {
        return getDialog( context, title, content, true, percentHeightOfScreen );
    }

/**
 * Builds an input dialog from the same layout. The edit field is made visible with the given hint
 * and the top content area is hidden. Because it is not cancelable, the back key and outside
 * touches do nothing, and only the buttons close it.
 */
public static Dialog getDialogEditText(Context context, String title, String edtHintText, boolean isShowCancel) {
    Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
     //填充对话框的布局
    View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
    dialog.setCancelable(false);

    // The context must be an Activity or the cast throws. Width example: a 1080-pixel display
    // times 0.80 gives 864 pixels, and the height wraps the content.
    dialog.setContentView(inflate, new WindowManager.LayoutParams((int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 0.80), WindowManager.LayoutParams.WRAP_CONTENT));
    Window dialogWindow = dialog.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.gravity = Gravity.CENTER;
    dialogWindow.setAttributes(lp);
    EditText editText = (EditText) dialog.findViewById( R.id.et_content);
    editText.setVisibility( View.VISIBLE );
    editText.setHint(edtHintText);
    TextView btnSure = (TextView) dialog.findViewById(R.id.btn_sure);

    // Confirm only dismisses; no entered text is handed anywhere from here.
    btnSure.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });
    if (isShowCancel) {
        dialog.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    } else {
        dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
    }
    // The divider between the buttons is hidden whatever isShowCancel is, unlike getDialog, which
    // hides it only when cancel is shown.
    dialog.findViewById( R.id.line_in_btns).setVisibility( View.GONE );
    dialog.findViewById(R.id.sl_content_top).setVisibility(View.GONE);
    // The title is set only when non-empty; otherwise tv_title keeps the text the layout gives it.
    if (!StringHelper.isEmpty(title)){
        TextView textView_title = (TextView) dialog.findViewById(R.id.tv_title);
        if (!StringHelper.isEmpty(title)){
            textView_title.setText(title);
        }
    }
    return dialog;
}

    /**
     * Main builder used by the shorter overloads. Its height wraps the content, so a long message
     * grows the dialog.
     */
    public static Dialog getDialog(Context context, String title, String content, boolean ifShowCancelBtn){
        Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                (int) (((Activity)context).getWindowManager().getDefaultDisplay().getWidth() * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        ((TextView) dialog.findViewById(R.id.btn_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });

        //取消按钮
        TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        // With cancel shown, line_in_btns is hidden. Without it, view_position and the cancel
        // button are both hidden, so only confirm remains.
        if (ifShowCancelBtn){
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                    }
                }
            });
            btn_cancel.setVisibility(View.VISIBLE);

            dialog.findViewById(R.id.line_in_btns).setVisibility(View.GONE);
        }else {
            dialog.findViewById(R.id.view_position).setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
        }

        if (!StringHelper.isEmpty(title)){
            TextView textView_title = (TextView) dialog.findViewById(R.id.tv_title);
            if (!StringHelper.isEmpty(title)){
                textView_title.setText(title);
            }
        }

        //内容
        TextView tv_content = (TextView)dialog.findViewById(R.id.tv_msg);
        // An empty or null content leaves tv_msg with its layout text.
        if (!StringHelper.isEmpty(content)){
            tv_content.setText(content);
        }

        return dialog;

    }

    /**
     * Same as the four-argument builder but with a fixed height taken from percentHeightOfScreen
     * rather than wrapping the content.
     */
    public  static Dialog getDialog(Context context, String title, String content, boolean ifShowCancelBtn, float percentHeightOfScreen){
        Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                (int) (((Activity)context).getWindowManager().getDefaultDisplay().getWidth() * 0.8),
                (int) (((Activity)context).getWindowManager().getDefaultDisplay().getHeight() * percentHeightOfScreen)
        ));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        ((TextView) dialog.findViewById(R.id.btn_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });

        //取消按钮
        if (ifShowCancelBtn){
            TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null){
                        dialog.dismiss();
                    }
                }
            });
            btn_cancel.setVisibility(View.VISIBLE);

            dialog.findViewById(R.id.line_in_btns).setVisibility(View.GONE);
        }else {
            // Only view_position is hidden here; the cancel button keeps whatever visibility the
            // layout declares.
            dialog.findViewById(R.id.view_position).setVisibility(View.GONE);
        }

        if (!StringHelper.isEmpty(title)){
            TextView textView_title = (TextView) dialog.findViewById(R.id.tv_title);
            if (!StringHelper.isEmpty(title)){
                textView_title.setText(title);
            }
        }

        //内容
        TextView tv_content = (TextView)dialog.findViewById(R.id.tv_msg);
        if (!StringHelper.isEmpty(content)){
            tv_content.setText(content);
        }

        return dialog;

    }

}
