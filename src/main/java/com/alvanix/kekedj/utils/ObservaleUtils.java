/*
 * Runs work on a background thread and delivers results on the main thread with RxJava 1. Both
 * overloads return the Subscription, which callers can unsubscribe to stop delivery.
 */
package com.alvanix.kekedj.utils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Callers pair an OnSubscribe<Object> with a typed Subscriber, hence the raw types.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ObservaleUtils {
    /**
     * Runs onSubscribe on an io thread and hands its results to the subscriber on the main thread.
     */
    public static Subscription asyncTask(Observable.OnSubscribe onSubscribe, Subscriber subscriber) {
        return Observable.create(onSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The same, with transformer (e.g. a lifecycle binding that ends the work) applied first.
     */
    public static Subscription asyncTask(Observable.OnSubscribe onSubscribe, Subscriber subscriber, Observable.Transformer transformer) {
        return Observable.create(onSubscribe)
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
