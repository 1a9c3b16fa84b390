/*
 * Generic subclass of BaseApi whose two constructors, with or without an ActivityPresenter, only
 * forward to the parent.
 */
package com.alvanix.http;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.listeners.HttpOnNextListener;

public class BaseApiImpl<T> extends BaseApi {
    public BaseApiImpl(HttpOnNextListener listener, ActivityPresenter appCompatActivity) {
        super(listener, appCompatActivity);
    }

    public BaseApiImpl(HttpOnNextListener listener) {
        super(listener);
    }

}
