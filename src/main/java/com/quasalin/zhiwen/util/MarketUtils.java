package com.quasalin.zhiwen.util;

import android.content.Context;

public class MarketUtils {

    /**
     * Opens the market page of the package through AppOpenHelper.openMarket.
     */
    public static void openDetail(Context ctx, String packageName) {
        AppOpenHelper.openMarket(ctx, "market://details?id=" + packageName);
    }
}
