/*
 * Shows short or long toasts through one shared Toast built on the application context, so a new
 * message replaces the text of the toast on screen instead of stacking another toast. Each method
 * ignores null or empty text and does nothing while MyApplication.getInstance() returns null. The
 * first call that gets past both checks creates the Toast. Every later call only sets the text and
 * duration and shows it again.
 */
package com.quasalin.zhiwen.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.quasalin.zhiwen.MyApplication;

/**
 * @description Toast 提示类
 */

public class ToastUtil {
    /**
     * Created lazily by whichever method first runs with non-empty text and a live application. It
     * stays null until then and is never reset to null here.
     */
    private static Toast toast;

    public static void showShortToast(String content) {
        // TextUtils.isEmpty covers both null and "", so neither value reaches the Toast.
        if (TextUtils.isEmpty(content)) return;
        if (null != MyApplication.getInstance()) {
            // Gravity is fixed when the shared Toast is first built. Later calls from any method
            // here swap its text and set their own duration.
            if (null == toast) {
                toast = Toast.makeText(MyApplication.getInstance(),
                        content,
                        Toast.LENGTH_SHORT);
            } else toast.setText(content);
            // Duration is set on every call because a long variant may have built the shared
            // Toast. For example, calling showLongToast and then showShortToast shows the second
            // message for LENGTH_SHORT.
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    public static void showShortToastCenter(String content) {
        if (TextUtils.isEmpty(content)) return;
        if (null != MyApplication.getInstance()) {
            if (null == toast) {
                toast = Toast.makeText(MyApplication.getInstance(),
                        content,
                        Toast.LENGTH_SHORT);
                // Center placement takes effect only if this method builds the Toast. If
                // showShortToast ran first, this message appears at the default toast position.
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else toast.setText(content);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    public static void showShortToastTop(String content) {

        if (TextUtils.isEmpty(content)) return;
        if (null != MyApplication.getInstance()) {
            if (null == toast) {
                toast = Toast.makeText(MyApplication.getInstance(),
                        content,
                        Toast.LENGTH_SHORT);
                // Example: calling showShortToastCenter and then showShortToastTop leaves the
                // second message centered, because this branch is skipped once the Toast exists.
                toast.setGravity(Gravity.TOP, 0, 0);
            } else toast.setText(content);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    public static void showLongToast(String content) {
        if (TextUtils.isEmpty(content)) return;
        if (null != MyApplication.getInstance()) {
            if (null == toast) {
                toast = Toast.makeText(MyApplication.getInstance(),
                        content,
                        Toast.LENGTH_LONG);
            } else toast.setText(content);
            // LENGTH_LONG is set again here because a Toast built by a short variant would
            // otherwise keep its short duration.
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }


    public static void showLongToastCenter(String content) {

        if (TextUtils.isEmpty(content)) return;
        if (null != MyApplication.getInstance()) {
            if (null == toast) {
                toast = Toast.makeText(MyApplication.getInstance(),
                        content,
                        Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else toast.setText(content);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }


    public static void showLongToastTop(String content) {

        if (TextUtils.isEmpty(content)) return;
        if (null != MyApplication.getInstance()) {
            if (null == toast) {
                toast = Toast.makeText(MyApplication.getInstance(),
                        content,
                        Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
            } else toast.setText(content);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
