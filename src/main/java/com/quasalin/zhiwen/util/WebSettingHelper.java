/*
 * Turns on JavaScript and DOM storage for a WebView and returns its settings so the caller can
 * change more.
 */
package com.quasalin.zhiwen.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebSettingHelper {

    public static WebSettings getWebSetting(WebView webView, Context ctx) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return settings;
    }
}
