package com.quasalin.zhiwen.util;

import android.content.Context;

public class UIUtils {

    public static int dp2px(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
