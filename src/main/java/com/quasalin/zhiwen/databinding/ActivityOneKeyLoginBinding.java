/*
 * Inflates the activity_one_key_login layout and gathers its root plus eight child views into
 * public final fields, so callers reach each widget without their own lookups. inflate builds the
 * view tree and passes its root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks the children up one at a time and reaches the private constructor only
 * when every lookup found a view.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot; the public field root points at the same LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btCode;

    @NonNull
    public final Button btLogin;

    @NonNull
    public final CheckBox cb;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final LinearLayout ll;

    /**
     * Same object as rootView: bind fills it by casting the root view itself, not by looking up a
     * child.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvXieYi;

    private ActivityOneKeyLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btCode,
            @NonNull Button btLogin, @NonNull CheckBox cb, @NonNull EditText etCode,
            @NonNull EditText etPhone, @NonNull FrameLayout flBack, @NonNull LinearLayout ll,
            @NonNull LinearLayout root, @NonNull TextView tvXieYi) {
        this.rootView = rootView;
        this.btCode = btCode;
        this.btLogin = btLogin;
        this.cb = cb;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.flBack = flBack;
        this.ll = ll;
        this.root = root;
        this.tvXieYi = tvXieYi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so no container supplies layout params
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; a given parent only supplies layout params, and addView
        // runs before bind. A true flag needs a non-null parent, and if bind then throws, the root
        // is already in parent.
        View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still holds the ID that was not found.
        int id;
        // A failed lookup breaks out of this block to the throw below; the return inside it runs
        // only when every lookup succeeded.
        missingId: {
            id = R.id.bt_code;
            Button btCode = ViewBindings.findChildViewById(rootView, id);
            if (btCode == null) {
                break missingId;
            }

            id = R.id.bt_login;
            Button btLogin = ViewBindings.findChildViewById(rootView, id);
            if (btLogin == null) {
                break missingId;
            }

            id = R.id.cb;
            CheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            // This cast runs before tv_xie_yi is looked up, so a root that is not a LinearLayout
            // throws ClassCastException even if that view is missing too.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_xie_yi;
            TextView tvXieYi = ViewBindings.findChildViewById(rootView, id);
            if (tvXieYi == null) {
                break missingId;
            }

            return new ActivityOneKeyLoginBinding((LinearLayout) rootView, btCode, btLogin, cb, etCode,
                    etPhone, flBack, ll, root, tvXieYi);
        }
        // Example: with bt_code and bt_login present but no cb, id still holds R.id.cb and the
        // message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
