/*
 * Static wrappers around the system ClipboardManager that clear, write and read plain text, each
 * getting the manager from the given activity. All four methods catch exceptions. The reader
 * returns an empty string for every failure or absence, so callers cannot tell an empty clip from
 * an error.
 */
package com.quasalin.zhiwen.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

public class ClipboardUtil {
    /**
     * 清除剪切板
     *
     * @param activity
     */
    public static void clearClipboard(Activity activity) {
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // clearPrimaryClip exists from API 28; older versions overwrite the clip with an
                // empty plain-text item instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    clipboard.clearPrimaryClip();
                } else {
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, null));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制内容到剪贴板
     *
     * @param activity
     */
    public static void copyTextLegacy(Activity activity, String message) {
        try {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Uses the older setText call; a null manager throws here, and the exception is caught
            // and ignored.
            cm.setText(message);
        } catch (Exception e) {

        }

    }

    /**
     * 复制内容到剪贴板
     *
     * @param activity
     * @param message
     */
    public static void copyText(Activity activity, String message) {
        try {
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is only the clip's description; the pasted text is message.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", message));
        } catch (Exception e) {

        }

    }

    /**
     * 获取剪切板数据
     *
     * @param activity
     * @return
     */
    public static String getClipboardText(Activity activity) {
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) return "";
            ClipData primaryClip = clipboard.getPrimaryClip();
            if (primaryClip == null || primaryClip.getItemCount() <= 0) {
                return "";
            }
            // Only the first item is read; getText gives null for items that are not text, such as
            // a URI, and that becomes an empty string.
            CharSequence cs = primaryClip.getItemAt(0).getText();
            if (cs == null) return "";
            return String.valueOf(cs);
        } catch (Exception ignored) {

        }
        return "";
    }
}
