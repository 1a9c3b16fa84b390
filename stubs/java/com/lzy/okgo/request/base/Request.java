// Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request): url, tag, params, headers,
// converter and cache settings of one request; execute() runs it on the global OkGo client, with
// OkGo's retry count for I/O failures. paramsSign() stands for the app's own OkGo build, which
// signed the params: it hands them to the app's signing helper Http.getPostHashMap.
package com.lzy.okgo.request.base;

import com.alvanix.http.Http;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okrx2.adapter.ObservableBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected CacheMode cacheMode;
    protected String cacheKey;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected Converter<T> converter;
    private volatile Call rawCall;

    protected Request(String url) {
        this.url = url;
        // OkGo's Request constructor also adds the default Accept-Language and User-Agent headers
        // and OkGo's common params and headers, and copies the retry count and cache time. This
        // one takes only the cache mode.
        this.cacheMode = OkGo.getInstance().getCacheMode();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    /** Replaces the params with the signed parameter map that the app's Http.getPostHashMap builds. */
    public R paramsSign() {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) {
                list.add(e.getKey() + "=" + v);
            }
        }
        HashMap<String, String> signed = Http.getPostHashMap(list);
        params.urlParamsMap.clear();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            params.put(e.getKey(), e.getValue(), true);
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public Observable<T> adapt(ObservableBody<T> adapter) {
        return adapter.adapt(this);
    }

    protected Headers buildHeaders() {
        Headers.Builder b = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            b.add(e.getKey(), e.getValue());
        }
        return b.build();
    }

    /** The OkHttp request for this request's method, url, params and headers. */
    public abstract okhttp3.Request generateRequest();

    /** Runs the request on the caller's thread; I/O failures are retried OkGo's retry count times. */
    public Response execute() throws IOException {
        // The retry loop belongs to this stub. OkGo's execute() makes a single call, and its retry
        // count is applied by the cache policies of enqueued requests.
        int retries = OkGo.getInstance().getRetryCount();
        IOException last = null;
        for (int attempt = 0; attempt <= retries; attempt++) {
            rawCall = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
            try {
                return rawCall.execute();
            } catch (IOException e) {
                last = e;
                if (rawCall.isCanceled()) break;
            }
        }
        throw last;
    }

    public void cancel() {
        Call call = rawCall;
        if (call != null) call.cancel();
    }
}
