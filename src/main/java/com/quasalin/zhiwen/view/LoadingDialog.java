/*
 * Keeps one loading dialog in a static field and shows or hides it. showIfNotShowing leaves a
 * visible dialog alone, while show dismisses it first, and both then call showRaw, which builds a
 * fresh dialog and stores it before showing. dismiss hides whatever dialog is stored; any
 * exception in these calls is caught and ignored.
 */
package com.quasalin.zhiwen.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quasalin.zhiwen.R;
import com.quasalin.zhiwen.dialog.CustomDialog;
import com.quasalin.zhiwen.util.ImgLoader;

public class LoadingDialog {
    /**
     * Shared by every caller; only the most recently built dialog is kept, so dismiss can reach
     * only that one.
     */
    static CustomDialog dialog;

    public static void showIfNotShowing(Context context) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
        }
        showRaw(context);
    }

    public static void show(Context context) {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            showRaw(context);
        } catch (Exception e) {
        }
    }

    /**
     * Callers get no sign if the dialog fails to appear.
     */
    public static void showRaw(Context context) {
        try {
            (LoadingDialog.dialog = new CustomDialog(context, R.layout.dialog_loading) {
                ImageView ivLoading;

                @Override
                public void onInit() {
                    super.onInit();
                    ImgLoader.loadGif(R.drawable.loading, (ivLoading = findViewById(R.id.dialog_loading_img)));
                }

                @Override
                public void show() {
                    // The window attributes are changed after super.show(), once the dialog is
                    // showing.
                    super.show();
                    WindowManager.LayoutParams wAttrs = getWindow().getAttributes();
                    wAttrs.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    wAttrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    wAttrs.format = PixelFormat.TRANSPARENT;
                    wAttrs.gravity = Gravity.CENTER;
                    // Plain assignment replaces any flags set before; with these flags, touches
                    // outside the dialog pass to the window behind and the dialog takes no key
                    // focus.
                    wAttrs.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    getWindow().setAttributes(wAttrs);
                }
            }).setCancelable(false);
            dialog.show();
        } catch (Exception e) {
        }
    }

    public static void dismiss() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }
}
