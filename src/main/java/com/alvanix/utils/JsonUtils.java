/*
 * Each call parses the text afresh into a JsonObject. Input that is not an object makes the
 * helpers return null, except getCode and getDataJson, which throw JSONException. The data helpers
 * read data with getByKey and then parse it with one shared Gson.
 */
package com.alvanix.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Reading of the API envelope {"code":..,"msg":..,"data":..} and Gson parsing. A value that is
 * missing or cannot be read gives null.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    private static JsonObject object(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** a string value as it is, anything else as JSON text */
    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        // Example: {"code":200} and {"code":"200"} both give 200, and {"data":{"a":1}} gives the
        // text {"a":1}, which can be parsed again.
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String getByKey(String json, String key) {
        JsonObject o = object(json);
        return o == null ? null : text(o.get(key));
    }

    public static String getCode(String json) throws org.json.JSONException {
        JsonObject o = object(json);
        if (o == null) {
            throw new org.json.JSONException("not a JSON object");
        }
        return text(o.get("code"));
    }

    public static String getMsg(String json) {
        return getByKey(json, "msg");
    }

    public static String getDataJson(String json) throws org.json.JSONException {
        JsonObject o = object(json);
        if (o == null) {
            throw new org.json.JSONException("not a JSON object");
        }
        return text(o.get("data"));
    }

    /** the key's value as JSON text (a string stays quoted) */
    public static String getJson2String(String json, String key) {
        JsonObject o = object(json);
        JsonElement e = o == null ? null : o.get(key);
        // Unlike getByKey, a JSON null comes back as the text null, and a string keeps its quotes.
        return e == null ? null : e.toString();
    }

    /** a value inside data */
    public static String getByKeyInData(String json, String key) {
        String data = getByKey(json, "data");
        // data is read as JSON text and parsed a second time; if data is a string, the string's
        // content is what gets parsed.
        return data == null ? null : getByKey(data, key);
    }

    public static <T> T parseJson2Obj(String json, Class<T> clazz) throws org.json.JSONException {
        try {
            // Any Gson failure gives null, as does a null json, for which fromJson returns null.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> ArrayList<T> parseJson2List(String json, Class<T> clazz) throws org.json.JSONException {
        try {
            ArrayList<T> list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
            // Gson gives null for empty input, which becomes an empty list; a parse error still
            // gives null.
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseJsonData2Obj(String json, Class<T> clazz) throws org.json.JSONException {
        // getByKey turns an object data back into text, so it is serialised and parsed again here.
        return parseJson2Obj(getByKey(json, "data"), clazz);
    }

    public static <T> ArrayList<T> parseJsonData2List(String json, Class<T> clazz) throws org.json.JSONException {
        return parseJson2List(getByKey(json, "data"), clazz);
    }
}
