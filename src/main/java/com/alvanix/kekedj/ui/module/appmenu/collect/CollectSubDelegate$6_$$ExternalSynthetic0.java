/*
 * Declares an empty public class in the collect package, with no members.
 */
package com.alvanix.kekedj.ui.module.appmenu.collect;

public class CollectSubDelegate$6_$$ExternalSynthetic0 {
}
