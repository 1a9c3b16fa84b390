/*
 * parseParams builds the request path and cache key, and onPostRequest sends the action; the
 * BaseApi serves both as the map step and, through CommonSubscriber, as the holder of the
 * listener.
 */
package com.alvanix.kekedj.mvp.model;

import com.alvanix.http.BaseApi;
import com.alvanix.http.Http;
import com.alvanix.rxjava.CommonSubscriber;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the models: sends one signed server action, as KeKeAppDelegate.onRequest does.
 */
public class BaseModel implements IModel {

    /**
     * The request's path under the base URL, "api.php?ac=X&k1=v1&...", which is also the key of the
     * response cache.
     */
    public static String parseParams(String ac, List<String> params) {
        // E.g. ac "login" with params "a=1" and "b=2" gives api.php?ac=login&a=1&b=2; each param
        // is appended as given, with no encoding.
        StringBuilder method = new StringBuilder("api.php?ac=").append(ac);
        // Null params give just api.php?ac=X.
        if (params != null) {
            for (String param : params) {
                method.append('&').append(param);
            }
        }
        return method.toString();
    }

    /**
     * Posts the action with the signed parameters; the reply goes through the request's map step to
     * its listener, on the main thread, until the activity is destroyed.
     */
    public static Subscription onPostRequest(BaseApi baseApi, List<String> params) {
        Observable<ResponseBody> observable = Http.getHttpService(baseApi).postRequest(baseApi.getAc(), Http.getPostHashMap(params));
        // Without an activity the call is bound to no lifecycle and runs until it ends.
        if (baseApi.getRxAppCompatActivity() != null) {
            observable = observable.compose(baseApi.getRxAppCompatActivity().<ResponseBody>bindUntilEvent(ActivityEvent.DESTROY));
        }
        // Network work runs on io, and because map follows observeOn, baseApi's map step runs on
        // the main thread too.
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(baseApi)
                .subscribe(new CommonSubscriber<ResponseBody>(baseApi) {
                });
    }
}
