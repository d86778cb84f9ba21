/*
 * Binds the item_markdown layout: a LinearLayout root with seven named descendants, among them a
 * NestedScrollView, an inner LinearLayout and three TextViews. Callers either inflate or pass an
 * existing tree to bind. bind looks up each id in a fixed order and returns a complete instance or
 * throws a NullPointerException naming the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class ItemMarkdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Shares the LinearLayout type with the root but is a separate field resolved by the ll_content
   * id.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView mkView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvShuiyin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemMarkdownBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout llContent, @NonNull TextView mkView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvShuiyin, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llContent = llContent;
    this.mkView = mkView;
    this.scrollView = scrollView;
    this.tvShuiyin = tvShuiyin;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binding happens after the optional addView, so the returned fields point into the same tree
   * the parent now holds.
   */
  @NonNull
  public static ItemMarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_markdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is iv_bg, ll_content, mkView, scroll_view, tv_shuiyin, tv_title, view_line. The
   * first miss ends the search, so a tree missing both mkView and view_line reports only mkView.
   * The LinearLayout cast of the root is reached only after all seven lookups succeed.
   */
  @NonNull
  public static ItemMarkdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mkView;
      TextView mkView = ViewBindings.findChildViewById(rootView, id);
      if (mkView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_shuiyin;
      TextView tvShuiyin = ViewBindings.findChildViewById(rootView, id);
      if (tvShuiyin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMarkdownBinding((LinearLayout) rootView, ivBg, llContent, mkView, scrollView,
          tvShuiyin, tvTitle, viewLine);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
