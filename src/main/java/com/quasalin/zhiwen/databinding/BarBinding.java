/*
 * Binds the bar layout, a FrameLayout root holding a FrameLayout barBack and a TextView barTitle,
 * into final fields. It can be inflated on its own through inflate, or bind can be applied to a
 * tree inflated elsewhere. bind finds both children in order and throws, naming the first missing
 * ID, if either is absent.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class BarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout barBack;

    @NonNull
    public final TextView barTitle;

    private BarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout barBack,
            @NonNull TextView barTitle) {
        this.rootView = rootView;
        this.barBack = barBack;
        this.barTitle = barTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent passed with attachToParent false only supplies layout params for the root. The
        // explicit addView attaches it before bind checks the children.
        View root = inflater.inflate(R.layout.bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If bar_back is missing, bar_title is never looked up and id still names bar_back in
            // the message.
            id = R.id.bar_back;
            FrameLayout barBack = ViewBindings.findChildViewById(rootView, id);
            if (barBack == null) {
                break missingId;
            }

            id = R.id.bar_title;
            TextView barTitle = ViewBindings.findChildViewById(rootView, id);
            if (barTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a FrameLayout.
            return new BarBinding((FrameLayout) rootView, barBack, barTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
