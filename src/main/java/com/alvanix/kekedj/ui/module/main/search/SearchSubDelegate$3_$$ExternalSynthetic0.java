/*
 * Declares an empty public class in the search package, with no fields or methods.
 */
package com.alvanix.kekedj.ui.module.main.search;

public class SearchSubDelegate$3_$$ExternalSynthetic0 {}
