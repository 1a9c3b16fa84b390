// Stand-in for OkRx2's ObservableBody (com.lzy.okrx2.adapter.ObservableBody): turns a request into
// an RxJava 2 Observable that, when subscribed, executes it and emits the converted body. A
// response that is not 2xx is an error (HttpException); disposing cancels the call.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import okhttp3.Response;

public class ObservableBody<T> {
    public Observable<T> adapt(final Request<T, ?> request) {
        return Observable.create(emitter -> {
            emitter.setCancellable(request::cancel);
            T body;
            try {
                Response response = request.execute();
                if (!response.isSuccessful()) {
                    response.close();
                    // This HttpException is the nested class declared below, not OkGo's
                    // com.lzy.okgo.exception.HttpException, so error handlers see this type.
                    throw new HttpException(response.code(), response.message());
                }
                body = request.getConverter().convertResponse(response);
                if (body == null) {
                    throw new NullPointerException("converted response body is null");
                }
            } catch (Throwable t) {
                // after dispose the call was cancelled on purpose: nothing is delivered
                emitter.tryOnError(t);
                return;
            }
            if (!emitter.isDisposed()) {
                emitter.onNext(body);
                emitter.onComplete();
            }
        });
    }

    /** A finished HTTP exchange whose status code is not 2xx. */
    public static class HttpException extends RuntimeException {
        public final int code;

        public HttpException(int code, String message) {
            super("HTTP " + code + " " + message);
            this.code = code;
        }
    }
}
