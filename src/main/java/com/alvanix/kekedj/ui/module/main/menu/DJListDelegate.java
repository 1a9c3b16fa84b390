/*
 * Delegate that gives its base class one model, a new MainModel, keyed by the string
 * "DJListDelegate".
 */
package com.alvanix.kekedj.ui.module.main.menu;

import com.alvanix.kekedj.mvp.delegate.BaseAppDelegate;
import com.alvanix.kekedj.mvp.model.IModel;
import com.alvanix.kekedj.ui.module.main.MainModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class DJListDelegate extends BaseAppDelegate {

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        // A LinkedHashMap keeps insertion order; only models[0] is read, so a call with no models
        // throws.
        HashMap<String, IModel> map = new LinkedHashMap<>();
        map.put("DJListDelegate", models[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getiModelMap() {
        return loadModelMap(new MainModel());
    }
}
