/*
 * Base dialog that puts either an inflated layout resource or a supplied view binding in as its
 * content, records the context as owner activity, sets whether an outside touch cancels it, and
 * then calls the onInit hook so subclasses can wire views once the content exists. The show
 * override does nothing when the owner activity is already destroyed; otherwise it shows the
 * dialog and then stretches the window to full width, content height and no decor padding.
 */
package com.quasalin.zhiwen.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.quasalin.zhiwen.R;

/**
 * 自定义dialog 基类
 */
public class CustomDialog extends Dialog {
    public View root;
    public ViewBinding binding;

    /**
     * Uses the shared dialog style from resources; each resource-id constructor ends in the
     * four-argument one.
     */
    public CustomDialog(Context context, int layoutRes, boolean isOutClickable) {
        this(R.style.dialog, context, layoutRes,isOutClickable);
    }

    public CustomDialog(int theme, Context context, int layoutRes) {
        this(theme, context, layoutRes,false);
    }
    public CustomDialog(Context context, int layoutRes) {
        this(context, layoutRes,false);
    }

    public CustomDialog(int theme, Context context, int layoutRes, boolean isOutClickable){
        super(context, theme);

        // Inflated without a parent; setContentView below attaches it to the dialog window.
        root = LayoutInflater.from(context).inflate(layoutRes, null, false);
        setOwnerActivity((Activity) context);
        setContentView(root);
        setCanceledOnTouchOutside(isOutClickable);

        // onInit runs inside this constructor after the content is set, so findViewById works
        // there, but fields a subclass gives initializers are not yet assigned.
        onInit();
    }

    public CustomDialog(Context context, ViewBinding binding, boolean isOutClickable) {
        super(context, R.style.dialog);
        this.binding = binding;
        setOwnerActivity((Activity) context);

        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(isOutClickable);

        onInit();
    }

    public CustomDialog(Context context, ViewBinding binding){
        this(context, binding,false);
    }

    public void onInit(){}

    @Override
    public void show() {
        try {
            if (getOwnerActivity().isDestroyed()) return;

            super.show();

            // The window attributes are adjusted only after super.show(); any exception here,
            // including from a null owner activity, is swallowed.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        } catch (Exception ignored) {
        }

    }
}
