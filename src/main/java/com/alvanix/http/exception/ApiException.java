/*
 * Unchecked exception carrying a numeric error code, a display message and an ac value.
 */
package com.alvanix.http.exception;

/**
 * @des 1、错误码 2、错误消息 3、精确码
 */
public class ApiException extends RuntimeException {

    public int code;
    public String message;
    public String ac;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

}
