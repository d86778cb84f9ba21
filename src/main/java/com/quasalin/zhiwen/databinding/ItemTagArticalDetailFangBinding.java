/*
 * Binds the item_tag_artical_detail_fang layout, a lone TextView that serves as both the root and
 * the tagArticalDetailText field. inflate passes the inflated view to bind, which only null-checks
 * and casts it.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasalin.zhiwen.R;

public final class ItemTagArticalDetailFangBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagArticalDetailText;

  private ItemTagArticalDetailFangBinding(@NonNull TextView rootView,
      @NonNull TextView tagArticalDetailText) {
    this.rootView = rootView;
    this.tagArticalDetailText = tagArticalDetailText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagArticalDetailFangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagArticalDetailFangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag_artical_detail_fang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagArticalDetailFangBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so no id lookup is needed; any other root type throws
    // ClassCastException at this cast.
    TextView tagArticalDetailText = (TextView) rootView;

    return new ItemTagArticalDetailFangBinding((TextView) rootView, tagArticalDetailText);
  }
}
