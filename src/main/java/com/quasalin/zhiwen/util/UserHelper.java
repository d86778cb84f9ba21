/*
 * Stores the current user as one JSON string under the key "user" in a private SharedPreferences
 * file, reached through one lazily created UserHelper. Callers can use either of two views of that
 * string: UserBean through Gson, or JSONObject through JsonHelper. Both save methods write the
 * same key, so the last save wins whichever type it came from. Writes use apply(), so readers in
 * this process see the new value at once.
 */
package com.quasalin.zhiwen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quasalin.zhiwen.MyApplication;
import com.quasalin.zhiwen.bean.UserBean;

import org.json.JSONObject;

/**
 * @description 用户帮助类
 */
public class UserHelper {

    //项目缓存在本地的用户相关信息
    private static final String USER_LOCAL_INFO_SP_NAME = "local_user";

    private static final int USER_LOCAL_INFO_SP_MODE = Context.MODE_PRIVATE;

    private static UserHelper instance = null;

    private UserHelper() {

    }


    public static UserHelper getInstance() {
        if (instance == null) {
            instance = new UserHelper();
        }
        return instance;
    }

    public UserBean getUserObj() {
        try {
            // Any failure is logged and turned into null. This includes a missing application
            // object, which throws on this call, and stored JSON that Gson cannot map to UserBean.
            SharedPreferences preferences =
                    MyApplication.getInstance().getSharedPreferences(USER_LOCAL_INFO_SP_NAME, USER_LOCAL_INFO_SP_MODE);
            String data = preferences.getString("user", "");
            // An empty stored value also means there is no user. saveUserObj(null) and
            // saveUser(null) both store that empty value.
            if (TextUtils.isEmpty(data)) return null;
            return new Gson().fromJson(data, UserBean.class);
        } catch (Exception e) {
            Log.d(AppConst.TAG, e.toString());
            return null;
        }
    }


    public void saveUserObj(UserBean data) {
        // The data is serialized before the null check below. For null data this json is discarded
        // and "" is stored instead.
        String json = new Gson().toJson(data);
        SharedPreferences preferences =
                MyApplication.getInstance().getSharedPreferences(USER_LOCAL_INFO_SP_NAME, USER_LOCAL_INFO_SP_MODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user", data == null ? "" : json);
        editor.apply();
    }


    public JSONObject getUser() {
        // Returns an empty JSONObject rather than null when the application is not yet available.
        if (MyApplication.getInstance() == null) return new JSONObject();
        SharedPreferences preferences =
                MyApplication.getInstance()
                        .getSharedPreferences(USER_LOCAL_INFO_SP_NAME, USER_LOCAL_INFO_SP_MODE);
        return JsonHelper.getJsonObject(preferences.getString("user", ""));
    }


    public void saveUser(JSONObject data) {
        SharedPreferences preferences =
                MyApplication.getInstance().getSharedPreferences(USER_LOCAL_INFO_SP_NAME, USER_LOCAL_INFO_SP_MODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user", data == null ? "" : data.toString());
        editor.apply();
    }


    public void clearUserModel() {
        SharedPreferences preferences =
                MyApplication.getInstance().getSharedPreferences(USER_LOCAL_INFO_SP_NAME, USER_LOCAL_INFO_SP_MODE);
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key in this preferences file, so the next getUserObj returns null and
        // getUser parses "".
        editor.clear();
        editor.apply();
    }

}
