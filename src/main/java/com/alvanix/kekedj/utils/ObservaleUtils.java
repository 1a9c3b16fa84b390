package com.alvanix.kekedj.utils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObservaleUtils {
    /**
     * Runs onSubscribe on an io thread and hands its results to the subscriber on the main thread.
     */
    public static <T> Subscription asyncTask(Observable.OnSubscribe<T> onSubscribe, Subscriber<? super T> subscriber) {
        return Observable.create(onSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
