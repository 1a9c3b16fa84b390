/*
 * Declares an empty public class with no fields or methods.
 */
package com.alvanix.csdj.wxapi;

public class WXPayEntryActivity_$$ExternalSynthetic1 {
}
