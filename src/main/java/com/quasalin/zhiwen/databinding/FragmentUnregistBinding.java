/*
 * Binds the fragment_unregist layout, a LinearLayout root with an included bar and two TextViews,
 * to final fields. bind looks up the bar first and wraps it with BarBinding.bind. It then finds
 * unregist_back and unregist_know in that order. The first id not found is named in a thrown
 * NullPointerException, so no instance lacks a view.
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

public final class FragmentUnregistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the BarBinding for the included bar, so the bar's inner views are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final BarBinding bar;

  @NonNull
  public final TextView unregistBack;

  @NonNull
  public final TextView unregistKnow;

  private FragmentUnregistBinding(@NonNull LinearLayout rootView, @NonNull BarBinding bar,
      @NonNull TextView unregistBack, @NonNull TextView unregistKnow) {
    this.rootView = rootView;
    this.bar = bar;
    this.unregistBack = unregistBack;
    this.unregistKnow = unregistKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnregistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnregistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unregist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnregistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The nested bind runs only once the bar view has been found; exceptions from it are not
      // caught here.
      BarBinding binding_bar = BarBinding.bind(bar);

      id = R.id.unregist_back;
      TextView unregistBack = ViewBindings.findChildViewById(rootView, id);
      if (unregistBack == null) {
        break missingId;
      }

      id = R.id.unregist_know;
      TextView unregistKnow = ViewBindings.findChildViewById(rootView, id);
      if (unregistKnow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new FragmentUnregistBinding((LinearLayout) rootView, binding_bar, unregistBack,
          unregistKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
