/*
 * Empty public class with only a no-argument constructor and no state or behavior.
 */
package com.alvanix.kekedj.ui.module.main.search;

public class SearchSubFragment_$$ExternalSynthetic0 {
    public SearchSubFragment_$$ExternalSynthetic0() {
    }
}
