/*
 * Empty public class with only a no-argument constructor and no state or behavior.
 */
package com.alvanix.kekedj.ui.module.main.search;

public class SearchSubDelegate_$$ExternalSynthetic0 {
    public SearchSubDelegate_$$ExternalSynthetic0() {
    }
}
