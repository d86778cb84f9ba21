/*
 * Gives typed access to the views of the item_us layout. Either inflate method builds the view
 * tree and passes its root to bind. bind finds three TextViews, the MatchWImage and the ImageView
 * by id and keeps them, with the root, in final fields that callers read directly.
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
import com.quasalin.zhiwen.view.MatchWImage;

public final class ItemUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave1;

  @NonNull
  public final TextView contactUsTitle1;

  @NonNull
  public final TextView contactUsTv1;

  @NonNull
  public final MatchWImage icon1;

  @NonNull
  public final ImageView qr1;

  private ItemUsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave1,
      @NonNull TextView contactUsTitle1, @NonNull TextView contactUsTv1,
      @NonNull MatchWImage icon1, @NonNull ImageView qr1) {
    this.rootView = rootView;
    this.btnSave1 = btnSave1;
    this.contactUsTitle1 = contactUsTitle1;
    this.contactUsTv1 = contactUsTv1;
    this.icon1 = icon1;
    this.qr1 = qr1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is always passed here: a non-null parent still supplies layout params for the root,
    // and attaching is left to addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, so if btn_save1 and qr1 are both absent, the first break reports
    // btn_save1.
    missingId: {
      id = R.id.btn_save1;
      TextView btnSave1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSave1 == null) {
        break missingId;
      }

      id = R.id.contact_us_title1;
      TextView contactUsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTitle1 == null) {
        break missingId;
      }

      id = R.id.contact_us_tv1;
      TextView contactUsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv1 == null) {
        break missingId;
      }

      id = R.id.icon1;
      MatchWImage icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.qr1;
      ImageView qr1 = ViewBindings.findChildViewById(rootView, id);
      if (qr1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemUsBinding((LinearLayout) rootView, btnSave1, contactUsTitle1, contactUsTv1,
          icon1, qr1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
