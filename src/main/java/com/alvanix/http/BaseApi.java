/*
 * Carries the settings for one API request, each with a default. These cover the base URL and
 * action path, the progress dialog, the cancel, cache and gzip flags, the timeouts and the
 * listener. Setters return the object so calls can be chained, and getUrl joins the base URL and
 * the action. Used as a map function, it returns the response body unchanged.
 */
package com.alvanix.http;

import com.alvanix.api.HostConstants;
import com.alvanix.listeners.HttpOnNextListener;
import com.kymjs.themvp.presenter.ActivityPresenter;

import java.lang.ref.SoftReference;

import okhttp3.ResponseBody;
import rx.functions.Func1;

/**
 * Settings of one API request: its action, base URL, progress dialog, cache times and the listener
 * that gets the answer. The setters return this, so calls can be chained. As the map step of a
 * request it passes the answer on unchanged.
 */
public abstract class BaseApi implements Func1<ResponseBody, ResponseBody> {
    /**
     * The listener is kept strongly as well as softly, so the soft reference cannot be cleared
     * while this object is reachable.
     */
    private HttpOnNextListener httpOnNextListener;
    private SoftReference<HttpOnNextListener> listener;
    private ActivityPresenter rxAppCompatActivity;
    private String ac;
    /** the request's action and parameters, the cache key together with the base URL */
    private String mothed = "";
    private String baseUrl = HostConstants.BASE_URL;
    private boolean showProgress = true;
    private boolean cancel = false;
    /**
     * Caching stays off unless setCache(true) is called.
     */
    private boolean cache = false;
    private boolean gzip = false;
    private String progressMessage;
    /**
     * It has no setter, so it is always 60.
     */
    private int connectionTime = 60;
    /** seconds a cached answer is used while online */
    private int cookieNetWorkTime = 60;
    /** seconds a cached answer is kept while offline */
    private int cookieNoNetWorkTime = 24 * 60 * 60;

    public BaseApi(HttpOnNextListener listener, ActivityPresenter rxAppCompatActivity) {
        setListener(listener);
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * Leaves rxAppCompatActivity null, so getRxAppCompatActivity returns null for requests built
     * this way.
     */
    public BaseApi(HttpOnNextListener listener) {
        setListener(listener);
    }

    @Override
    public ResponseBody call(ResponseBody answer) {
        return answer;
    }

    public BaseApi setListener(HttpOnNextListener listener) {
        this.httpOnNextListener = listener;
        // Wraps the same listener; passing null gives a reference whose get returns null.
        this.listener = new SoftReference<>(listener);
        return this;
    }

    public SoftReference<HttpOnNextListener> getListener() {
        return listener;
    }

    public HttpOnNextListener getHttpOnNextListener() {
        return httpOnNextListener;
    }

    public ActivityPresenter getRxAppCompatActivity() {
        return rxAppCompatActivity;
    }

    public String getAc() {
        return ac;
    }

    public BaseApi setAc(String ac) {
        this.ac = ac;
        return this;
    }

    public BaseApi setMothed(String mothed) {
        this.mothed = mothed;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public BaseApi setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getUrl() {
        // Plain concatenation with no separator added: a base of "b/" and a mothed of "list" give
        // "b/list".
        return baseUrl + mothed;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public BaseApi setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public boolean isCancel() {
        return cancel;
    }

    public BaseApi setCancel(boolean cancel) {
        this.cancel = cancel;
        return this;
    }

    public boolean isCache() {
        return cache;
    }

    public BaseApi setCache(boolean cache) {
        this.cache = cache;
        return this;
    }

    public boolean isGzip() {
        return gzip;
    }

    public BaseApi setGzip(boolean gzip) {
        this.gzip = gzip;
        return this;
    }

    public String getProgressMessage() {
        return progressMessage;
    }

    public BaseApi setProgressMessage(String progressMessage) {
        this.progressMessage = progressMessage;
        return this;
    }

    public int getConnectionTime() {
        return connectionTime;
    }

    public int getCookieNetWorkTime() {
        return cookieNetWorkTime;
    }

    public BaseApi setCookieNetWorkTime(int cookieNetWorkTime) {
        this.cookieNetWorkTime = cookieNetWorkTime;
        return this;
    }

    public int getCookieNoNetWorkTime() {
        return cookieNoNetWorkTime;
    }

    public BaseApi setCookieNoNetWorkTime(int cookieNoNetWorkTime) {
        this.cookieNoNetWorkTime = cookieNoNetWorkTime;
        return this;
    }
}
