/*
 * Declares an empty public class with no fields or methods.
 */
package com.alvanix.kekedj.ui.module.appmenu.collect;

public class CollectSubDelegate_$$ExternalSynthetic0 {
}
