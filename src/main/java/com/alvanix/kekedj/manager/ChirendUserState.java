/*
 * User state whose state() always returns the code 2.
 */
package com.alvanix.kekedj.manager;

public class ChirendUserState implements UserState {

    @Override
    public int state() {
        return 2;
    }
}
