/*
 * Clickable text span that draws its text in a fixed color and on click passes its URL to
 * AppOpenHelper.openUri, which opens http links in WebActivity and hands other strings to a view
 * intent.
 */
package com.quasalin.zhiwen.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ChanURLSpan extends ClickableSpan {
    private String from;
    private String url;
    private Context context;


    public ChanURLSpan(Context context, String url,String from) {
        this.context = context;
        this.url = url;
        this.from=from;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super keeps the link underline, and the color set afterward replaces the default link
        // color.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#4270a5"));

    }

    @Override
    public void onClick(View widget) {
        AppOpenHelper.openUri(context, url);
    }
}
