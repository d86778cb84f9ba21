/*
 * Binds the dialog_loading layout, a FrameLayout root holding one ImageView, to the final field
 * dialogLoadingImg. inflate builds the tree and passes its root to bind, which finds the image by
 * id or throws a NullPointerException naming the missing id; the object does not change after the
 * private constructor.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogLoadingImg;

  private DialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogLoadingImg) {
    this.rootView = rootView;
    this.dialogLoadingImg = dialogLoadingImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done separately, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_loading_img;
      ImageView dialogLoadingImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingImg == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a missing image is reported before a
      // wrong root type.
      return new DialogLoadingBinding((FrameLayout) rootView, dialogLoadingImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
