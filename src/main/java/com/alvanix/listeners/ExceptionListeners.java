/*
 * Single-method callback that receives a Throwable through postException.
 */
package com.alvanix.listeners;

/**
 * @Description: 发生http错误时的监听
 */

public interface ExceptionListeners {

    void postException(Throwable e);

}
