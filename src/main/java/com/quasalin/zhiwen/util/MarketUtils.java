package com.quasalin.zhiwen.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class MarketUtils {

    /**
     * Opens the market page of the package; a failure to start is only logged.
     */
    public static void openDetail(Context ctx, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            Log.d(AppConst.TAG, "openDetail: " + e);
        }
    }
}
