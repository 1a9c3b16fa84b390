/*
 * An unchecked exception carrying the server's message and its return code, retCode, which is
 * public and mutable.
 */
package com.alvanix.http.exception;

/**
 * A failure the server reported, with its code.
 */
public class ServerException extends RuntimeException {
    public int retCode;

    public ServerException(int retCode, String message) {
        super(message);
        this.retCode = retCode;
    }
}
