// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.MaterialDialog): a Dialog
// with a title, content text, an optional indeterminate progress bar and positive/negative
// buttons that call the app's SingleButtonCallback or ButtonCallback and then close the dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = builder.context;
        int pad = Math.round(c.getResources().getDisplayMetrics().density * 20);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (builder.title != null) {
            TextView title = new TextView(c);
            title.setText(builder.title);
            title.setTextSize(18);
            root.addView(title);
        }
        LinearLayout body = new LinearLayout(c);
        body.setGravity(Gravity.CENTER_VERTICAL);
        if (builder.progress) body.addView(new ProgressBar(c));
        if (builder.content != null) {
            TextView content = new TextView(c);
            content.setText(builder.content);
            content.setPadding(builder.progress ? pad : 0, pad / 2, 0, pad / 2);
            body.addView(content);
        }
        root.addView(body);
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        addButton(buttons, builder.negativeText, DialogAction.NEGATIVE, builder);
        addButton(buttons, builder.positiveText, DialogAction.POSITIVE, builder);
        root.addView(buttons);
        setContentView(root);
    }

    private void addButton(LinearLayout bar, CharSequence text, DialogAction action, Builder builder) {
        if (text == null) return;
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            SingleButtonCallback single = action == DialogAction.POSITIVE ? builder.onPositive : builder.onNegative;
            if (single != null) single.onClick(this, action);
            if (builder.callback != null) {
                if (action == DialogAction.POSITIVE) builder.callback.onPositive(this);
                else builder.callback.onNegative(this);
            }
            dismiss();
        });
        bar.addView(button);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    public static class Builder {
        final Context context;
        CharSequence title, content, positiveText, negativeText;
        boolean progress;
        SingleButtonCallback onPositive, onNegative;
        ButtonCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveText(int res) {
            return positiveText(context.getText(res));
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder negativeText(int res) {
            return negativeText(context.getText(res));
        }

        /** Only the indeterminate bar is used; max is ignored for it. */
        public Builder progress(boolean indeterminate, int max) {
            // The indeterminate flag is ignored as well: progress(false, max) still gets a
            // spinning bar in this stub, unlike material-dialogs, where false shows a horizontal
            // bar that counts up to max.
            progress = true;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
