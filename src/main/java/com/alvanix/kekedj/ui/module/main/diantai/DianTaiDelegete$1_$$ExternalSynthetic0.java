/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.alvanix.kekedj.ui.module.main.diantai;

public class DianTaiDelegete$1_$$ExternalSynthetic0 {}
