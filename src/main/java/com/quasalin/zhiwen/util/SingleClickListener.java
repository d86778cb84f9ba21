package com.quasalin.zhiwen.util;

import android.view.View;

/**
 * Drops a repeat tap that comes within 500 ms of the last accepted one.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY = 500;
    private long lastClickTime = 0;

    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY) return;
        lastClickTime = now;
        onSingleClick(v);
    }
}
