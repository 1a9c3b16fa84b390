/*
 * One test for text that is missing or holds only white space.
 */
package com.alvanix.utils;

public class JString {
    /** null, empty or only white space */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
