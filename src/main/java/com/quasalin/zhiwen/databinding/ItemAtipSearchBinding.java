/*
 * Gives typed access to the four children of the item_atip_search layout, one ImageView and three
 * TextViews under a FrameLayout root. Both inflate overloads end in bind. bind resolves the
 * children by id in order and either builds the instance or throws naming the first missing id.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class ItemAtipSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAtipSearchIcon;

  @NonNull
  public final TextView tvAtipSearchContent;

  @NonNull
  public final TextView tvAtipSearchName;

  @NonNull
  public final TextView tvAtipSearchTime;

  /**
   * Reached only from bind, and only with four non-null children.
   */
  private ItemAtipSearchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAtipSearchIcon, @NonNull TextView tvAtipSearchContent,
      @NonNull TextView tvAtipSearchName, @NonNull TextView tvAtipSearchTime) {
    this.rootView = rootView;
    this.ivAtipSearchIcon = ivAtipSearchIcon;
    this.tvAtipSearchContent = tvAtipSearchContent;
    this.tvAtipSearchName = tvAtipSearchName;
    this.tvAtipSearchTime = tvAtipSearchTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtipSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater; the root is added to parent afterwards only
   * when attachToParent is set.
   */
  @NonNull
  public static ItemAtipSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_atip_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order icon, content, name, time. If content and time are both absent, only
   * the content id is reported, since the block is left at the first miss. The FrameLayout cast
   * runs only after all four are found.
   */
  @NonNull
  public static ItemAtipSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_atip_search_icon;
      ImageView ivAtipSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAtipSearchIcon == null) {
        break missingId;
      }

      id = R.id.tv_atip_search_content;
      TextView tvAtipSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAtipSearchContent == null) {
        break missingId;
      }

      id = R.id.tv_atip_search_name;
      TextView tvAtipSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvAtipSearchName == null) {
        break missingId;
      }

      id = R.id.tv_atip_search_time;
      TextView tvAtipSearchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAtipSearchTime == null) {
        break missingId;
      }

      return new ItemAtipSearchBinding((FrameLayout) rootView, ivAtipSearchIcon,
          tvAtipSearchContent, tvAtipSearchName, tvAtipSearchTime);
    }
    // Reached solely through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
