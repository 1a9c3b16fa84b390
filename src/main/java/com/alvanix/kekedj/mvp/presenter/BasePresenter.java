/*
 * Base presenter that holds an attached view and collects RxJava subscriptions so they can be
 * cancelled together. attachView keeps both a strong field and a weak reference, detachView clears
 * both, and getIView reads the view through the weak reference. Subclasses supply string-keyed
 * model maps. Callers attach before reading the view and call onDestroy to unsubscribe everything
 * added.
 */
package com.alvanix.kekedj.mvp.presenter;

import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.mvp.model.IView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V extends IView> implements IPresenter {

    protected V iView;
    //V层对象(Activity\Fragment)
    private WeakReference actReference;

    public abstract HashMap<String,IModel> loadModelMap(IModel ... args);
    public abstract HashMap<String,IModel> getiModelMap();

    private CompositeSubscription mCompositeSubscription;

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(IView view) {
        iView = (V) view;
        actReference = new WeakReference(view);
    }

    @Override
    public void detachView() {
        if (iView != null) {
            iView = null;
        }
        if(actReference != null){
            actReference.clear();
            actReference = null;
        }
    }

    @Override
    public V getIView() {
        //为了防止iView为null
        if (actReference == null) {
            // After detachView both references are null, so this wraps null and the method returns
            // null.
            actReference = new WeakReference(iView);
        }

        return (V) actReference.get();
    }

    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);//将所有subscription放入，集中处理
    }

    public void onDestroy() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            // Once unsubscribed, an RxJava 1 CompositeSubscription unsubscribes any later add
            // immediately, so subscriptions added after onDestroy do not run on.
            mCompositeSubscription.unsubscribe();// 取消订阅
        }
    }

}
