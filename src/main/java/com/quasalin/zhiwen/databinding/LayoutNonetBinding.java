/*
 * Gives typed access to the views of the layout_nonet layout. The inflate methods build the tree
 * and hand its root to bind, which finds six child views by id and takes the root itself as empBg.
 * A caller therefore gets the same root view twice: through getRoot and through empBg.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class LayoutNonetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout concatP;

  /**
   * Same object as rootView; bind sets it from the root, not from a lookup.
   */
  @NonNull
  public final FrameLayout empBg;

  @NonNull
  public final LinearLayout noDataP;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final FrameLayout noNetP;

  @NonNull
  public final TextView reload;

  @NonNull
  public final TextView wx;

  /**
   * Private, so every instance comes from bind with all eight references filled.
   */
  private LayoutNonetBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout concatP,
      @NonNull FrameLayout empBg, @NonNull LinearLayout noDataP, @NonNull TextView noDataText,
      @NonNull FrameLayout noNetP, @NonNull TextView reload, @NonNull TextView wx) {
    this.rootView = rootView;
    this.concatP = concatP;
    this.empBg = empBg;
    this.noDataP = noDataP;
    this.noDataText = noDataText;
    this.noNetP = noNetP;
    this.reload = reload;
    this.wx = wx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNonetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNonetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root layout params from parent without
    // attaching it; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_nonet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNonetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup, so the failing one survives the break.
    missingId: {
      id = R.id.concat_p;
      LinearLayout concatP = ViewBindings.findChildViewById(rootView, id);
      if (concatP == null) {
        break missingId;
      }

      // The cast comes after concat_p is checked, so a missing concat_p is reported before a root
      // of the wrong type can throw ClassCastException here.
      FrameLayout empBg = (FrameLayout) rootView;

      id = R.id.no_data_p;
      LinearLayout noDataP = ViewBindings.findChildViewById(rootView, id);
      if (noDataP == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.no_net_p;
      FrameLayout noNetP = ViewBindings.findChildViewById(rootView, id);
      if (noNetP == null) {
        break missingId;
      }

      id = R.id.reload;
      TextView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      return new LayoutNonetBinding((FrameLayout) rootView, concatP, empBg, noDataP, noDataText,
          noNetP, reload, wx);
    }
    // getResourceName turns the number into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
