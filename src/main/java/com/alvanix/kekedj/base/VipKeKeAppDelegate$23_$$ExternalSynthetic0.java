/*
 * Declares an empty public class with no fields, methods or state of its own.
 */
package com.alvanix.kekedj.base;

public class VipKeKeAppDelegate$23_$$ExternalSynthetic0 {}
