package com.alvanix.listeners;

/**
 * @Description: 成功回调处理
 */
public abstract class HttpOnNextListener<T> {
    /**
     * 成功后回调方法
     * @param t
     */
    public abstract void onNext(T t, boolean isNet);

    /**
     * 失败或者错误方法
     * 自定义异常处理
     * @param e
     */
    public void onError(Throwable e) {};

    /**
     * 默认访问成功回调方法
     * 自定义访问成功处理
     */
    public void onCompleted() {};

    /**
     * 请求服务器接口的时候缓存请求结果
     * @param jsonData
     * @param isGzip
     */
    public void onCacheNext(String jsonData, boolean isGzip) {};

    /**
     * 取消的回调方法
     */
    public void onCancel(){};

}
