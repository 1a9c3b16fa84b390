/*
 * Shows a permission rationale prompt and forwards the user's answer to the permission library's
 * Rationale. The positive button resumes the request and the negative one cancels it. The
 * constructor sets default texts and both buttons, and the chainable setters replace them. show()
 * must be called last to display the result.
 */
package com.alvanix.kekedj.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.alvanix.R;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.Rationale;

public class MyRationaleDialog {
    private Rationale mRationale;

    private AlertDialog.Builder mBuilder;

    /**
     * Shared by the default buttons, where the which code decides between cancel and resume. Any
     * other code, such as a neutral button, does nothing.
     */
    private DialogInterface.OnClickListener mClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE: {
                    mRationale.cancel();
                    break;
                }
                case DialogInterface.BUTTON_POSITIVE: {
                    mRationale.resume();
                    break;
                }
            }
        }
    };

    public MyRationaleDialog(Context context, Rationale rationale) {
        // Not cancelable, so back presses or outside taps cannot close it without a choice
        // reaching the Rationale.
        mBuilder = AlertDialog.newBuilder(context)
                .setCancelable(false)
                .setTitle(R.string.permission_title_permission_rationale)
                .setMessage(R.string.permission_message_permission_rationale)
                .setPositiveButton(R.string.permission_resume, mClickListener)
                .setNegativeButton(R.string.permission_cancel, mClickListener);
        mRationale = rationale;
    }

    public MyRationaleDialog setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    public MyRationaleDialog setTitle(int title) {
        mBuilder.setTitle(title);
        return this;
    }

    public MyRationaleDialog setMessage(String message) {
        mBuilder.setMessage(message);
        return this;
    }

    public MyRationaleDialog setMessage(int message) {
        mBuilder.setMessage(message);
        return this;
    }

    /**
     * The given listener replaces the shared one, so this button no longer cancels the Rationale
     * unless that listener does it.
     */
    public MyRationaleDialog setNegativeButton(String text, DialogInterface.OnClickListener negativeListener) {
        mBuilder.setNegativeButton(text, negativeListener);
        return this;
    }

    public MyRationaleDialog setNegativeButton(int text, DialogInterface.OnClickListener negativeListener) {
        mBuilder.setNegativeButton(text, negativeListener);
        return this;
    }

    public MyRationaleDialog setPositiveButton(String text) {
        mBuilder.setPositiveButton(text, mClickListener);
        return this;
    }

    public MyRationaleDialog setPositiveButton(String text, final DialogInterface.OnClickListener negativeListener) {
        // Wraps the given listener so that it runs first and resume is still called afterwards.
        mBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                negativeListener.onClick(dialog, which);
                mRationale.resume();
            }
        });
        return this;
    }

    public MyRationaleDialog setPositiveButton(int text) {
        mBuilder.setPositiveButton(text, mClickListener);
        return this;
    }

    public void show() {
        mBuilder.show();
    }
}
