/*
 * Stores app-wide settings in the SharedPreferences file named after the package: a generic typed
 * put and get, a network-check switch, the top activity class name, the last location, new-version
 * info and notification toggles. Each setter opens the file, writes its keys through one editor
 * and commits synchronously, and each getter returns a fixed default when a key is missing.
 * PreferencesUtil extends this class, so callers reach both sets of helpers through one name. A
 * key has to be read with the same type it was written with, since SharedPreferences getters throw
 * ClassCastException on a type mismatch.
 */
package com.alvanix.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvanix.model.MyLocation;
import com.alvanix.model.Version;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.StringHelper;

public class PreferencesUtils {

    public static <T> void addConfigInfo(Context context, String key, T t) {
        // Null values are skipped. Only String, Long, Boolean and Integer are written; any other
        // type commits an empty edit. Strings trim both key and value, while other types keep the
        // key as given.
        Context mContext = context.getApplicationContext();
        if (StringHelper.notNull(t)) {
            SharedPreferences.Editor editor = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_MULTI_PROCESS).edit();
            if (t instanceof String) {
                editor.putString(key.trim(), ((String) t).trim());
            } else if (t instanceof Long) {
                editor.putLong(key, (Long) t);
            } else if (t instanceof Boolean) {
                editor.putBoolean(key, (Boolean) t);
            } else if (t instanceof Integer) {
                editor.putInt(key, (Integer) t);
            }
            editor.commit();
        }
    }

    /**
     * Writes exactly as addConfigInfo does, with the same type checks, trimming and commit.
     */
    public static <T> void addConfigInfoAsync(Context context, String key, T t) {
        Context mContext = context.getApplicationContext();
        if (StringHelper.notNull(t)) {
            SharedPreferences.Editor editor = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_MULTI_PROCESS).edit();
            if (t instanceof String) {
                editor.putString(key.trim(), ((String) t).trim());
            } else if (t instanceof Long) {
                editor.putLong(key, (Long) t);
            } else if (t instanceof Boolean) {
                editor.putBoolean(key, (Boolean) t);
            } else if (t instanceof Integer) {
                editor.putInt(key, (Integer) t);
            }
            editor.commit();
        }
    }

    /**
     * Missing keys give "" for String, -1 for Long and Integer and false for Boolean; a null key
     * or any other class gives null. The key is not trimmed here, so a String saved under " a " by
     * addConfigInfo is found under "a".
     */
    public static <T> T getValueByKey(Context context, String key, Class<T> tClass) {
        Context mContext = context.getApplicationContext();
        if (StringHelper.notNull(key)) {
            SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_MULTI_PROCESS);
            if (sp != null) {
                if (tClass.equals(String.class)) {
                    String result = sp.getString(key, "");
                    return (T) result;
                } else if (tClass.equals(Long.class)) {
                    long result = sp.getLong(key, -1L);
                    return (T) (Long) result;
                } else if (tClass.equals(Boolean.class)) {
                    boolean result = sp.getBoolean(key, false);
                    return (T) (Boolean) result;
                } else if (tClass.equals(Integer.class)) {
                    int result = sp.getInt(key, -1);
                    return (T) (Integer) result;
                }
            }
        }
        return null;
    }

    /**
     * 设置网络检测开关
     *
     * @param context 上下文
     * @param DoNext  是否检测网络
     */
    public static void setIfNetworkCheck(Context context, boolean DoNext) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        if (StringHelper.notNull(sp)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("if_check_network", DoNext);
            editor.commit();
        }
    }

    public static Boolean getIfNetworkCheck(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        // false until setIfNetworkCheck stores a value.
        return sp.getBoolean("if_check_network", false);
    }

    /**
     * 保存当前页面的类名
     *
     * @param context   上下文
     * @param className 当前页面的类名
     */
    public static void saveTopActivityName(Context context, String className) {
        Context mContext = context.getApplicationContext();
        // Shares the package-named file with the other settings in this class.
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(), 4);
        if (CommonUtils.notNull(sp)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("TOP_ACTIVITY_CLASS", className);
            editor.commit();
        }
    }

    /**
     * 获取当前页面的类名
     *
     * @param context 上下文
     */
    public static String getTopActivityName(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(), 4);
        if (CommonUtils.notNull(sp)) {
            return sp.getString("TOP_ACTIVITY_CLASS", "");
        }
        // "" is returned both when no name was saved and when the preferences object is missing.
        return "";
    }

    public static void saveLocation(Context context, MyLocation location) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        // A null location returns without writing, keeping the previous values.
        if (location == null) {
            return;
        }
        if (CommonUtils.notNull(sp)) {
            android.content.SharedPreferences.Editor editor = sp.edit();
            editor.putString("CITY", location.getCity());
            editor.putString("CITY_ADDRESS", location.getAddress());
            // Coordinates are stored as strings by concatenation and parsed back with
            // Double.valueOf in getLocation; for example 31.5 is stored as "31.5".
            editor.putString("LONGITUDE", location.getLongitude() + "");
            editor.putString("LATITUDE", location.getLatitude() + "");
            editor.commit();
        }
    }

    public static MyLocation getLocation(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        MyLocation myLocation = new MyLocation();
        if (CommonUtils.notNull(sp)) {
            myLocation.setCity(sp.getString("CITY", ""));
            myLocation.setAddress(sp.getString("CITY_ADDRESS", ""));
            String lat = sp.getString("LATITUDE", "");
            // A coordinate is only set when its stored string is non-empty, so an unsaved location
            // keeps MyLocation's own defaults.
            if (!StringHelper.isEmpty(lat)) {
                myLocation.setLatitude(Double.valueOf(lat));
            }
            String lon = sp.getString("LONGITUDE", "");
            if (!StringHelper.isEmpty(lon)) {
                myLocation.setLongitude(Double.valueOf(lon));
            }
        }
        return myLocation;
    }

    /**
     * version must not be null, since its getters are called unconditionally.
     */
    public static void saveNewVersionInfo(Context context, Version version) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        if (CommonUtils.notNull(sp)) {
            android.content.SharedPreferences.Editor editor = sp.edit();
            editor.putString("VERSION_CODE", version.getVersionCode());
            editor.putString("VERSION_NAME", version.getVersion());
            editor.putString("VER_CONTENT", version.getContent());
            editor.putString("VER_SOFT_PATH", version.getSoftPath());
            editor.putString("VER_IS_FORCE", version.getIs_force());
            editor.commit();
        }
    }

    public static Version getNewVersionInfo(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        Version version = new Version();
        if (CommonUtils.notNull(sp)) {
            // Defaults are version code "1", name "1.0", a fixed content text, empty path and
            // force flag "N".
            version.setVersionCode(sp.getString("VERSION_CODE", "1"));
            version.setVersion(sp.getString("VERSION_NAME", "1.0"));
            version.setContent(sp.getString("VER_CONTENT", "做了一些优化"));
            version.setSoftPath(sp.getString("VER_SOFT_PATH", ""));
            version.setIs_force(sp.getString("VER_IS_FORCE", "N"));
        }
        return version;
    }

    /**
     * 清除新的版本信息
     */
    public static void clearNewVersionInfo(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        if (CommonUtils.notNull(sp)) {
            SharedPreferences.Editor editor = sp.edit();
            // Only code and name are overwritten, with "0" and "0.0" rather than removed, so
            // getNewVersionInfo returns these instead of its "1" and "1.0" defaults; content, path
            // and force flag remain.
            editor.putString("VERSION_CODE", "0");
            editor.putString("VERSION_NAME", "0.0");
            editor.commit();
        }
    }

    /**
     * 是否允许通知推送消息
     */
    public static void setNotificationSetting(Context context, boolean b) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        if (CommonUtils.notNull(sp)) {
            android.content.SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("NOTIFICATIONABLE", b);
            editor.commit();
        }
    }

    public static boolean getNotificationSetting(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        // Defaults to true, so notifications count as allowed until set to false.
        return sp.getBoolean("NOTIFICATIONABLE", true);
    }

    /**
     * 是否启动通知铃声
     */
    public static void setNotificationSoundSetting(Context context, boolean b) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        if (CommonUtils.notNull(sp)) {
            android.content.SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("NOTIFICATION_SOUND", b);
            editor.commit();
        }
    }

    public static boolean getNotificationSoundSetting(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        // Defaults to true until setNotificationSoundSetting stores false.
        return sp.getBoolean("NOTIFICATION_SOUND", true);
    }

    /**
     * 是否允许振动
     */
    public static void setNotificationVibrateSetting(Context context,
                                                     boolean b) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        if (CommonUtils.notNull(sp)) {
            android.content.SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("NOTIFICATION_VIBRATE", b);
            editor.commit();
        }
    }

    public static boolean getNotificationVibrateSetting(Context context) {
        Context mContext = context.getApplicationContext();
        SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_MULTI_PROCESS);
        // Defaults to true until setNotificationVibrateSetting stores false.
        return sp.getBoolean("NOTIFICATION_VIBRATE", true);
    }
}
