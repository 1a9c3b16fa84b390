/*
 * Shared constants: a success marker and the numeric codes ExceptionEngine assigns.
 */
package com.alvanix.http.exception;

public interface ErrorType {
    String SUCCESS = "SUCCESS";

    int UNKONW = 1000;
    int PARSE_ERROR = 1001;
    int NETWORK_ERROR = 1002;
    int HTTP_ERROR = 1003;
    int EMPTY_BEAN = 1004;
}
