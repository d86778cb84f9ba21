/*
 * Binds the d_personnel_toast layout: TextViews dKnow and dToSet and a WebView xfYinsiWebview
 * under a LinearLayout root. The root is exposed both through getRoot and as the public field
 * root. inflate creates the view tree and passes it to bind, which looks up the three children in
 * order and throws, naming the first missing ID, if any is absent.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class DPersonnelToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dKnow;

    @NonNull
    public final TextView dToSet;

    /**
     * Same object as the private rootView; bind fills it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final WebView xfYinsiWebview;

    private DPersonnelToastBinding(@NonNull LinearLayout rootView, @NonNull TextView dKnow,
            @NonNull TextView dToSet, @NonNull LinearLayout root, @NonNull WebView xfYinsiWebview) {
        this.rootView = rootView;
        this.dKnow = dKnow;
        this.dToSet = dToSet;
        this.root = root;
        this.xfYinsiWebview = xfYinsiWebview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DPersonnelToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DPersonnelToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent before bind checks its children, so a missing child throws
        // after the root is already attached.
        View root = inflater.inflate(R.layout.d_personnel_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DPersonnelToastBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.d_know;
            TextView dKnow = ViewBindings.findChildViewById(rootView, id);
            if (dKnow == null) {
                break missingId;
            }

            id = R.id.d_to_set;
            TextView dToSet = ViewBindings.findChildViewById(rootView, id);
            if (dToSet == null) {
                break missingId;
            }

            // This cast runs between the d_to_set and xf_yinsi_webview lookups, so a root of the
            // wrong type throws ClassCastException before the WebView is checked.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.xf_yinsi_webview;
            WebView xfYinsiWebview = ViewBindings.findChildViewById(rootView, id);
            if (xfYinsiWebview == null) {
                break missingId;
            }

            return new DPersonnelToastBinding((LinearLayout) rootView, dKnow, dToSet, root, xfYinsiWebview);
        }
        // Example: with d_know and d_to_set present but no xf_yinsi_webview, id holds
        // R.id.xf_yinsi_webview and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
