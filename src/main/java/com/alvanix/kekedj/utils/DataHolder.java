/*
 * Process-wide singleton map from string ids to weakly held objects, letting one component pass an
 * object to another by id without keeping it alive.
 */
package com.alvanix.kekedj.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DataHolder {

    private static final DataHolder holder = new DataHolder();
    Map<String, WeakReference<Object>> data = new HashMap<>();

    public static DataHolder getInstance() {
        return holder;
    }

    public void save(String id, Object object) {
        try {
            data.put(id, new WeakReference<Object>(object));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Object retrieve(String id) {
        try {

            WeakReference weakReference = data.get(id);
            // An unknown id yields a null reference whose get() throws; the catch turns that into
            // a null result, the same as for an already collected object.
            return weakReference.get();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    public void clearData() {
        try {
            if (data != null) {
                data.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
