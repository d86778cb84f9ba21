/*
 * Thin wrappers that start a Glide load into an ImageView. Each wrapper logs any exception thrown
 * while starting the request. Glide fetches asynchronously, so a download that fails later is not
 * caught here. Only loadImage shows a drawable when loading fails.
 */
package com.quasalin.zhiwen.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads; a failed start (destroyed activity, missing view) is only logged.
 */
public class ImgLoader {

    public static void loadImgCircle(String url, Activity activity, ImageView iv) {
        try {
            // Tying the request to the activity makes it follow that activity's lifecycle.
            // circleCropTransform crops the image to a circle.
            Glide.with(activity).load(url).apply(RequestOptions.circleCropTransform()).into(iv);
        } catch (Exception e) {
            Log.d(AppConst.TAG, "loadImgCircle: " + e);
        }
    }

    public static void loadAllUrl(String url, ImageView iv) {
        try {
            Glide.with(iv).load(url).into(iv);
        } catch (Exception e) {
            Log.d(AppConst.TAG, "loadAllUrl: " + e);
        }
    }

    public static void loadImage(ImageView iv, String url, int placeholder) {
        try {
            // The same resource is shown while loading and again when the load fails.
            Glide.with(iv).load(url).placeholder(placeholder).error(placeholder).into(iv);
        } catch (Exception e) {
            Log.d(AppConst.TAG, "loadImage: " + e);
        }
    }

    /**
     * base is put in front of url; an empty base loads url as it is.
     */
    public static void load(String base, String url, ImageView iv) {
        try {
            // The two parts are joined with no separator, so base "A/" and url "b.png" load
            // "A/b.png".
            Glide.with(iv).load(TextUtils.isEmpty(base) ? url : base + url).into(iv);
        } catch (Exception e) {
            Log.d(AppConst.TAG, "load: " + e);
        }
    }

    public static void loadGif(int resId, ImageView iv) {
        try {
            // Loads a resource id. Glide plays it animated when the resource is a GIF.
            Glide.with(iv).load(resId).into(iv);
        } catch (Exception e) {
            Log.d(AppConst.TAG, "loadGif: " + e);
        }
    }
}
