/*
 * Reads, writes and removes string values in a private preferences file named on each call; writes
 * use apply(), so they are queued to disk without blocking.
 */
package com.tortemex.izhiliao.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in a named SharedPreferences file (the names are in config.PrefKeys).
 */
public class SharedPrefsHelper {
    /**
     * Returns the stored string, or defaultValue when the key is absent, typed as Object.
     */
    public static Object get(Context context, String file, String key, String defaultValue) {
        return prefs(context, file).getString(key, defaultValue);
    }

    public static void put(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static void removeValue(Context context, String file, String key) {
        prefs(context, file).edit().remove(key).apply();
    }

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
