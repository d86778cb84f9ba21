/*
 * Builds a signed, two-layer Base64 request and hands it back through the callback rather than
 * sending it anywhere. The access token and optional phone number form an inner JSON object, which
 * is Base64 encoded and nested in an envelope with app, device and request identifiers. The
 * envelope is encoded again and signed with the caller's key, and the callback receives the
 * encoded params, the signature and the outcome.
 */
package com.meltera.doraemon.service.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.meltera.doraemon.service.MobileExtendParamsService;
import com.meltera.doraemon.service.util.DeviceIdUtils;
import com.meltera.doraemon.service.util.RequestSigner;

import java.util.UUID;

import org.json.JSONObject;

public class AuthRequest {
    private final String accessToken;
    private final String phoneNumber;
    private final String signKey;
    private final Context context;
    private MobileExtendParamsService callback;

    public AuthRequest(String accessToken, String phoneNumber, String signKey, Context context, MobileExtendParamsService callback) {
        this.accessToken = accessToken;
        this.phoneNumber = phoneNumber;
        this.signKey = signKey;
        this.context = context;
        this.callback = callback;
    }

    /**
     * On success the callback gets invoke with the encoded params and signature, then
     * success(true). On any exception it gets invoke(null, null), the exception message, then
     * success(false), so invoke always comes before the outcome.
     */
    public void send() {
        try {
            JSONObject jsonParams = new JSONObject();
            // The phone number is left out when it is null or empty, while the token is always
            // put; org.json removes a key that is put with a null value.
            if (!TextUtils.isEmpty(phoneNumber)) {
                jsonParams.put("phoneNumber", phoneNumber);
            }
            jsonParams.put("accessToken", accessToken);
            // NO_WRAP keeps the encoded text on one line, so it fits as a single JSON string
            // value.
            final String base64EncodedJsonParams = Base64.encodeToString(jsonParams.toString().getBytes(), Base64.NO_WRAP);
            JSONObject envelope = new JSONObject();
            envelope.put("appId", "com.meltera.doraemon");
            envelope.put("version", "1");
            envelope.put("deviceUniqueId", DeviceIdUtils.getDeviceId(context));
            envelope.put("appOS", "Android");
            // A fresh random UUID on each call gives every request its own id.
            envelope.put("requestId", UUID.randomUUID());
            envelope.put("base64EncodedJsonParams", base64EncodedJsonParams);
            final String base64EncodedParams = Base64.encodeToString(envelope.toString().getBytes(), Base64.NO_WRAP);
            // The signature covers the outer encoded string exactly as passed to invoke, so a
            // receiver must check it against those characters unchanged.
            final String signature = RequestSigner.sign(base64EncodedParams, signKey);
            callback.invoke(base64EncodedParams, signature);
            callback.success(true);
        } catch (Exception e) {
            callback.invoke(null, null);
            callback.message(e.getMessage());
            callback.success(false);
        }
    }
}
