/*
 * Binds the dialog_update_app layout, a FrameLayout root with an ImageView, four TextViews and a
 * ProgressBar, to final fields. inflate builds the tree and passes its root to bind. bind looks up
 * six ids in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. Nothing is cached or shared; each
 * call to inflate or bind makes a new object over the views it was given.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dialogUpdateBtn;

  @NonNull
  public final TextView dialogUpdateNext;

  @NonNull
  public final TextView updateDes;

  /**
   * Typed as ProgressBar, so the view with id update_dialog_progress must be a ProgressBar or a
   * subclass; any other type fails in bind with ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final ProgressBar updateDialogProgress;

  @NonNull
  public final TextView versionName;

  private DialogUpdateAppBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView dialogUpdateBtn, @NonNull TextView dialogUpdateNext,
      @NonNull TextView updateDes, @NonNull ProgressBar updateDialogProgress,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.close = close;
    this.dialogUpdateBtn = dialogUpdateBtn;
    this.dialogUpdateNext = dialogUpdateNext;
    this.updateDes = updateDes;
    this.updateDialogProgress = updateDialogProgress;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so that parent's layout params apply
    // to the root while the root is added at most once, below.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup searches only under rootView, so a view with the id close elsewhere in the
      // window is not matched.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_update_btn;
      TextView dialogUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdateBtn == null) {
        break missingId;
      }

      id = R.id.dialog_update_next;
      TextView dialogUpdateNext = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdateNext == null) {
        break missingId;
      }

      id = R.id.update_des;
      TextView updateDes = ViewBindings.findChildViewById(rootView, id);
      if (updateDes == null) {
        break missingId;
      }

      id = R.id.update_dialog_progress;
      ProgressBar updateDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogProgress == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      return new DialogUpdateAppBinding((FrameLayout) rootView, close, dialogUpdateBtn,
          dialogUpdateNext, updateDes, updateDialogProgress, versionName);
    }
    // Reached only through a break, with id holding the last id assigned; for example, a layout
    // lacking version_name fails after the five earlier lookups succeed, and the message gives
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
