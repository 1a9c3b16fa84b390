/*
 * Declares an empty public class with no fields or methods beyond the implicit default
 * constructor.
 */
package com.alvanix.kekedj.base;

public class VipKeKeAppDelegate_$$ExternalSynthetic0 {
}
