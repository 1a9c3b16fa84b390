/*
 * Declares an empty public class with only the default constructor.
 */
package com.alvanix.kekedj.base;

public class KeKeAppDelegate$CheckMusicHttpOnNextList$1_$$ExternalSynthetic0 {
}
