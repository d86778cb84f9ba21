package com.quasalin.zhiwen.util;

import android.content.Context;

public class StatusBarUtil {

    /**
     * The system's status_bar_height in px, or 0 when it is not defined.
     */
    public static int getStatusBarHeight(Context ctx) {
        int id = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
    }
}
