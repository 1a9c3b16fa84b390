/*
 * Holds one ExceptionListeners passed to the constructor and returns it from the getter; a null
 * argument is stored as given.
 */
package com.alvanix.listeners;

public class MyException {

    private ExceptionListeners exceptionListeners;

    public MyException(ExceptionListeners exceptionListeners) {
        this.exceptionListeners = exceptionListeners;
    }

    public ExceptionListeners getExceptionListeners() {
        return exceptionListeners;
    }
}
