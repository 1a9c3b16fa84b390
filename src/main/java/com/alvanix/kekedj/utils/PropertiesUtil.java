/*
 * Reads single string values out of properties files bundled in the app's assets. Each call loads
 * the whole file again into a new Properties object, stores that object in the shared static
 * field, and returns the value for one key. The three fixed methods always read
 * provice_city.properties and differ only in the key they look up.
 */
package com.alvanix.kekedj.utils;

import android.content.Context;

import java.util.Properties;

public class PropertiesUtil {

    private static   Properties urlProps;

    public static String getJsonForProperties(Context mContext, String jsonKey, String perpertiesName) {
        Properties props = new Properties();
        try {
            // If the asset is missing or unreadable, the error is only printed, the Properties
            // object stays empty, and the method returns null for the key.
            props.load(mContext.getAssets().open(perpertiesName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call overwrites this field, so it always holds the file loaded most recently by any
        // of these methods.
        urlProps = props;
        return props.getProperty(jsonKey);
    }


    public static String getProviceJson(Context mContext) {
        Properties props = new Properties();
        try {
            props.load(mContext.getAssets().open("provice_city.properties"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        urlProps = props;
        return props.getProperty("provices");
    }

    public static String getCityJson(Context mContext) {
        Properties props = new Properties();
        try {
            props.load(mContext.getAssets().open("provice_city.properties"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        urlProps = props;
        return props.getProperty("city");
    }

    public static String getAllAreaJson(Context mContext) {
        Properties props = new Properties();
        try {
            props.load(mContext.getAssets().open("provice_city.properties"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        urlProps = props;
        return props.getProperty("area_all");
    }
}
