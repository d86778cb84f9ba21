package com.quasalin.zhiwen.api;

import android.util.Log;

import com.quasalin.zhiwen.util.AppConst;
import com.quasalin.zhiwen.util.TokenHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Builds the signed JSON body: every value is a string; "token" (when signed in), "timestamp"
 * (seconds) and "sign" are added. sign = md5 hex of the keys in ascending order as key=value
 * joined with "&", followed by "&key=" + SIGNKEY.
 */
public class ParamBuilder {
    private final TreeMap<String, String> params = new TreeMap<>();

    public ParamBuilder put(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public String signParam() {
        if (TokenHelper.getInstance().isLogin()) {
            params.put("token", TokenHelper.getInstance().getToken());
        }
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        sb.append("&key=").append(ApiConst.SIGNKEY);
        JSONObject json = new JSONObject(params);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sign = new StringBuilder();
            for (byte b : digest) {
                sign.append(String.format("%02x", b & 0xff));
            }
            json.put("sign", sign.toString());
        } catch (Exception e) {
            Log.d(AppConst.TAG, "signParam: " + e);
        }
        return json.toString();
    }
}
