// Stand-in for OkGo's HttpParams (com.lzy.okgo.model.HttpParams): ordered request parameters, each
// key with one or more values.
package com.lzy.okgo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams implements Serializable {
    /**
     * This stub keeps text params only. OkGo's HttpParams also holds file params in a separate
     * fileParamsMap, which this stub lacks.
     */
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean isReplace) {
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (isReplace) values.clear();
        values.add(value);
    }

    public void put(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            List<String> values = urlParamsMap.get(e.getKey());
            if (values == null) {
                values = new ArrayList<>();
                urlParamsMap.put(e.getKey(), values);
            }
            values.addAll(e.getValue());
        }
    }
}
