/*
 * Wraps the default MMKV store with typed flag reads and writes. It also serializes objects into
 * named SharedPreferences files through Java serialization and Base64, which getData reverses.
 * Class loading calls MMKV.defaultMMKV(), so MMKV must already be initialized by then. init moves
 * the old setting_flags preferences into MMKV and empties them, and it sets the handle that clear
 * uses, so init must run before clear.
 */
package com.alvanix.kekedj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;
import com.alvanix.config.AppConfig;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedManager {

    private static final String KV_OAID = "KV_OAID";

    private static SharedPreferences sSharePreference = null;

    private static long timeDay = 0;

    /**获取MMKV存储对象*/
    private static MMKV kv = MMKV.defaultMMKV();

    public static void init(Context context) {
        String name = "setting_flags";
        sSharePreference = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Copies every entry into MMKV before the clear below, so flags that older code wrote to
        // setting_flags are read through kv afterwards.
        MMKV.defaultMMKV().importFromSharedPreferences(sSharePreference);
        sSharePreference.edit().clear().apply();
    }

    public static void clearFlag(String key) {
    }

    public static void setFlag(String key,String value){
        kv.putString(key,value);
    }

    /**
     * Records the current time under TIME_AD_CLOSE on a CPU-pool thread. getAdDataOutDateBoolean
     * reads this value back.
     */
    public static void putAdTimeAsync() {
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                kv.putLong("TIME_AD_CLOSE",System.currentTimeMillis());
                return null;
            }

            @Override
            public void onSuccess(Boolean result) {}
        });
    }

    public static void saveOAID(String oaid) {
        kv.putString(KV_OAID, oaid);
    }

    public static String getOAID() {
        return kv.getString(KV_OAID, "");
    }



    /**
     * Updates the in-memory AppConfig flag and the stored value together, so the current session
     * and later launches agree.
     */
    public static void saveAppAgreeUserTrue(){
        AppConfig.APP_IS_AGREE_USER = true;
        kv.putBoolean("APP_IS_AGREE_USER",true);
    }
    public static void saveAppAgreeUserFalse(){
        AppConfig.APP_IS_AGREE_USER = false;
        kv.putBoolean("APP_IS_AGREE_USER",false);
    }
    /**
     * Returns false when no agreement was ever recorded.
     */
    public static boolean getAppAgreeUserBoolean(){
        return kv.getBoolean("APP_IS_AGREE_USER",false);
    }
    public static boolean getAppAgreeUserBoolean(boolean defaultboolean){
        return kv.getBoolean("APP_IS_AGREE_USER",defaultboolean);
    }




    public static void setFlag(String key,int flag){
        kv.putInt(key,flag);
    }
    public static void setFlag(String key,boolean flag){
        kv.putBoolean(key,flag);
    }

    public static void setFlag(String key,long flag){
        kv.putLong(key,flag);
    }

    public static int getIntFlag(String key){
        return getIntFlag(key,0);
    }

    public static int getIntFlag(String key,int defaultInt){
        return kv.getInt(key,defaultInt);
    }

    public static long getLongFlag(String key){
        return getLongFlag(key,0);
    }

    public static long getLongFlag(String key,long defaultLong){
        return kv.getLong(key,defaultLong);
    }

    public static boolean getBooleanFlag(String key){
        return getBooleanFlag(key,false);
    }

    public static boolean getBooleanFlag(String key,boolean defaultBoolean){
        return kv.getBoolean(key,defaultBoolean);
    }

    public static String getStringFlag(String key){
        return getStringFlag(key,null);
    }

    public static String getStringFlag(String key,String defaultString){
        return kv.getString(key,defaultString);
    }

    /**
     * Clears only the setting_flags preferences and leaves MMKV flags intact. It throws if init
     * has not run, because the handle is still null.
     */
    public static void clear() {
        sSharePreference.edit().clear().apply();
    }

    /**
     * Stores obj under key in the preferences file named name. A non-Serializable obj makes
     * writeObject throw an IOException, which is caught, and nothing is saved.
     */
    public static void saveData(Context context, String name, String key, Object obj) {
        SharedPreferences.Editor sp = context.getSharedPreferences(name, 0).edit();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);

            // Base64 turns the serialized bytes into text that putString can hold.
            String obj_str = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            sp.putString(key, obj_str);
            sp.apply();

        } catch (IOException e) {
            Log.getStackTraceString(e);
        } finally {
            IOUtils.safeClose(oos);
            IOUtils.safeClose(baos);
        }

    }

    public static Object getData(Context context, String name, String key) {
        // A missing key yields an empty string, so decoding produces no bytes and the
        // ObjectInputStream constructor fails. That failure is caught and the method returns null,
        // as it also does for an unknown class.
        byte[] base64 = Base64.decode(context.getSharedPreferences(name, 0).getString(key, "").getBytes(), Base64.DEFAULT);

        ByteArrayInputStream bais = new ByteArrayInputStream(base64);

        ObjectInputStream ois = null;
        Object object = null;
        try {
            ois = new ObjectInputStream(bais);
            object = ois.readObject();
        } catch (ClassNotFoundException e) {
            Log.getStackTraceString(e);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            IOUtils.safeClose(ois);
            IOUtils.safeClose(bais);
        }
        return object;
    }

    public static void clearData(Context context, String name) {
        SharedPreferences.Editor sp = context.getSharedPreferences(name, 0).edit();
        sp.clear();
        sp.apply();
    }

    /**
     * Returns true only when a close time was recorded and is at most 3 days old. The default of
     * -1 marks a value that was never set and gives false.
     */
    public static boolean getAdDataOutDateBoolean() {
        long timeByLong = getLongFlag("TIME_AD_CLOSE",-1);
        if(timeByLong==-1){
            return false;
        }
        // 3*24*60*60*1000 is 259,200,000 ms, which fits in an int. Example: a close 2 days ago
        // gives a difference of 172,800,000 ms, so the method returns true.
        return System.currentTimeMillis() - timeByLong <= 3*24*60 * 60*1000? true : false;
    }
}
