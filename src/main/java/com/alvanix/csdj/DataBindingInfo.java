/*
 * Declares an empty public class with no fields or methods.
 */
package com.alvanix.csdj;

public class DataBindingInfo {
}
