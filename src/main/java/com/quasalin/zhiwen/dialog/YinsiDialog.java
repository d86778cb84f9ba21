/*
 * Shows a consent dialog whose body is a web page loaded into a WebView. One button ends the app
 * process. The other stores isFirst as false through SPUtils, runs the caller's callback and
 * closes the dialog.
 */
package com.quasalin.zhiwen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.quasalin.zhiwen.R;
import com.quasalin.zhiwen.util.SPUtils;
import com.quasalin.zhiwen.util.WebSettingHelper;

public class YinsiDialog {
    private TextView tv_content;

    public void show(final Context context, final Runnable runnable) {
        if (context==null){
            return;
        }
        // The buttons are wired in onInit, which the CustomDialog constructor calls once content
        // is set, so these views already exist.
        CustomDialog dialog = new CustomDialog(context, R.layout.d_personnel_toast) {
            @Override
            public void onInit() {
                super.onInit();
                loadPrivacyPage(this);
                findViewById(R.id.d_know).setOnClickListener(view -> {
                    // Refusing ends the whole app process.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    dismiss();
                });
                findViewById(R.id.d_to_set).setOnClickListener(view -> {
                    SPUtils sp = SPUtils.getInstance(context);
                    // The flag is written before the callback runs, so a callback that reads
                    // isFirst already sees false.
                    sp.putBoolean("isFirst", false);
                    if (runnable != null) {
                        runnable.run();
                    }
                    dismiss();
                });
            }
        };
        dialog.show();


    }

    void loadPrivacyPage(Dialog dialog) {
        Context ctx = dialog.getContext();
        WebView webView = dialog.findViewById(R.id.xf_yinsi_webview);
        webView.loadUrl("http://privacy.example/mb/index/user-privacy-protocol");

        // Settings come from WebSettingHelper for this WebView, with text scaled to 80 percent.
        WebSettingHelper.getWebSetting(webView, ctx).setTextZoom(80);
    }
}
