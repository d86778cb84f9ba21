/*
 * Lazily binds one static SharedPreferences instance to the default preferences of the first
 * Context passed in, then reuses it for every string read and write.
 */
package com.meltera.doraemon.service.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefsHelper {

    private static SharedPreferences prefs;

    private static void initPrefs(Context c) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(c);
        }
    }

    public static void putValue(Context c, String key, String value) {
        if (prefs == null) {
            initPrefs(c);
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getValue right after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public static String getValue(Context c, String key) {
        if (prefs == null) {
            initPrefs(c);
        }
        return prefs.getString(key, "");
    }
}
