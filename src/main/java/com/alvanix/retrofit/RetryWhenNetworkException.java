package com.alvanix.retrofit;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: a request that failed because the network could not be reached or timed out is
 * tried again, up to 3 more times, 3 seconds apart; any other failure is passed on.
 */
public class RetryWhenNetworkException implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private static final int COUNT = 3;
    private static final long DELAY_MS = 3000;

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.zipWith(Observable.range(1, COUNT + 1), (Throwable e, Integer attempt) -> {
            if ((e instanceof ConnectException || e instanceof SocketTimeoutException) && attempt <= COUNT) {
                return attempt;
            }
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }).flatMap(attempt -> Observable.timer(DELAY_MS, TimeUnit.MILLISECONDS));
    }
}
