/*
 * Inflates the activity_splish layout and binds its ImageView iv and FrameLayout splashImg under a
 * FrameLayout root. inflate passes the new tree to bind, which looks the two views up in order and
 * builds the binding only when both are found, else throws naming the missing ID.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class ActivitySplishBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final FrameLayout splashImg;

    private ActivitySplishBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
            @NonNull FrameLayout splashImg) {
        this.rootView = rootView;
        this.iv = iv;
        this.splashImg = splashImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent before bind runs, so a failing bind leaves it attached;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplishBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup skips the return and reaches the throw with id left on the failing ID.
        // If iv is absent, splash_img is never looked up.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.splash_img;
            FrameLayout splashImg = ViewBindings.findChildViewById(rootView, id);
            if (splashImg == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a FrameLayout.
            return new ActivitySplishBinding((FrameLayout) rootView, iv, splashImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
