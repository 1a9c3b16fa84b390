/*
 * User state whose state() always returns the code 1, which UserStateManager.init selects first.
 */
package com.alvanix.kekedj.manager;

public class NormalUserState implements UserState {

    @Override
    public int state() {
        return 1;
    }
}
