/*
 * Bridges an RxJava 1 request to an HttpOnNextListener taken from a BaseApi, while showing an
 * optional progress dialog and serving cached results. The constructor reads the listener,
 * activity and flags from the api and builds the dialog. onStart shows the dialog and, for
 * cacheable requests with network available, may answer from a fresh cache entry and stop the
 * request. onNext and onCompleted hide the dialog and forward to the listener. onError either
 * falls back to a cached result younger than the offline limit or turns the error into an
 * ApiException for the listener. Listener, dialog and activity are held through soft references,
 * and cancelling the dialog reaches back through a weak reference to unsubscribe.
 */
package com.alvanix.rxjava;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.BaseFrameWorkApplication;
import com.alvanix.api.HostConstants;
import com.alvanix.cookie.CookieDbUtil;
import com.alvanix.cookie.CookieResulte;
import com.alvanix.http.BaseApi;
import com.alvanix.http.exception.ApiException;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.listeners.HttpOnNextListener;
import com.alvanix.log.VLog;
import com.alvanix.ui.CustomDialog;
import com.alvanix.utils.AppUtil;
import com.alvanix.utils.JsonUtils;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    //    要加载的接口对应的观察者
    private SoftReference<HttpOnNextListener> mSubscriberOnNextListener;

    /**
     * Created only when the api asks for progress and the activity is still reachable; otherwise
     * it stays null, which each dialog method checks.
     */
    private SoftReference<CustomDialog> mCustomDialog;

    //    Rxjava的依赖activity
    public SoftReference<ActivityPresenter> mActivity;
    //    请求服务cancel
    private SoftReference<DialogInterface.OnCancelListener> mOnCancelListenerSoftReference;
    private BaseApi api;
    /**
     * Copied from the api in the constructor; when false, both show and dismiss return at once.
     */
    private boolean showPorgress = true;
    private ProgressDialog pd;

    /**
     * Private so that each instance is built from a BaseApi; the other methods read api without a
     * null check.
     */
    private BaseSubscriber() {

    }

    public BaseSubscriber(BaseApi api) {
        this.api = api;
        this.mSubscriberOnNextListener = api.getListener();
        this.mActivity = new SoftReference<>(api.getRxAppCompatActivity());
        // The cancel listener must exist before initProgressDialog runs, because that method
        // attaches it to the dialog.
        MyOncancelListener listener = new MyOncancelListener(this);
        this.mOnCancelListenerSoftReference = new SoftReference<DialogInterface.OnCancelListener>(listener);
        setShowPorgress(api.isShowProgress());
        if (api.isShowProgress()) {
            initProgressDialog(api.isCancel(), api.getProgressMessage());
        }
    }

    /**
     * 初始化加载框
     */
    private void initProgressDialog(boolean isCancel, String progressMessage) {

        if (null == pd) {

            // Without a live activity no dialog is made, so mCustomDialog stays null and later
            // show and dismiss calls do nothing.
            if (this.mActivity == null || this.mActivity.get() == null) {
                return;
            }
            // An empty or null message falls back to a fixed default text.
            if (!TextUtils.isEmpty(progressMessage)) {
                mCustomDialog = new SoftReference<>(new CustomDialog(progressMessage));

            } else {
                mCustomDialog = new SoftReference<>(new CustomDialog("请稍候..."));
            }

            mCustomDialog.get().setCancelable(isCancel);
            // The dialog holds the cancel listener, so a cancel reaches the request while it waits.
            mCustomDialog.get().setOnCancelListener(mOnCancelListenerSoftReference.get());
        }
    }



    /**
     * 显示dialog
     */
    private void showProgressDialog() {
        try {
            if (!isShowPorgress()) return;
            Context context = this.mActivity.get();
            if (mCustomDialog == null || mCustomDialog.get() == null || context == null)
                return;
            // A finishing activity is skipped, and any failure while showing is only printed, so
            // the request goes on either way.
            if (mActivity != null && mActivity.get() != null && (!mActivity.get().isFinishing())) {
                mCustomDialog.get().show(this.mActivity.get().getSupportFragmentManager(),"CustomDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏dialog
     */
    private void dismissProgressDialog() {
        if (!isShowPorgress()) return;
        try {
            if (mCustomDialog != null && mCustomDialog.get() != null) {
                mCustomDialog.get().dismiss();
            }
        }catch (Exception e){

        }
    }

    /**
     * 显示Dialog
     */
    @Override
    public void onStart() {

        try {
            showProgressDialog();
            // The cache is read only when the api enables caching and the network is available;
            // offline, the request proceeds and a failure falls back to the cache in onError.
            if (api.isCache() && AppUtil.isNetworkAvailable(BaseFrameWorkApplication.getContext())) {
                CookieResulte resulte = CookieDbUtil.getInstance().queryCookieBy(api.getUrl());
                if (resulte != null) {
                    // Age in whole seconds: an entry stored 30000 ms ago gives 30, which is served
                    // when getCookieNetWorkTime() is 60; at 60 or more, the network result is
                    // awaited instead.
                    long time = (System.currentTimeMillis() - resulte.getTime()) / 1000;
                    if (time < api.getCookieNetWorkTime()) {//当超时时间没到时，直接使用缓存記錄
                        if (getSubscriberOnNextListener().get() != null) {
                            String cookieCode = JsonUtils.getCode(resulte.getResulte());
                            // Only cached bodies whose parsed code equals SUCCESS are served;
                            // other codes fall through to the network request.
                            if (HostConstants.SUCCESS.equals(cookieCode)) {//只使用成功的缓存数据
                                getSubscriberOnNextListener().get().onCacheNext(resulte.getResulte(), api.isGzip());
                                // Completing and unsubscribing here hides the dialog, tells the
                                // listener the request is complete and stops a network result from
                                // arriving after the cached one.
                                onCompleted();
                                unsubscribe();
                            }

                        } else {
                            if (VLog.isDebug())
                                Toast.makeText(api.getRxAppCompatActivity(), api.getAc() + "为空了", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A cached body whose code cannot be parsed is skipped, and the network request
            // continues.
            e.printStackTrace();
        }
    }

    /**
     * 完成，隐藏ProgressDialog
     */
    @Override
    public void onCompleted() {
        dismissProgressDialog();
        if (getSubscriberOnNextListener().get() != null) {
            getSubscriberOnNextListener().get().onCompleted();
        }
    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     */

    @Override
    public void onError(final Throwable e) {
        // The dialog is hidden first, so it closes whether the error ends in cached data or in an
        // ApiException.
        dismissProgressDialog();

        if (api.isCache()) {//当提示错误的时，有缓存时则显示缓存
            // The cache lookup runs inside a one-item Observable, so an exception thrown from
            // onNext is routed by RxJava's subscribe wrapper to the inner onError, which passes it
            // to errorDo.
            Observable.just(api.getUrl()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Here e is the inner subscriber's throwable, that is, the exception thrown in
                    // onNext, not the outer request error.
                    errorDo(e, api.getAc());
                }

                @Override
                public void onNext(String url) {
                    CookieResulte resulte = CookieDbUtil.getInstance().queryCookieBy(url);

                    if (resulte == null) {
                        throw ExceptionEngine.handleException(e,api.getAc());
                    } else {
                        // With getCookieNoNetWorkTime() of 3600, an entry 4000 seconds old is
                        // deleted and the error is reported, while one 100 seconds old is served.
                        if ((System.currentTimeMillis() - resulte.getTime()) / 1000 >= api.getCookieNoNetWorkTime()) {//当超时时间过了时，删除本地缓存記錄
                            CookieDbUtil.getInstance().deleteCookie(resulte);
                            throw ExceptionEngine.handleException(e,api.getAc());
                        }
                        if (getSubscriberOnNextListener().get() != null) {
                            getSubscriberOnNextListener().get().onCacheNext(resulte.getResulte(), api.isGzip());
                            // On this path the listener gets onCompleted directly, since the outer
                            // onCompleted is not called.
                            getSubscriberOnNextListener().get().onCompleted();
                        } else {
                            if (VLog.isDebug())
                                Toast.makeText(api.getRxAppCompatActivity(), api.getAc() + "为空了", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else {
            errorDo(e, api.getAc());
        }
    }

    private void errorDo(Throwable e, String apiName) {
        // The raw throwable becomes an ApiException tagged with the api name; the listener then
        // gets onError followed by onCompleted.
        ApiException apiException = ExceptionEngine.handleException(e, apiName);
        if (getSubscriberOnNextListener().get() != null) {
            getSubscriberOnNextListener().get().onError(apiException);
            getSubscriberOnNextListener().get().onCompleted();
        } else if (VLog.isDebug()) {
            Toast.makeText(api.getRxAppCompatActivity(), api.getAc() + "为空了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     *
     * @param t 创建Subscriber时的泛型类型
     */
    @Override
    public void onNext(T t) {
        // The dialog closes on the first item, and the listener receives the item together with
        // the api's gzip flag.
        dismissProgressDialog();
        if (getSubscriberOnNextListener().get() != null) {
            getSubscriberOnNextListener().get().onNext(t, api.isGzip());
        } else {
            if (VLog.isDebug())
                Toast.makeText(api.getRxAppCompatActivity(), api.getAc() + "为空了", Toast.LENGTH_SHORT).show();
        }
    }

    public void onCancelProgress() {
        // Unsubscribing stops further callbacks from the request; the check avoids repeating it.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    public boolean isShowPorgress() {
        return showPorgress;
    }

    public void setShowPorgress(boolean showPorgress) {
        this.showPorgress = showPorgress;
    }


    /**
     * Refreshes the stored listener reference from the api when it is missing or cleared. If the
     * api's listener is also gone, it stores getHttpOnNextListener() on the api and returns the
     * old reference, so callers check get() for null.
     */
    public SoftReference<HttpOnNextListener> getSubscriberOnNextListener() {
        if (mSubscriberOnNextListener == null || mSubscriberOnNextListener.get() == null) {
            if (api == null || (api.getListener() != null && api.getListener().get() != null)) {
                this.mSubscriberOnNextListener = api.getListener();
            } else {
                api.setListener(api.getHttpOnNextListener());
            }
        }
        return mSubscriberOnNextListener;
    }

    static class MyOncancelListener implements DialogInterface.OnCancelListener {

        /**
         * Weak, so the dialog holding this listener does not keep the subscriber alive after the
         * request.
         */
        private WeakReference<BaseSubscriber> mWeakReference;

        public MyOncancelListener() {
        }

        public MyOncancelListener(BaseSubscriber mBaseSubscriber) {
            mWeakReference = new WeakReference<BaseSubscriber>(mBaseSubscriber);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            BaseSubscriber subscriberOnNextListener = mWeakReference.get();
            if (subscriberOnNextListener == null) return;
            // The listener gets onCancel and then onCompleted; afterwards the subscriber
            // unsubscribes so no later result reaches it.
            if (subscriberOnNextListener.getSubscriberOnNextListener().get() != null) {
                HttpOnNextListener onNextListener = (HttpOnNextListener) subscriberOnNextListener.getSubscriberOnNextListener().get();
                if (onNextListener != null) {
                    onNextListener.onCancel();
                    onNextListener.onCompleted();
                }
            } else {
                if (VLog.isDebug())
                    Toast.makeText(subscriberOnNextListener.api.getRxAppCompatActivity(), subscriberOnNextListener.api.getAc() + "为空了", Toast.LENGTH_SHORT).show();
            }
            mWeakReference.get().onCancelProgress();
        }
    }

}
