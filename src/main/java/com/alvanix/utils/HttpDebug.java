/*
 * One static switch, true by default, which any code can change at run time.
 */
package com.alvanix.utils;

/**
 * Whether the app logs in detail (VLog).
 */
public class HttpDebug {
    public static boolean DEBUG = true;
}
