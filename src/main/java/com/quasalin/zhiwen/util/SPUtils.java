/*
 * Wraps one private SharedPreferences file with typed getters and setters. getInstance makes a new
 * wrapper on each call. The platform returns the same preferences object for a given name, so
 * every wrapper sees the others' writes.
 */
package com.quasalin.zhiwen.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's own preferences file. A missing string reads as "".
 */
public class SPUtils {
    private static final String SP_NAME = "zhiwen_sp";
    private final SharedPreferences sp;

    private SPUtils(Context ctx) {
        sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context ctx) {
        return new SPUtils(ctx);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background. A read right after
        // sees the value, but a process crash can lose it.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * A key that holds a value of another type throws ClassCastException.
     */
    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
