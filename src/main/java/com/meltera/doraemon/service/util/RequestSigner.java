/*
 * Computes a keyed SHA-256 signature over UTF-8 text and returns it as hex. The class keeps no
 * state.
 */
package com.meltera.doraemon.service.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestSigner {

    /**
     * HMAC-SHA256 of data with key, as lowercase hex.
     */
    public static String sign(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] bytes = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff turns a signed byte into 0..255, so -1 prints "ff" and 10 prints "0a". The
            // 32 digest bytes therefore give 64 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
