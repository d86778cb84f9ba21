/*
 * Wraps the model_tool layout's root LinearLayout and the one child found by id, ll_wenshengtu.
 * inflate builds the tree, and bind looks the child up, throwing with its resource name if it is
 * absent.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class ModelToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWenshengtu;

  private ModelToolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWenshengtu) {
    this.rootView = rootView;
    this.llWenshengtu = llWenshengtu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed; parent only gives layout params, and attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.model_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelToolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With a single lookup the labeled block can only report ll_wenshengtu.
    missingId: {
      id = R.id.ll_wenshengtu;
      LinearLayout llWenshengtu = ViewBindings.findChildViewById(rootView, id);
      if (llWenshengtu == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ModelToolBinding((LinearLayout) rootView, llWenshengtu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
