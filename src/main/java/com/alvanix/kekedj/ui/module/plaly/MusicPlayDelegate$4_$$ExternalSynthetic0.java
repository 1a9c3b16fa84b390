/*
 * Declares an empty public class in this package, with no members.
 */
package com.alvanix.kekedj.ui.module.plaly;

public class MusicPlayDelegate$4_$$ExternalSynthetic0 {}
