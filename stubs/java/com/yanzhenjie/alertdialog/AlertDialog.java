// Stand-in for yanzhenjie AlertDialog (com.yanzhenjie.alertdialog.AlertDialog): a builder over the
// platform AlertDialog.
package com.yanzhenjie.alertdialog;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final android.app.AlertDialog.Builder mBuilder;

        Builder(Context context) {
            mBuilder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setCancelable(boolean cancelable) {
            mBuilder.setCancelable(cancelable);
            return this;
        }

        public Builder setTitle(int title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setMessage(int message) {
            mBuilder.setMessage(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mBuilder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            mBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(text, listener);
            return this;
        }

        public android.app.AlertDialog show() {
            return mBuilder.show();
        }
    }
}
