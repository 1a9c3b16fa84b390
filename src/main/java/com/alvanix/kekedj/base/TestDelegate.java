/*
 * Declares a KeKeAppDelegate subclass that adds nothing and inherits all behavior unchanged.
 */
package com.alvanix.kekedj.base;

public class TestDelegate extends KeKeAppDelegate {
}
