/*
 * Contract for presenters: attach a view, detach it, and read it back.
 */
package com.alvanix.kekedj.mvp.presenter;

import com.alvanix.kekedj.mvp.model.IView;

/**
 * des:Presenter基类
 */
public interface IPresenter<V extends IView> {

    void attachView(V view);

    void detachView();

    IView getIView();
}
