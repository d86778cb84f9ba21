/*
 * Binds the dialog_markdown layout, a FrameLayout root with the TextViews tvCancel, tvContinue and
 * tvTitle, to final fields. inflate creates the view tree and hands its root to bind. bind looks
 * up the three ids in that order and throws a NullPointerException naming the first one it cannot
 * find, so every instance carries all three views.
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

public final class DialogMarkdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTitle;

  private DialogMarkdownBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContinue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it with
   * addView after being inflated unattached.
   */
  @NonNull
  public static DialogMarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_markdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is cancel, continue, title; if both tv_cancel and tv_title are absent, the
      // message names tv_cancel, since the first break ends the block.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMarkdownBinding((FrameLayout) rootView, tvCancel, tvContinue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
