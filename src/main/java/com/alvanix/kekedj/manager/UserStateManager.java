/*
 * Lazily created singleton that holds the current user state, chosen by integer code from a static
 * map. init() must run before getState, because until then no state is selected. init registers
 * the normal state under 1 and the other state under 2, then selects 1. After that, changeState
 * switches by code and getState returns the selected state's code.
 */
package com.alvanix.kekedj.manager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class UserStateManager {
    private static UserStateManager stateManager;
    private static ConcurrentMap<Integer, UserState> userStateConcurrentMap = new ConcurrentHashMap<>();
    private UserState userState;

    public static UserStateManager getStateManager() {
        //双重检查单例
        if (stateManager == null) {
            synchronized (UserStateManager.class) {
                if (stateManager == null) {
                    stateManager = new UserStateManager();
                }
            }
        }
        return stateManager;
    }

    private UserStateManager() {
    }

    public void init() {
        UserState normal = new NormalUserState();
        UserState chirend = new ChirendUserState();
        userStateConcurrentMap.put(1, normal);
        userStateConcurrentMap.put(2, chirend);
        userState = userStateConcurrentMap.get(1);

    }

    public void changeState(int state) {
        // A code with no map entry stores null, so the next getState throws.
        userState = userStateConcurrentMap.get(state);

    }

    public int getState() {
        return userState.state();
    }


}
