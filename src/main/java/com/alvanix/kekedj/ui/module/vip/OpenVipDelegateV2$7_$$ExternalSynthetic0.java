/*
 * An empty public class in the vip package, with no fields or methods.
 */
package com.alvanix.kekedj.ui.module.vip;

public class OpenVipDelegateV2$7_$$ExternalSynthetic0 {}
