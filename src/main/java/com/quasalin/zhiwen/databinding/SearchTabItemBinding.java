/*
 * Wraps the search_tab_item layout: a LinearLayout root, a child under tab_line kept as a plain
 * View, and a TextView under tab_title. inflate builds the tree, and bind finds both children and
 * throws with the resource name of the first one missing.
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

public final class SearchTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tabTitle;

  private SearchTabItemBinding(@NonNull LinearLayout rootView, @NonNull View tabLine,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabLine = tabLine;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent only shapes the root's layout params;
    // attaching via addView needs a non-null parent.
    View root = inflater.inflate(R.layout.search_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If both ids are absent, tab_line is reported since it is looked up first.
    missingId: {
      id = R.id.tab_line;
      // Typed as View, so any view class under tab_line is accepted; only its absence fails.
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new SearchTabItemBinding((LinearLayout) rootView, tabLine, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
