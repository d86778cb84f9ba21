/*
 * Static helpers that convert between dp, sp and px using display density, read screen size, look
 * up the app version, snapshot a view onto a white bitmap and mask a bitmap to rounded corners.
 * The conversions round to nearest by adding 0.5 before truncating. The two dp conversions return
 * the input unchanged when the density cannot be read; the sp conversions have no such fallback.
 */
package com.quasalin.zhiwen.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class AppUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        // If reading the density throws, the dp value comes back unchanged; e.g. 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        float scale=0;
        try{
            scale = context.getResources().getDisplayMetrics().density;
        }catch (Exception e){
            return (int) dpValue;
        }

        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        float scale =0;
        try{
            scale = context.getResources().getDisplayMetrics().density;
        }catch (Exception e){
            return (int) pxValue;
        }

        // e.g. 100px at density 3 gives 33.33 + 0.5, truncated to 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * getRealSize reports the full display, including system bar areas, unlike
     * getPhoneWidthPixels; gives -1 when no WindowManager is available.
     */
    public static int getRealWidthPX(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return -1;
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static int getRealHeightPX(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return -1;
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * Same measurement for both sides at once, but gives null instead of -1 when the service is
     * missing.
     */
    public static Point getRealPoint(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return null;
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point;
    }


    /**
     * 获取屏幕的宽
     */
    public static int getPhoneWidthPixels(Context context) {
        // getMetrics gives the area available to the app, which can leave out system decorations;
        // with no WindowManager the fresh DisplayMetrics keeps its default of 0.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕的高
     */
    public static int getPhoneHeightPixels(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }

    /**
     * 根据手机的分辨率从 sp 的单位转成为 px(像素)
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sp results follow that setting
        // while dp results do not; e.g. 14sp at 3.3 gives 46.2 + 0.5, truncated to 46 px.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从  px(像素)的单位转成为 sp
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 获取App的版本名
     */
    public static String getAppVersionName(Context context) {
        // A null or empty version name gives an empty string, and a failed lookup is swallowed.
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (null == versionName || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    public static long getAppVersionCode(Context context){
        long versionCode =0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Below API 28 the int versionCode is read; from 28 on getLongVersionCode also carries
            // versionCodeMajor in the high bits. A failure leaves 0.
            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.P){
                versionCode=  packageInfo.versionCode;
            }else {
                versionCode=  packageInfo.getLongVersionCode();
            }

        } catch (Exception e) {
        }
        return versionCode;

    }




    /**
     * 获得屏幕密度
     */
    public static float getScreenDensity(Context context){
        return context.getResources().getDisplayMetrics().density;
    }


    /**
     * 将一个布局view转化为一个bitmap
     */
    public static Bitmap  loadBitmapFromView(View view){
        // Uses the view's current size, so the view must already be laid out; createBitmap throws
        // IllegalArgumentException for a zero width or height.
        int w = view.getWidth();
        int h = view.getHeight();

        // RGB_565 has no alpha, so transparent parts of the view show the white fill drawn first.
        Bitmap bmp = Bitmap.createBitmap(w,h, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);

        c.drawColor(Color.WHITE/* 背景色 */);
        // Places the view at 0,0 with its own size so drawing starts at the bitmap origin.
        view.layout(0, 0, w, h);
        view.draw(c);

        return bmp;
    }


    /**
     * 将一个bitmap变为圆角
     * 原理是将bitmap变成一个圆角矩形之后，其实就是一个有透明背景的bitmap
     * 再将其重新绘画到一个原先的bitmap中去（当然原来的bitmap是不能在重新绘画到本身上去的）
     * 此时，显示出来就是圆角的bitmap了
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        // ARGB_8888 keeps the alpha channel that the corner mask needs.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);//创建个新的bitmap
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0,bitmap.getWidth(), bitmap.getHeight());//原来bitmap的宽高
        final RectF rectF = new RectF(rect);//转变成RectF
        final float roundPx = pixels;
        paint.setAntiAlias(true);//去除锯齿
        Canvas canvas = new Canvas(output);//创建新bitmap的画布
        // Clears to fully transparent so everything outside the rounded rectangle stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);//设置底色
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);//画出一个圆角矩形
        // SRC_IN keeps the source bitmap only where the rounded rectangle is already opaque, so
        // the grey fill never shows in the result; pixels is the corner radius in px on both axes.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        final Rect src = rect;//原来bitmap的范围框
        final Rect dst = rect;//画出的范围跟原来是一样的
        canvas.drawBitmap(bitmap, src, dst, paint);//绘制
        return output;
    }
}
