/*
 * Gives typed access to the model_me layout: seventeen child views, eleven of them LinearLayout,
 * four TextView and two ImageView, plus the root LinearLayout. The inflate methods build the tree
 * and pass its root to bind, which finds each child by id in the order the fields are declared.
 * Only when all seventeen are found does it build a binding; otherwise it throws with the resource
 * name of the first one missing.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class ModelMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout joinGroup;

  @NonNull
  public final TextView kaitongBtn;

  @NonNull
  public final LinearLayout kaitongP;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llIcp;

  @NonNull
  public final LinearLayout loginP;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final LinearLayout mineUnregist;

  @NonNull
  public final TextView mineVersion;

  @NonNull
  public final LinearLayout mineXieyi;

  @NonNull
  public final LinearLayout mineYinsi;

  @NonNull
  public final LinearLayout otherApp;

  @NonNull
  public final LinearLayout otherAppP;

  @NonNull
  public final LinearLayout updateApp;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final ImageView userVip;

  /**
   * Private and positional: with eleven LinearLayout parameters among these, a reordered parameter
   * list that bind does not follow would swap views silently, with no compile error.
   */
  private ModelMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout joinGroup,
      @NonNull TextView kaitongBtn, @NonNull LinearLayout kaitongP, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llIcp, @NonNull LinearLayout loginP, @NonNull TextView logoutBtn,
      @NonNull LinearLayout mineUnregist, @NonNull TextView mineVersion,
      @NonNull LinearLayout mineXieyi, @NonNull LinearLayout mineYinsi,
      @NonNull LinearLayout otherApp, @NonNull LinearLayout otherAppP,
      @NonNull LinearLayout updateApp, @NonNull ImageView userIcon, @NonNull TextView userPhone,
      @NonNull ImageView userVip) {
    this.rootView = rootView;
    this.joinGroup = joinGroup;
    this.kaitongBtn = kaitongBtn;
    this.kaitongP = kaitongP;
    this.ll2 = ll2;
    this.llIcp = llIcp;
    this.loginP = loginP;
    this.logoutBtn = logoutBtn;
    this.mineUnregist = mineUnregist;
    this.mineVersion = mineVersion;
    this.mineXieyi = mineXieyi;
    this.mineYinsi = mineYinsi;
    this.otherApp = otherApp;
    this.otherAppP = otherAppP;
    this.updateApp = updateApp;
    this.userIcon = userIcon;
    this.userPhone = userPhone;
    this.userVip = userVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: parent, when given, only supplies layout params, and the addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.model_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup searches anywhere below the root, so how the views are nested does not matter,
    // only that each id occurs. If only user_vip is missing, all sixteen earlier lookups succeed
    // before the break.
    missingId: {
      id = R.id.join_group;
      LinearLayout joinGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinGroup == null) {
        break missingId;
      }

      // Typed lookups cast at the assignment, so a view under kaitong_btn that is not a TextView
      // throws ClassCastException instead of being reported as missing.
      id = R.id.kaitong_btn;
      TextView kaitongBtn = ViewBindings.findChildViewById(rootView, id);
      if (kaitongBtn == null) {
        break missingId;
      }

      id = R.id.kaitong_p;
      LinearLayout kaitongP = ViewBindings.findChildViewById(rootView, id);
      if (kaitongP == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_icp;
      LinearLayout llIcp = ViewBindings.findChildViewById(rootView, id);
      if (llIcp == null) {
        break missingId;
      }

      id = R.id.login_p;
      LinearLayout loginP = ViewBindings.findChildViewById(rootView, id);
      if (loginP == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.mine_unregist;
      LinearLayout mineUnregist = ViewBindings.findChildViewById(rootView, id);
      if (mineUnregist == null) {
        break missingId;
      }

      // mine_version must be a TextView while its neighbours here are LinearLayout; a layout
      // change to either type needs the matching change here.
      id = R.id.mine_version;
      TextView mineVersion = ViewBindings.findChildViewById(rootView, id);
      if (mineVersion == null) {
        break missingId;
      }

      id = R.id.mine_xieyi;
      LinearLayout mineXieyi = ViewBindings.findChildViewById(rootView, id);
      if (mineXieyi == null) {
        break missingId;
      }

      id = R.id.mine_yinsi;
      LinearLayout mineYinsi = ViewBindings.findChildViewById(rootView, id);
      if (mineYinsi == null) {
        break missingId;
      }

      id = R.id.other_app;
      LinearLayout otherApp = ViewBindings.findChildViewById(rootView, id);
      if (otherApp == null) {
        break missingId;
      }

      id = R.id.other_app_p;
      LinearLayout otherAppP = ViewBindings.findChildViewById(rootView, id);
      if (otherAppP == null) {
        break missingId;
      }

      id = R.id.update_app;
      LinearLayout updateApp = ViewBindings.findChildViewById(rootView, id);
      if (updateApp == null) {
        break missingId;
      }

      // An ImageView subclass under user_icon is accepted; a view of any other class is not.
      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_vip;
      ImageView userVip = ViewBindings.findChildViewById(rootView, id);
      if (userVip == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new ModelMeBinding((LinearLayout) rootView, joinGroup, kaitongBtn, kaitongP, ll2,
          llIcp, loginP, logoutBtn, mineUnregist, mineVersion, mineXieyi, mineYinsi, otherApp,
          otherAppP, updateApp, userIcon, userPhone, userVip);
    }
    // id holds the lookup that broke out; getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
