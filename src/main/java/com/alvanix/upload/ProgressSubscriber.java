/*
 * Rx subscriber that forwards each item, error and completion to an HttpOnNextListener. When
 * asked, it shows a modal progress dialog from onStart until the stream ends. The dialog is made
 * only if the activity is present and not finishing. Cancelling it, where allowed, tells the
 * listener and unsubscribes, which stops further callbacks.
 */
package com.alvanix.upload;

import android.app.ProgressDialog;

import com.alvanix.listeners.HttpOnNextListener;
import com.kymjs.themvp.presenter.ActivityPresenter;

import rx.Subscriber;

/**
 * Hands an upload's answer to the listener, with a progress dialog while it runs.
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private final HttpOnNextListener listener;
    private ProgressDialog dialog;

    public ProgressSubscriber(HttpOnNextListener listener, ActivityPresenter activity, boolean showProgress, boolean cancel) {
        this.listener = listener;
        if (showProgress && activity != null && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("正在上传...");
            dialog.setCancelable(cancel);
            dialog.setOnCancelListener(d -> {
                if (listener != null) {
                    listener.onCancel();
                }
                if (!isUnsubscribed()) {
                    unsubscribe();
                }
            });
        }
    }

    @Override
    public void onStart() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            // The second argument is always true here. onNext leaves the dialog up; only onError
            // or onCompleted close it.
            listener.onNext(t, true);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        if (listener != null) {
            listener.onError(e);
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
        if (listener != null) {
            listener.onCompleted();
        }
    }

    private void dismiss() {
        // isShowing covers a dialog that was never shown or was already cancelled by the user.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
