/*
 * Base callback for a download: subclasses must implement onNext, updateProgress, onStart and
 * onComplete, while onError, onPuase and onStop do nothing unless overridden.
 */
package com.alvanix.listeners;

/**
 * @Description: 下载回调
 */

public abstract class HttpDownOnNextListener<T> {

    /**
     * 成功后回调方法
     * @param t
     */
    public abstract void onNext(T t);

    public abstract void updateProgress(long readBytes, long totalBytes);
    public abstract void onStart();
    public abstract void onComplete();

    /**
     * 失败或者错误方法
     * 自定义异常处理
     * @param e
     */
    public void onError(Throwable e) {
    };

    public void onPuase() {};
    public void onStop() {};

}
