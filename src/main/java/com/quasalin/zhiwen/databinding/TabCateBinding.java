/*
 * Wraps the tab_cate layout: a LinearLayout root, a TextView under tv_title and a view under
 * v_line kept as a plain View. The inflate methods build the tree, and bind looks both children
 * up, returning a binding only when both exist.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class TabCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private TabCateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always false: parent, if given, supplies layout params only, and addView attaches on
    // request, needing a non-null parent.
    View root = inflater.inflate(R.layout.tab_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // tv_title is looked up first, so with both ids absent the message names tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // As a plain View, v_line may be any view class; a non-TextView under tv_title would instead
      // throw ClassCastException above.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new TabCateBinding((LinearLayout) rootView, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
