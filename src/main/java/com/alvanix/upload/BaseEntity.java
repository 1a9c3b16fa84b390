package com.alvanix.upload;

import com.alvanix.http.HttpService;
import com.alvanix.listeners.HttpOnNextListener;
import com.kymjs.themvp.presenter.ActivityPresenter;

import rx.Observable;
import rx.functions.Func1;

/**
 * An upload request: the request itself (getObservable), who gets the answer and whether a
 * progress dialog shows. As the map step it passes the answer on unchanged.
 */
public abstract class BaseEntity implements Func1<Object, Object> {
    private HttpOnNextListener listener;
    private ActivityPresenter rxAppCompatActivity;
    private boolean showProgress = true;
    private boolean cancel = false;

    public BaseEntity() {
    }

    public BaseEntity(HttpOnNextListener listener, ActivityPresenter rxAppCompatActivity) {
        this.listener = listener;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public abstract Observable getObservable(HttpService apiService, String fileid);

    @Override
    public Object call(Object answer) {
        return answer;
    }

    public HttpOnNextListener getListener() {
        return listener;
    }

    public void setListener(HttpOnNextListener listener) {
        this.listener = listener;
    }

    public ActivityPresenter getRxAppCompatActivity() {
        return rxAppCompatActivity;
    }

    public void setRxAppCompatActivity(ActivityPresenter rxAppCompatActivity) {
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
