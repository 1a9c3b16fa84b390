/*
 * Does all its setup in the constructor: inflates the loading layout, blocks outside-touch
 * dismissal and fills or hides the message line.
 */
package com.alvanix.kekedj.views;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvanix.csdj.R;

/**
 * The waiting dialog shown while something is sent: the loading wheel with message under it
 * (hidden when message is empty). It cannot be dismissed by touching outside. Every caller
 * passes type 0, the only kind there is.
 */
public class RunHourseDialog extends Dialog {
    public RunHourseDialog(Activity activity, String message, int type) {
        super(activity);
        setContentView(R.layout.layout_dialog_loading);
        setCanceledOnTouchOutside(false);
        // findViewById works here only because setContentView has already run.
        TextView messageView = findViewById(R.id.show_message);
        // TextUtils.isEmpty treats null and "" as empty, but blank text such as " " is still
        // shown.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
    }
}
