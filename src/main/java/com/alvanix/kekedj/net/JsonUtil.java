/*
 * Gson-based helper that converts objects to JSON strings and JSON text or trees back to objects
 * and lists, through one lazily created singleton. The shared Gson disables HTML escaping, so
 * characters such as < and & are written as-is. The single-object converters catch errors and
 * return an empty string or null instead; the two list helpers do not catch, so their failures
 * reach the caller.
 */
package com.alvanix.kekedj.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Json转换类
 */
public class JsonUtil {
    private static JsonUtil sInstance;
    private Gson mGSon = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized JsonUtil getInstance() {
        if (null == sInstance) {
            sInstance = new JsonUtil();
        }
        return sInstance;
    }

    private JsonUtil() {
    }

    public String parseObjToJsonStr(Object srcObj) {
        if (null == mGSon) {
            mGSon = new GsonBuilder().disableHtmlEscaping().create();
        }

        String result = "";
        try {
            result = mGSon.toJson(srcObj);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        return result;
    }

    public <T> T parseJsonStrToObj(String src, Class<T> classOfT) {
        // Null or empty input returns null before Gson is touched.
        if (TextUtils.isEmpty(src)) return null;

        if (null == mGSon) {
            mGSon = new GsonBuilder().disableHtmlEscaping().create();
        }

        T result = null;
        try {
            result = mGSon.fromJson(src, classOfT);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        return result;
    }

    public <T> T parseJsonElementToObj(JsonElement src, Type superClass) {
        if (null == mGSon) {
            mGSon = new GsonBuilder().disableHtmlEscaping().create();
        }

        T result = null;
        try {
            result = mGSon.fromJson(src, superClass);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        return result;
    }

    public <T> T parseJsonStrToObj(String json, Type typeOfT) {
        if (null == mGSon) {
            mGSon = new GsonBuilder().disableHtmlEscaping().create();
        }

        T result = null;
        try {
            result = mGSon.fromJson(json, typeOfT);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        return result;
    }

    public <T> List<T> parseJsonToList(JsonElement jsonData, Class<T> cls) {

        List<T> mList = new ArrayList<>();
        // Uses a fresh default Gson rather than mGSon for each element.
        Gson gson = new Gson();

        // getAsJsonArray throws if jsonData is not a JSON array, and nothing here catches it.
        for (final JsonElement elem : jsonData.getAsJsonArray()) {
            final T u = gson.fromJson(elem.toString(), cls);
            mList.add(u);
        }

        // An empty array yields null rather than an empty list, so callers must null-check the
        // result.
        if (mList.size() == 0) return null;

        return mList;
    }

    public <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        List<T> lst = new ArrayList<T>();
        // Unlike parseJsonToList, an empty array gives an empty list; malformed JSON or a
        // non-array input throws to the caller.
        final JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            lst.add(mGSon.fromJson(elem, clazz));
        }
        return lst;
    }
}
