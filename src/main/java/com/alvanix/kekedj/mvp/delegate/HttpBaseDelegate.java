/*
 * Runs OkGo HTTP requests through RxJava for one screen, reports each outcome to hooks that
 * subclasses override, and keeps that screen's loading dialogs by tag. Each request method follows
 * the same path: it cancels any request still in flight under the same tag, builds the GET or POST
 * with its params, headers, cache key or JSON body, runs it on an io thread, and passes the raw
 * response string, the caller's action number and failures to the hooks on the main thread.
 * Dialogs and requests are linked through tags: dismissing a tracked dialog posts an OkGoEvent for
 * its tag, and onOkGoEvent cancels the OkGo requests under that tag unless onOkGoEventDismiss
 * returns true. initWidget registers with EventBusType. onDestroy and onDestroyView unregister,
 * cancel the requests tagged with this delegate, close the dialogs and release the binding.
 */
package com.alvanix.kekedj.mvp.delegate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.alvanix.http.exception.ExceptionEngine;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.eventbus.HttpEvent;
import com.alvanix.kekedj.eventbus.OkGoEvent;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;
import com.alvanix.kekedj.views.LoadDialog;
import com.alvanix.log.VLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Subclasses react to responses by overriding the empty hooks below. The request methods never
 * parse the body; they pass the raw string on inside an HttpEvent.
 */
public class HttpBaseDelegate extends BaseAppDelegate {

    /**
     * 每一个界面私有的dialog，按tag区分，
     * 建议要传唯一的tag，便于移除对应的dialog，尤其对于一个界面多个请求的情况
     */
    private HashMap<String, LoadDialog> mDialogHashMap = new HashMap<>();
    /**
     * Null when the root layout has no data binding. unBindView releases it and sets it back to
     * null.
     */
    protected ViewDataBinding mDataBinding;

    /**
     * Tries data-binding inflation first. When DataBindingUtil gives null for the layout, the view
     * is inflated plainly, so rootView is always set, but the returned binding, cast unchecked to
     * D, is null in that case.
     */
    @Override
    public <D extends ViewDataBinding> D create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int rootLayoutId = getRootLayoutId();
        mDataBinding = DataBindingUtil.inflate(inflater, rootLayoutId, container, false);
        if (mDataBinding == null) {
            rootView = inflater.inflate(rootLayoutId, container, false);
        } else {
            rootView = mDataBinding.getRoot();
        }
        return (D) mDataBinding;
    }

    @Override
    public void initWidget() {
        // 注册事件监听广播
        EventBusType.register(this);
        super.initWidget();
    }

    /**
     * Keeps only the first model, under the fixed key "HttpBaseDelegate". Extra models are
     * ignored, and an empty argument list throws ArrayIndexOutOfBoundsException. The LinkedHashMap
     * keeps insertion order behind the HashMap return type.
     */
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> hashMap = new LinkedHashMap<>();
        hashMap.put("HttpBaseDelegate", models[0]);
        return hashMap;
    }

    /**
     * Builds a fresh MainModel on every call, so a caller that needs one shared instance must keep
     * the returned map.
     */
    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }

    /**
     * Hook run when a request is subscribed. It gets the customTag if one is set, else the tag
     * object if it is a BaseAppDelegate, else the tag's simple class name. It is not called when
     * customTag is empty and tag is null.
     */
    public void onHttpStart(Object tag) {}

    /**
     * Hook for the raw response body of get, getCache, post, both postJson methods, postCache and
     * postJsonCache. An exception thrown here is turned into onFailed for the same action.
     */
    public void onSuccess(HttpEvent httpEvent) throws Exception {}

    /**
     * Like onSuccess, but it also gets the request's parameters. getRequest passes its HttpParams
     * and postJsonCacheRequest passes its Map, so one handler can tell requests with different
     * parameters apart.
     */
    public void onSuccessRequest(HttpEvent httpEvent, Object mRequestTag) throws Exception {}

    /**
     * Hook for failures. The event carries the action and the message ExceptionEngine builds from
     * the error and the url.
     */
    public void onFailed(HttpEvent httpEvent) {}

    /**
     * Called from onComplete. Rx does not signal onComplete after an upstream onError, so a
     * request that fails in the network layer reaches onFailed but not this hook.
     */
    public void onFinished() {}

    /**
     * Return true to keep the requests under okGoEvent.tag running when their dialog is dismissed.
     * The default false lets onOkGoEvent cancel them.
     */
    public boolean onOkGoEventDismiss(OkGoEvent okGoEvent) {
        return false;
    }

    /**
     * Receives the OkGoEvent posted by a dialog's dismiss listener. The event carries the dialog's
     * tag, so a request is stopped only when that same value was used as its customTag or tag.
     */
    @Subscribe
    public void onOkGoEvent(OkGoEvent okGoEvent) {
        if (onOkGoEventDismiss(okGoEvent)) {
            return;
        }
        // cancelTag works on the shared OkGo instance, so it stops matching requests from any
        // caller, not only this delegate.
        OkGo.getInstance().cancelTag(okGoEvent.tag);
    }

    /**
     * Shows the dialog for tag, reusing the tracked one if it exists. Use a unique tag per
     * request, so that dismissLoadDialog and the cancel-on-dismiss link reach the right dialog and
     * request.
     */
    public void showLoadDialog(String loadMsg, final String tag, boolean cancelable) {

        // Skips showing while the host activity is finishing.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }

        // destoryDialog sets the map to null, so it is rebuilt here when a dialog is requested
        // after teardown.
        if (mDialogHashMap == null) {
            mDialogHashMap = new HashMap<>();
        }
        // An existing dialog for this tag is dismissed first if it is showing, then shown again
        // with the new message. If that dismiss fires the listener set below, an OkGoEvent for
        // this tag is posted, and onOkGoEvent may cancel the requests under it.
        if (mDialogHashMap.containsKey(tag)) {
            if (mDialogHashMap.get(tag).isShowing()) {
                mDialogHashMap.get(tag).dismiss();
            }
            mDialogHashMap.get(tag).show(getActivity(), loadMsg, cancelable);
            return;
        }

        LoadDialog mLoadDialog = new LoadDialog(getActivity(), loadMsg, cancelable);
        mDialogHashMap.put(tag, mLoadDialog);
        // Dismissing the dialog, by the user when cancelable or from code, posts an OkGoEvent, so
        // the requests under this tag can be cancelled through onOkGoEvent.
        mLoadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new OkGoEvent(tag));
            }
        });

        // The map entry and listener are in place before show, so even an immediate dismissal
        // posts the event and dismissLoadDialog can find the dialog.
        mLoadDialog.show(getActivity(), loadMsg, cancelable);
    }


    /**
     * Shows a dialog only when no dialog is tracked at all, so overlapping requests share
     * whichever dialog appeared first instead of stacking several.
     */
    public void showLoadDialogUnsureness(String loadMsg, final String tag, boolean cancelable) {

        // Any tracked dialog, for this tag or another, makes the call do nothing. This check runs
        // before the finishing-activity check.
        if (mDialogHashMap != null && mDialogHashMap.size() > 0) {
            return;
        }


        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }

        if (mDialogHashMap == null) {
            mDialogHashMap = new HashMap<>();
        }
        if (mDialogHashMap.containsKey(tag)) {
            LoadDialog mLoadDialog = mDialogHashMap.get(tag);
            if (mLoadDialog.isShowing()) {
                return;
            }
            mLoadDialog.show(getActivity(), loadMsg, cancelable);
            return;
        }

        LoadDialog mLoadDialog = new LoadDialog(getActivity(), loadMsg, cancelable);
        mDialogHashMap.put(tag, mLoadDialog);
        // Same dismiss-to-cancel link as in showLoadDialog.
        mLoadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new OkGoEvent(tag));
            }
        });

        // As in showLoadDialog, the dialog is tracked before it is shown.
        mLoadDialog.show(getActivity(), loadMsg, cancelable);
    }

    /**
     * 移除加载对话框
     *
     * @param tag tag
     */
    public synchronized void dismissLoadDialog(String tag) {
        // Unknown tags and a null map are ignored. The entry is removed before dismissing, which
        // frees the tag for a new dialog even if dismiss throws.
        try {
            if (mDialogHashMap != null && mDialogHashMap.containsKey(tag)) {
                // remove also returns null for a tag that was stored with a null value, hence the
                // null check below.
                LoadDialog mLoadDialog = mDialogHashMap.remove(tag);

                if (mLoadDialog != null && mLoadDialog.isShowing()) {
                    mLoadDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // Errors are printed, and in debug builds they are also shown as a toast with
            // ExceptionEngine's message.
            e.printStackTrace();
            if (VLog.isDebug()) {
                showToast(ExceptionEngine.handleException(e, "dimiss=").message);
            }

        }
    }

    /**
     * 网络请求：GET
     * <br><br><p>httpParams为网络请求参数
     *
     * @param tag        请求者的TAG
     * @param customTag  请求的TAG，一定要保证唯一性，如果一个页面需要同时发送多个请求，一定要用这个参数加以区分
     * @param action     用于区分是哪一个请求
     * @param url        请求的url
     * @param httpParams 请求的参数
     * @param mHeaders   请求的Header
     */
    public void get(final Object tag, final String customTag, final int action, final String url, HttpParams httpParams, HttpHeaders mHeaders) {
        // Cancelling before building means the newest call wins: a second get with the same
        // customTag, or the same tag when customTag is empty, stops the one still in flight.
        OkGo.getInstance().cancelTag(!TextUtils.isEmpty(customTag) ? customTag : tag);
        // A non-empty customTag replaces tag as the OkGo tag. That is why cancelTag(this) in
        // unregister reaches only requests tagged with this delegate that had no customTag.
        GetRequest getRequest = (GetRequest) ((!TextUtils.isEmpty(customTag)) ? OkGo.get(url).tag(customTag) : OkGo.get(url).tag(tag));

        // Null params or headers are simply left off the request.
        if (httpParams != null) {
            getRequest.params(httpParams);
        }
        if (mHeaders != null) {
            getRequest.headers(mHeaders);
        }
        ((Observable) getRequest.converter(new StringConvert())
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Chooses the onHttpStart argument: customTag first, then the tag itself for a
                    // BaseAppDelegate, otherwise its simple class name. For example, a String tag
                    // with no customTag gives "String".
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!TextUtils.isEmpty(customTag)) {
                            onHttpStart(customTag);
                        } else if (tag != null) {
                            if (tag instanceof BaseAppDelegate) {
                                onHttpStart(tag);
                            } else {
                                onHttpStart(tag.getClass().getSimpleName());
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    // Only an HttpBaseDelegate tag receives the subscription. It goes to that
                    // delegate's addDisposable, and that delegate may not be this one.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (tag instanceof HttpBaseDelegate) {
                            ((HttpBaseDelegate) tag).addDisposable(d);
                        }
                    }

                    // If onSuccess throws, the exception goes to this observer's onError, so the
                    // caller sees it as onFailed with the same action.
                    @Override
                    public void onNext(String string) {
                        try {
                            onSuccess(new HttpEvent(action, "onNext", string));
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    // ExceptionEngine turns the throwable into a message, with the url given as
                    // context.
                    @Override
                    public void onError(Throwable e) {
                        onFailed(new HttpEvent(action, "onError", ExceptionEngine.handleException(e, url).getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        onFinished();
                    }
                });
    }


    /**
     * Same flow as get, but the success hook is onSuccessRequest, which receives the HttpParams
     * object as its second argument.
     */
    public void getRequest(final Object tag, final String customTag, final int action, final String url, final HttpParams httpParams, HttpHeaders mHeaders) {
        OkGo.getInstance().cancelTag(!TextUtils.isEmpty(customTag) ? customTag : tag);
        GetRequest getRequest = (GetRequest) ((!TextUtils.isEmpty(customTag)) ? OkGo.get(url).tag(customTag) : OkGo.get(url).tag(tag));

        if (httpParams != null) {
            getRequest.params(httpParams);
        }
        if (mHeaders != null) {
            getRequest.headers(mHeaders);
        }
        ((Observable) getRequest.converter(new StringConvert())
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!TextUtils.isEmpty(customTag)) {
                            onHttpStart(customTag);
                        } else if (tag != null) {
                            if (tag instanceof BaseAppDelegate) {
                                onHttpStart(tag);
                            } else {
                                onHttpStart(tag.getClass().getSimpleName());
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (tag instanceof HttpBaseDelegate) {
                            ((HttpBaseDelegate) tag).addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(String string) {
                        try {
                            // httpParams is final so the observer can hand the same params object
                            // back. It is null when none were given.
                            onSuccessRequest(new HttpEvent(action, "onNext", string), httpParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailed(new HttpEvent(action, "onError", ExceptionEngine.handleException(e, url).getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        onFinished();
                    }
                });
    }

    /**
     * GET with an OkGo cache mode. The cache key is the url plus a query-style suffix built from
     * urlParamsMap, so different parameters get separate cache entries, while headers do not
     * affect the key.
     */
    public void getCache(final Object tag, final String customTag, final int action, final String url, HttpParams httpParams, HttpHeaders mHeaders, CacheMode mode) {
        OkGo.getInstance().cancelTag(!TextUtils.isEmpty(customTag) ? customTag : tag);
        GetRequest getRequest = (GetRequest) ((!TextUtils.isEmpty(customTag)) ? OkGo.get(url).tag(customTag) : OkGo.get(url).tag(tag));

        if (httpParams != null) {
            getRequest.params(httpParams);
            // Builds the suffix from the URL parameters in the map's iteration order. For example,
            // {a:[1], b:[2,3]} gives "?a=1&b=2&3&".
            Set<Map.Entry<String, List<String>>> set = httpParams.urlParamsMap.entrySet();
            Iterator<Map.Entry<String, List<String>>> iterator = set.iterator();
            String conditions = "?";
            while (iterator.hasNext()) {
                Map.Entry<String, List<String>> entry = iterator.next();
                conditions += entry.getKey();
                conditions += "=";
                List<String> strings = entry.getValue();
                for (int i = 0; i < strings.size(); i++) {
                    conditions += strings.get(i);
                    conditions += "&";
                }
            }
            conditions.replace("&&", "&");
            // Drops the single trailing "&", so the example above becomes "?a=1&b=2&3". With
            // params present but an empty urlParamsMap, the suffix stays "?" and the key is url +
            // "?".
            if (conditions.endsWith("&")) {
                conditions = conditions.substring(0, conditions.lastIndexOf("&"));
            }
            getRequest.cacheKey(url + conditions);
            VLog.e("OkGo", url + conditions);
        } else {
            // Without params, the plain url is the cache key.
            getRequest.cacheKey(url);
        }

        if (mHeaders != null) {
            getRequest.headers(mHeaders);
        }
        ((Observable) getRequest.cacheMode(mode)
                .converter(new StringConvert())
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!TextUtils.isEmpty(customTag)) {
                            onHttpStart(customTag);
                        } else if (tag != null) {
                            if (tag instanceof BaseAppDelegate) {
                                onHttpStart(tag);
                            } else {
                                onHttpStart(tag.getClass().getSimpleName());
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (tag instanceof HttpBaseDelegate) {
                            ((HttpBaseDelegate) tag).addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(String string) {
                        try {
                            onSuccess(new HttpEvent(action, "onNext", string));
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailed(new HttpEvent(action, "onError", ExceptionEngine.handleException(e, url).getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        onFinished();
                    }
                });
    }


    /**
     * 网络请求：POST
     * <br><br><p>httpParams为网络请求参数
     *
     * @param tag        请求者的TAG
     * @param customTag  请求的TAG，一定要保证唯一性，如果一个页面需要同时发送多个请求，一定要用这个参数加以区分
     * @param action     用于区分是哪一个请求
     * @param url        请求的url
     * @param httpParams 请求的参数
     * @param mHeaders   请求的Header
     */
    public void post(final Object tag, final String customTag, final int action, final String url, HttpParams httpParams, HttpHeaders mHeaders) {
        // Same cancel, build and subscribe flow as get, with the params set on a POST through
        // OkGo's params.
        OkGo.getInstance().cancelTag(!TextUtils.isEmpty(customTag) ? customTag : tag);
        PostRequest postRequest = (PostRequest) ((!TextUtils.isEmpty(customTag)) ? OkGo.post(url).tag(customTag) : OkGo.post(url).tag(tag));

        if (httpParams != null) {
            postRequest.params(httpParams);
        }
        if (mHeaders != null) {
            postRequest.headers(mHeaders);
        }
        ((Observable) postRequest.converter(new StringConvert())
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!TextUtils.isEmpty(customTag)) {
                            onHttpStart(customTag);
                        } else if (tag != null) {
                            if (tag instanceof BaseAppDelegate) {
                                onHttpStart(tag);
                            } else {
                                onHttpStart(tag.getClass().getSimpleName());
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (tag instanceof HttpBaseDelegate) {
                            ((HttpBaseDelegate) tag).addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(String string) {
                        try {
                            onSuccess(new HttpEvent(action, "onNext", string));
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailed(new HttpEvent(action, "onError", ExceptionEngine.handleException(e, url).getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        onFinished();
                    }
                });
    }


    /**
     * 网络请求：POST
     * <br><br><p>httpParams为网络请求参数
     *
     * @param tag        请求者的TAG
     * @param customTag  请求的TAG，一定要保证唯一性，如果一个页面需要同时发送多个请求，一定要用这个参数加以区分
     * @param action     用于区分是哪一个请求
     * @param url        请求的url
     * @param httpParams 请求的参数
     * @param mHeaders   请求的Header
     */
    public void postJson(final Object tag, final String customTag, final int action, final String url, HttpParams httpParams, HttpHeaders mHeaders) {
        // Same flow as post, with a typed PostRequest<String>. The params go through params
        // exactly as in post, and no JSON body is built here.
        OkGo.getInstance().cancelTag(!TextUtils.isEmpty(customTag) ? customTag : tag);
        PostRequest<String> postRequest = (PostRequest<String>) ((!TextUtils.isEmpty(customTag)) ? OkGo.post(url).tag(customTag) : OkGo.post(url).tag(tag));

        if (httpParams != null) {
            postRequest.params(httpParams);
        }
        if (mHeaders != null) {
            postRequest.headers(mHeaders);
        }
        ((Observable) postRequest.converter(new StringConvert())
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!TextUtils.isEmpty(customTag)) {
                            onHttpStart(customTag);
                        } else if (tag != null) {
                            if (tag instanceof BaseAppDelegate) {
                                onHttpStart(tag);
                            } else {
                                onHttpStart(tag.getClass().getSimpleName());
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (tag instanceof HttpBaseDelegate) {
                            ((HttpBaseDelegate) tag).addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(String string) {
                        try {
                            onSuccess(new HttpEvent(action, "onNext", string));
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailed(new HttpEvent(action, "onError", ExceptionEngine.handleException(e, url).getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        onFinished();
                    }
                });
    }

    /**
     * 网络请求：POST
     * <br><br><p>httpParams为网络请求参数
     *
     * @param tag        请求者的TAG
     * @param customTag  请求的TAG，一定要保证唯一性，如果一个页面需要同时发送多个请求，一定要用这个参数加以区分
     * @param action     用于区分是哪一个请求
     * @param url        请求的url
     * @param httpParams 请求的参数
     * @param mHeaders   请求的Header
     * @param mode       缓存模式
     */
    public void postCache(final Object tag, final String customTag, final int action, final String url, HttpParams httpParams, HttpHeaders mHeaders, CacheMode mode) {
        // POST with a cache mode. The key is the url plus a suffix that starts with "&". For
        // example, {a:[1]} gives "&a=1&", trimmed to "&a=1", so the key is url + "&a=1".
        OkGo.getInstance().cancelTag(!TextUtils.isEmpty(customTag) ? customTag : tag);
        PostRequest<String> postRequest = (PostRequest<String>) ((!TextUtils.isEmpty(customTag)) ? OkGo.post(url).tag(customTag) : OkGo.post(url).tag(tag));

        if (httpParams != null) {
            postRequest.params(httpParams);
            Set<Map.Entry<String, List<String>>> set = httpParams.urlParamsMap.entrySet();
            Iterator<Map.Entry<String, List<String>>> iterator = set.iterator();
            // With params but no URL params, the suffix "&" ends with "&" and is trimmed to an
            // empty string, so the key is just the url.
            String conditions = "&";
            while (iterator.hasNext()) {
                Map.Entry<String, List<String>> entry = iterator.next();
                conditions += entry.getKey();
                conditions += "=";
                List<String> strings = entry.getValue();
                for (int i = 0; i < strings.size(); i++) {
                    conditions += strings.get(i);
                    conditions += "&";
                }
            }
            conditions.replace("&&", "&");
            if (conditions.endsWith("&")) {
                conditions = conditions.substring(0, conditions.lastIndexOf("&"));
            }
            postRequest.cacheKey(url + conditions);
            VLog.e("OkGo", url + conditions);
        } else {
            postRequest.cacheKey(url);
        }

        // Headers are set after the cache key, so they never change which cache entry is used.
        if (mHeaders != null) {
            postRequest.headers(mHeaders);
        }
        ((Observable) postRequest.cacheMode(mode)
                .converter(new StringConvert())
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!TextUtils.isEmpty(customTag)) {
                            onHttpStart(customTag);
                        } else if (tag != null) {
                            if (tag instanceof BaseAppDelegate) {
                                onHttpStart(tag);
                            } else {
                                onHttpStart(tag.getClass().getSimpleName());
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (tag instanceof HttpBaseDelegate) {
                            ((HttpBaseDelegate) tag).addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(String string) {
                        try {
                            onSuccess(new HttpEvent(action, "onNext", string));
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailed(new HttpEvent(action, "onError", ExceptionEngine.handleException(e, url).getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        onFinished();
                    }
                });
    }


    /**
     * 网络请求：POST JSON
     * <br><br><p>httpParams为网络请求参数
     *
     * @param tag        请求者的TAG
     * @param customTag  请求的TAG，一定要保证唯一性，如果一个页面需要同时发送多个请求，一定要用这个参数加以区分
     * @param action     用于区分是哪一个请求
     * @param url        请求的url
     * @param httpParams 请求的参数
     * @param mode       缓存模式
     */
    public void postJsonCache(final Object tag, final String customTag, final int action, final String url, Map<String, String> httpParams, CacheMode mode) {
        // Sends the map as a JSON body and caches the response under the url plus "key=value"
        // pairs. For example, {id:"5"} gives the key url + "&id=5" and the body {"id":"5"}.
        OkGo.getInstance().cancelTag(!TextUtils.isEmpty(customTag) ? customTag : tag);
        PostRequest<String> postRequest = (PostRequest<String>) ((!TextUtils.isEmpty(customTag)) ? OkGo.post(url).tag(customTag) : OkGo.post(url).tag(tag));

        if (httpParams != null) {
            Set<Map.Entry<String, String>> set = httpParams.entrySet();
            Iterator<Map.Entry<String, String>> iterator = set.iterator();
            String conditions = "&";
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                conditions += entry.getKey();
                conditions += "=";
                // The value is appended with string concatenation, so a null value becomes the
                // text "null" in the key.
                String strings = entry.getValue();
                conditions += strings;
                conditions += "&";
            }
            conditions.replace("&&", "&");
            if (conditions.endsWith("&")) {
                conditions = conditions.substring(0, conditions.lastIndexOf("&"));
            }
            postRequest.cacheKey(url + conditions);
            // The JSON body is set only when the map is non-null. With a null map, no JSON body is
            // set and the url alone is the key.
            postRequest.upJson(new JSONObject(httpParams).toString());
            VLog.e("OkGo", url + conditions);
        } else {
            postRequest.cacheKey(url);
        }
        //TODO 缺少请求头

        ((Observable) postRequest.cacheMode(mode)
                .converter(new StringConvert())
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!TextUtils.isEmpty(customTag)) {
                            onHttpStart(customTag);
                        } else if (tag != null) {
                            if (tag instanceof BaseAppDelegate) {
                                onHttpStart(tag);
                            } else {
                                onHttpStart(tag.getClass().getSimpleName());
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (tag instanceof HttpBaseDelegate) {
                            ((HttpBaseDelegate) tag).addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(String string) {
                        try {
                            onSuccess(new HttpEvent(action, "onNext", string));
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailed(new HttpEvent(action, "onError", ExceptionEngine.handleException(e, url).getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        onFinished();
                    }
                });
    }

    /**
     * 网络请求：POST JSON
     * <br><br><p>httpParams为网络请求参数
     *
     * @param tag        请求者的TAG
     * @param customTag  请求的TAG，一定要保证唯一性，如果一个页面需要同时发送多个请求，一定要用这个参数加以区分
     * @param action     用于区分是哪一个请求
     * @param url        请求的url
     * @param httpParams 请求的参数
     * @param mode       缓存模式
     */
    public void postJsonCacheRequest(final Object tag, final String customTag, final int action, final String url, final Map<String, String> httpParams, CacheMode mode) {
        // Same as postJsonCache, but success goes to onSuccessRequest together with the parameter
        // map, which is why httpParams is final here.
        OkGo.getInstance().cancelTag(!TextUtils.isEmpty(customTag) ? customTag : tag);
        PostRequest<String> postRequest = (PostRequest<String>) ((!TextUtils.isEmpty(customTag)) ? OkGo.post(url).tag(customTag) : OkGo.post(url).tag(tag));

        if (httpParams != null) {
            Set<Map.Entry<String, String>> set = httpParams.entrySet();
            Iterator<Map.Entry<String, String>> iterator = set.iterator();
            String conditions = "&";
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                conditions += entry.getKey();
                conditions += "=";
                String strings = entry.getValue();
                conditions += strings;
                conditions += "&";
            }
            conditions.replace("&&", "&");
            if (conditions.endsWith("&")) {
                conditions = conditions.substring(0, conditions.lastIndexOf("&"));
            }
            postRequest.cacheKey(url + conditions);
            // The body and the cache key are built from the same map, so equal maps hit the same
            // cache entry.
            postRequest.upJson(new JSONObject(httpParams).toString());
            VLog.e("OkGo", url + conditions);
        } else {
            postRequest.cacheKey(url);
        }
        //TODO 缺少请求头

        ((Observable) postRequest.cacheMode(mode)
                .converter(new StringConvert())
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!TextUtils.isEmpty(customTag)) {
                            onHttpStart(customTag);
                        } else if (tag != null) {
                            if (tag instanceof BaseAppDelegate) {
                                onHttpStart(tag);
                            } else {
                                onHttpStart(tag.getClass().getSimpleName());
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (tag instanceof HttpBaseDelegate) {
                            ((HttpBaseDelegate) tag).addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(String string) {
                        try {
                            // The map handed back is the caller's own object, passed by reference.
                            onSuccessRequest(new HttpEvent(action, "onNext", string), httpParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailed(new HttpEvent(action, "onError", ExceptionEngine.handleException(e, url).getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        onFinished();
                    }
                });
    }

    /**
     * 网络请求：POST JSON
     *
     * @param tag        请求者的TAG
     * @param customTag  请求的TAG，一定要保证唯一性，如果一个页面需要同时发送多个请求，一定要用这个参数加以区分
     * @param action     用于区分是哪一个请求
     * @param url        请求的url
     * @param jsonObject 请求的JSON内容
     */
    public void postJson(final Object tag, final String customTag, final int action, final String url, JSONObject jsonObject) {
        // Posts a ready JSONObject as the body, with NO_CACHE and no params or headers. A null
        // jsonObject throws NullPointerException at toString, after the earlier request under the
        // same tag has already been cancelled.
        OkGo.getInstance().cancelTag(!TextUtils.isEmpty(customTag) ? customTag : tag);
        PostRequest<String> postRequest = (PostRequest<String>) ((!TextUtils.isEmpty(customTag)) ? OkGo.post(url).tag(customTag) : OkGo.post(url).tag(tag));
        postRequest.upJson(jsonObject.toString());
        ((Observable) postRequest.cacheMode(CacheMode.NO_CACHE)
                .converter(new StringConvert())
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!TextUtils.isEmpty(customTag)) {
                            onHttpStart(customTag);
                        } else if (tag != null) {
                            if (tag instanceof BaseAppDelegate) {
                                onHttpStart(tag);
                            } else {
                                onHttpStart(tag.getClass().getSimpleName());
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (tag instanceof HttpBaseDelegate) {
                            ((HttpBaseDelegate) tag).addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(String string) {
                        try {
                            onSuccess(new HttpEvent(action, "onNext", string));
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailed(new HttpEvent(action, "onError", ExceptionEngine.handleException(e, url).getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        onFinished();
                    }
                });
    }

    /**
     * Unregisters and cancels this delegate's requests before closing the dialogs, then releases
     * the binding, and only then runs the base teardown.
     */
    @Override
    public void onDestroy() {
        unregister();
        destoryDialog();
        unBindView();
        super.onDestroy();
    }

    /**
     * Same cleanup as onDestroy. When both run, destoryDialog and unBindView find their fields
     * already null and do nothing the second time.
     */
    @Override
    public void onDestroyView() {
        unregister();
        destoryDialog();
        unBindView();
        super.onDestroyView();
    }

    /**
     * 销毁的时候把所有dialog关闭并清空
     */
    private void destoryDialog() {
        // Dismisses every showing dialog, then clears the map and sets it to null. Each dismissal
        // may post an OkGoEvent through its listener.
        try {
            if (mDialogHashMap != null && mDialogHashMap.size() > 0) {
                Collection<LoadDialog> values = mDialogHashMap.values();
                for (LoadDialog dialog : values) {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                // Setting the map to null after clear marks teardown as done. The null check above
                // then makes a repeated call do nothing, and a later showLoadDialog builds a new
                // map.
                mDialogHashMap.clear();
                mDialogHashMap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("关闭窗口异常了");
        }
    }

    /**
     * cancelTag(this) matches requests whose tag was this delegate and whose customTag was empty.
     * Requests under a customTag or another tag object keep running.
     */
    public void unregister() {
        EventBusType.unregister(this);
        try {
            OkGo.getInstance().cancelTag(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解绑并释放DataBinding
     */
    private void unBindView() {
        // Unbinding drops the binding's references to the views. Setting the field to null makes
        // repeated calls harmless.
        if (mDataBinding != null) {
            mDataBinding.unbind();
            mDataBinding = null;
        }
    }

    /**
     * Empty subscriber for HttpEvents; as written, it ignores every event it receives.
     */
    @Subscribe
    public void onHttpEventHandler(HttpEvent httpEvent) {

    }

}
