/*
 * Routes links and app launches. Strings that start with http open in the in-app WebActivity;
 * other strings are sent as ACTION_VIEW intents, and a failed start becomes a toast through
 * ApiUtil. It also checks whether an app is installed by mapping a display name to a package name,
 * opens a market page, and dispatches internal links by path, sending /home to MainActivity and
 * every other path to the web screen. Every start adds FLAG_ACTIVITY_NEW_TASK, so callers may pass
 * a non-Activity context.
 */
package com.quasalin.zhiwen.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.quasalin.zhiwen.activity.MainActivity;
import com.quasalin.zhiwen.activity.WebActivity;
import com.quasalin.zhiwen.api.ApiUtil;

public class AppOpenHelper {

    /**
     * An empty url does nothing; title and data extras are added only when non-empty, so
     * WebActivity finds them absent rather than empty.
     */
    public static void openKKQWeb(Context ctx, String url, String title, String data) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra("url", url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (!TextUtils.isEmpty(data)) {
            intent.putExtra("data", data);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static void openUri(Context ctx, String url) {
        // The prefix test also matches https; anything else, such as a custom scheme, goes to
        // openSchema with no app name, so a failure shows the generic toast.
        if (url.startsWith("http")) {
            openKKQWeb(ctx, url, "", null);
        } else {
            openSchema(ctx, url, null);
        }
    }

    public static void openSchema(Context ctx, String schemaUrl, String appName) {
        try {
            // startActivity throws when no activity handles the URI; the catch turns that into a
            // toast that names appName when one is given, e.g. appName X gives 请先安装XAPP.
            rootOpen(ctx, schemaUrl);
        } catch (Exception error) {
            Log.e(AppConst.TAG, "openSchema()：" + error);
            String toast;
            if (TextUtils.isEmpty(appName)) {
                toast = "未安装第三方应用";
            } else {
                toast = "请先安装" + appName + "APP";
            }
            ApiUtil.getInstance().toast(toast);
        }
    }

    /**
     * Trims the name and maps each known display name to one package lookup, with some aliases
     * sharing a package; unknown names return false.
     */
    public static boolean isInstallByName(Context ctx, String appName) {
        if (appName==null) return false;
        appName = appName.trim();
        switch (appName) {
            case "拼多多":
                return isInstall(ctx, "com.xunmeng.pinduoduo");
            case "小米有品":
                return isInstall(ctx, "com.xiaomi.youpin");
            case "京东":
                return isInstall(ctx, "com.jingdong.app.mall");
            case "京喜":
                return isInstall(ctx, "com.jd.pingou");
            case "天猫":
                return isInstall(ctx, "com.tmall.wireless");
            case "淘宝":
            case "聚划算":
                return isInstall(ctx, "com.taobao.taobao");
            case "微信":
                return isInstall(ctx, "com.tencent.mm");
            case "抖音":
                return isInstall(ctx, "com.ss.android.ugc.aweme");
            case "苏宁":
            case "苏宁易购":
                return isInstall(ctx, "com.suning.mobile.ebuy");
            case "网易严选":
            case "严选":
                return isInstall(ctx, "com.netease.yanxuan");
            case "酒仙网":
                return isInstall(ctx, "com.jiuxianapk.ui");
            case "多点":
                return isInstall(ctx, "com.wm.dmall");
            case "支付宝":
                // This entry is judged by whether any activity resolves a scheme URI, not by
                // package name.
                try {
                    Uri uri = Uri.parse("alipays://platformapi/startApp");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    if (it.resolveActivity(ctx.getPackageManager()) != null) {
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    return false;
                }

            default:
                return false;
        }
    }

    private static void rootOpen(Context ctx, String schemaUrl) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(schemaUrl));
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    // 判断是否安装了指定包名的应用
    private static boolean isInstall(Context ctx, String packageName) {
        ApplicationInfo info;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept; an
            // absent package throws NameNotFoundException, which counts as not installed.
            info = ctx.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES); // 判断是否存在相同的额包名的app
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return info != null;
    }

    /**
     * An empty url falls back to the market page for com.quasalin. A failure to start is only
     * printed.
     */
    public static void openMarket(Context ctx, String url) {
        if (TextUtils.isEmpty(url)) {
            url = "market://details?id=com.quasalin";
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The URI path picks the target: for a path of /home, the id query parameter, e.g. 12 from
     * ?id=12, goes to MainActivity as extra "id" and may be null; any other path opens the whole
     * URL in WebActivity without a title.
     */
    public static void openKKQ(Context ctx, String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        switch (path) {
            case "/home":
                String id = uri.getQueryParameter("id");
                ctx.startActivity(new Intent(ctx, MainActivity.class).putExtra("id", id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                openKKQWeb(ctx,url,null,null);
                break;
        }
    }
}
