/*
 * getInstance fills the static id on its first call, using double-checked locking on a volatile
 * field. Every instance returned is a fresh, stateless wrapper that reads the same shared id.
 */
package com.alvanix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A UUID for this device: made once from ANDROID_ID (at random when there is none) and kept in
 * the app's preferences.
 */
public class DeviceUuidUtils {
    private static final String PREFS = "device_id.xml";
    private static final String KEY = "device_id";
    private static volatile UUID uuid;

    public static DeviceUuidUtils getInstance(Context context) {
        if (uuid == null) {
            synchronized (DeviceUuidUtils.class) {
                if (uuid == null) {
                    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                    // A stored id always wins, so the value stays fixed across later calls and
                    // process restarts even if ANDROID_ID changes.
                    String id = prefs.getString(KEY, null);
                    if (id != null) {
                        uuid = UUID.fromString(id);
                    } else {
                        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        // nameUUIDFromBytes derives a name-based UUID from the bytes, so the same
                        // ANDROID_ID always maps to the same UUID.
                        uuid = androidId != null && !androidId.isEmpty()
                                ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8))
                                : UUID.randomUUID();
                        // apply writes in the background; the field is already set, so this
                        // process sees the id at once.
                        prefs.edit().putString(KEY, uuid.toString()).apply();
                    }
                }
            }
        }
        return new DeviceUuidUtils();
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
