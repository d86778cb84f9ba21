/*
 * Keeps the login token as a single "token" string in a private SharedPreferences file, reached
 * through one lazily created TokenHelper. getToken reads the token, while saveToken and clearToken
 * write through apply(). isLogin treats any non-empty stored token as logged in.
 */
package com.quasalin.zhiwen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quasalin.zhiwen.MyApplication;

/**
 * @description token帮助类
 */
public class TokenHelper {

    //项目缓存在本地的用户相关信息
    private static final String TOKEN_LOCAL_INFO_SP_NAME = "local_token_model";

    private static final int TOKEN_LOCAL_INFO_SP_MODE = Context.MODE_PRIVATE;

    private static TokenHelper instance = null;

    private TokenHelper() {

    }


    public static TokenHelper getInstance() {
        if (instance == null) {
            instance = new TokenHelper();
        }
        return instance;
    }

    public String getToken() {
        // Returns "" before the application object exists, so callers such as isLogin always get a
        // non-null string.
        if (MyApplication.app == null) return "";
        SharedPreferences preferences =
                MyApplication.app
                        .getSharedPreferences(TOKEN_LOCAL_INFO_SP_NAME, TOKEN_LOCAL_INFO_SP_MODE);
        return preferences.getString("token", "");
    }


    public void saveToken(String token) {
        SharedPreferences preferences =
                MyApplication.app.getSharedPreferences(TOKEN_LOCAL_INFO_SP_NAME, TOKEN_LOCAL_INFO_SP_MODE);
        SharedPreferences.Editor editor = preferences.edit();
        // A null token is stored as "", which isLogin then reads as logged out.
        editor.putString("token", token == null ? "" : token);
        editor.apply();
    }


    public void clearToken() {
        SharedPreferences preferences =
                MyApplication.app.getSharedPreferences(TOKEN_LOCAL_INFO_SP_NAME, TOKEN_LOCAL_INFO_SP_MODE);
        SharedPreferences.Editor editor = preferences.edit();
        // clear() removes every key in this preferences file, not only "token".
        editor.clear();
        editor.apply();
    }
    public boolean isLogin() {
        String token = getToken();
        return token.length() > 0;
    }


}
