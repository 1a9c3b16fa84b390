/*
 * Callback that takes an int code and an untyped payload object.
 */
package com.alvanix.listeners;

/**
 * @Description: 数据回调
 */
public interface ParamsCallback {
    void doWork(int what,Object obj);
}
