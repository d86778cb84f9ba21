/*
 * Binds the main screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_main and hands it to bind. bind looks up six required child views by ID and
 * wraps them, with the root LinearLayout, in one holder with final fields. Callers either inflate
 * a fresh tree or bind an existing one, and both paths end in bind, so a layout missing any of the
 * IDs fails the same way.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FrameLayout f;

  @NonNull
  public final LinearLayout llAtip;

  @NonNull
  public final LinearLayout llBiji;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llTool;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull FrameLayout f, @NonNull LinearLayout llAtip, @NonNull LinearLayout llBiji,
      @NonNull LinearLayout llMe, @NonNull LinearLayout llTool) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.f = f;
    this.llAtip = llAtip;
    this.llBiji = llBiji;
    this.llMe = llMe;
    this.llTool = llTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the view is added afterwards, so the inflater can use parent for
    // the root's layout parameters without attaching it twice. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a view comes back null the break
    // leaves id holding exactly that ID for the error message below. Lookups run in field order,
    // and the first missing view is the one reported.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.f;
      FrameLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.ll_atip;
      LinearLayout llAtip = ViewBindings.findChildViewById(rootView, id);
      if (llAtip == null) {
        break missingId;
      }

      id = R.id.ll_biji;
      LinearLayout llBiji = ViewBindings.findChildViewById(rootView, id);
      if (llBiji == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = ViewBindings.findChildViewById(rootView, id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = ViewBindings.findChildViewById(rootView, id);
      if (llTool == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of taking the missing-view path.
      return new ActivityMainBinding((LinearLayout) rootView, bottom, f, llAtip, llBiji, llMe,
          llTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
