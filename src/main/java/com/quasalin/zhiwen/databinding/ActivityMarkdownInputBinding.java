/*
 * Binds the markdown input screen's layout to typed fields: two EditTexts, a row of ImageViews,
 * three TextViews, several containers and a separator View. inflate builds the tree from
 * R.layout.activity_markdown_input and always routes it through bind. bind finds each required
 * view by ID in a fixed order and stops at the first one that is absent. The root FrameLayout
 * fills two fields, rootView and llBg, so both refer to the same object. The holder keeps no other
 * state, and all its view fields are final.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class ActivityMarkdownInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout barBack;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final ImageView ivTxt;

  @NonNull
  public final ImageView ivWhite;

  @NonNull
  public final ImageView ivYellow;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Same object as rootView and getRoot(); bind takes it from the root instead of searching for it
   * by ID.
   */
  @NonNull
  public final FrameLayout llBg;

  @NonNull
  public final LinearLayout llMarkdownTheme;

  @NonNull
  public final LinearLayout llThemeView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvZhantie;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, which passes a found view for
   * every argument.
   */
  private ActivityMarkdownInputBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout barBack, @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull FrameLayout flTop, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivBlack, @NonNull ImageView ivBlue, @NonNull ImageView ivClear,
      @NonNull ImageView ivPre, @NonNull ImageView ivTheme, @NonNull ImageView ivTxt,
      @NonNull ImageView ivWhite, @NonNull ImageView ivYellow, @NonNull LinearLayout llAll,
      @NonNull FrameLayout llBg, @NonNull LinearLayout llMarkdownTheme,
      @NonNull LinearLayout llThemeView, @NonNull TextView tvCopy, @NonNull TextView tvTheme,
      @NonNull TextView tvZhantie, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barBack = barBack;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBlack = ivBlack;
    this.ivBlue = ivBlue;
    this.ivClear = ivClear;
    this.ivPre = ivPre;
    this.ivTheme = ivTheme;
    this.ivTxt = ivTxt;
    this.ivWhite = ivWhite;
    this.ivYellow = ivYellow;
    this.llAll = llAll;
    this.llBg = llBg;
    this.llMarkdownTheme = llMarkdownTheme;
    this.llThemeView = llThemeView;
    this.tvCopy = tvCopy;
    this.tvTheme = tvTheme;
    this.tvZhantie = tvZhantie;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkdownInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to turn them into
    // layout parameters, and the tree stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkdownInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view separately lets parent supply layout parameters
    // while attaching the root at most once. Passing attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_markdown_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkdownInputBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it at the ID that failed. When
    // several views are absent, the earliest in this order is reported; for example, iv_back is
    // named rather than view_line.
    missingId: {
      id = R.id.bar_back;
      FrameLayout barBack = ViewBindings.findChildViewById(rootView, id);
      if (barBack == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The generic lookup takes EditText from the assignment, so a view of another class under
      // this ID throws ClassCastException here rather than returning null.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_black;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.iv_blue;
      ImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_txt;
      ImageView ivTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivTxt == null) {
        break missingId;
      }

      id = R.id.iv_white;
      ImageView ivWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivWhite == null) {
        break missingId;
      }

      id = R.id.iv_yellow;
      ImageView ivYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivYellow == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      // llBg is the root itself, so it is not looked up and can never trigger the missing-view
      // path. The cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout llBg = (FrameLayout) rootView;

      id = R.id.ll_markdown_theme;
      LinearLayout llMarkdownTheme = ViewBindings.findChildViewById(rootView, id);
      if (llMarkdownTheme == null) {
        break missingId;
      }

      id = R.id.ll_theme_view;
      LinearLayout llThemeView = ViewBindings.findChildViewById(rootView, id);
      if (llThemeView == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_zhantie;
      TextView tvZhantie = ViewBindings.findChildViewById(rootView, id);
      if (tvZhantie == null) {
        break missingId;
      }

      id = R.id.view_line;
      // A lookup typed as plain View accepts any view class, so this ID can only fail by being
      // absent.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The constructor takes the views in
      // the same order as the field declarations.
      return new ActivityMarkdownInputBinding((FrameLayout) rootView, barBack, etContent, etTitle,
          flTop, ivBack, ivBg, ivBlack, ivBlue, ivClear, ivPre, ivTheme, ivTxt, ivWhite, ivYellow,
          llAll, llBg, llMarkdownTheme, llThemeView, tvCopy, tvTheme, tvZhantie, viewLine);
    }
    // A missing view surfaces as NullPointerException with the full resource name, for example
    // "com.quasalin.zhiwen:id/iv_clear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
