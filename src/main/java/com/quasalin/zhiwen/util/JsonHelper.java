/*
 * Gives callers a JSONObject that is never null after either constructor runs. put returns this so
 * that calls can be chained.
 */
package com.quasalin.zhiwen.util;

import android.util.Log;

import org.json.JSONObject;

/**
 * Wraps a JSONObject. Text that does not parse gives an empty object; errors are only logged.
 */
public class JsonHelper {
    private JSONObject json;

    public JsonHelper() {
        json = new JSONObject();
    }

    public JsonHelper(String str) {
        try {
            json = new JSONObject(str);
        } catch (Exception e) {
            Log.d(AppConst.TAG, "JsonHelper: " + e);
            json = new JSONObject();
        }
    }

    public JsonHelper put(String key, Object value) {
        try {
            // A null key or a NaN or infinite number makes put throw. That entry is then dropped,
            // and this is still returned.
            json.put(key, value);
        } catch (Exception e) {
            Log.d(AppConst.TAG, "JsonHelper put: " + e);
        }
        return this;
    }

    public JSONObject getJson() {
        return json;
    }

    public static JSONObject getJsonObject(String str) {
        return new JsonHelper(str).getJson();
    }
}
