/*
 * Contract for a user state that reports itself as an integer code.
 */
package com.alvanix.kekedj.manager;

public interface UserState {
    int state();

}
