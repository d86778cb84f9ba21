/*
 * Binds the fragment_contact_us_new layout, a LinearLayout root holding an included bar and a
 * RecyclerView, to final fields. bind finds the bar's view by id and passes it to BarBinding.bind,
 * storing the nested binding rather than the raw view. It then finds us_rv; a missing id throws a
 * NullPointerException carrying that id's name.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class FragmentContactUsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built by BarBinding.bind from the view with id bar, not a plain View.
   */
  @NonNull
  public final BarBinding bar;

  @NonNull
  public final RecyclerView usRv;

  private FragmentContactUsNewBinding(@NonNull LinearLayout rootView, @NonNull BarBinding bar,
      @NonNull RecyclerView usRv) {
    this.rootView = rootView;
    this.bar = bar;
    this.usRv = usRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Runs before us_rv is looked up, so a failure inside BarBinding.bind leaves this method
      // before the RecyclerView is checked and is not turned into the missing-id message.
      BarBinding binding_bar = BarBinding.bind(bar);

      id = R.id.us_rv;
      RecyclerView usRv = ViewBindings.findChildViewById(rootView, id);
      if (usRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed.
      return new FragmentContactUsNewBinding((LinearLayout) rootView, binding_bar, usRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
