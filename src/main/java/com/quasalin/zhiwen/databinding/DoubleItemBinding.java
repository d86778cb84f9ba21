/*
 * Binds the double_item layout, whose root is a LinearLayout, to five final view fields: a
 * RelativeLayout, an ImageView and three TextViews. inflate builds the tree and hands its root to
 * bind. bind resolves the ids in a fixed order and throws a NullPointerException naming the first
 * absent one, so every instance holds all five views.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class DoubleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id bt_11_tb_recive is a Button in the dialog_douhle_tenth binding but a TextView here, so
   * code written against one binding's field type does not fit the other.
   */
  @NonNull
  public final TextView bt11TbRecive;

  @NonNull
  public final ImageView iv11Tb;

  @NonNull
  public final RelativeLayout rlItemOne;

  @NonNull
  public final TextView tv11TbDesc;

  @NonNull
  public final TextView tv11TbTitle;

  private DoubleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bt11TbRecive,
      @NonNull ImageView iv11Tb, @NonNull RelativeLayout rlItemOne, @NonNull TextView tv11TbDesc,
      @NonNull TextView tv11TbTitle) {
    this.rootView = rootView;
    this.bt11TbRecive = bt11TbRecive;
    this.iv11Tb = iv11Tb;
    this.rlItemOne = rlItemOne;
    this.tv11TbDesc = tv11TbDesc;
    this.tv11TbTitle = tv11TbTitle;
  }

  /**
   * Returns a LinearLayout, where the dialog bindings return FrameLayout roots.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given but attachToParent is false, the root gets layout params from parent yet
    // stays detached, and the caller must add it.
    View root = inflater.inflate(R.layout.double_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_11_tb_recive;
      TextView bt11TbRecive = ViewBindings.findChildViewById(rootView, id);
      if (bt11TbRecive == null) {
        break missingId;
      }

      id = R.id.iv_11_tb;
      ImageView iv11Tb = ViewBindings.findChildViewById(rootView, id);
      if (iv11Tb == null) {
        break missingId;
      }

      id = R.id.rl_item_one;
      RelativeLayout rlItemOne = ViewBindings.findChildViewById(rootView, id);
      if (rlItemOne == null) {
        break missingId;
      }

      id = R.id.tv_11_tb_desc;
      TextView tv11TbDesc = ViewBindings.findChildViewById(rootView, id);
      if (tv11TbDesc == null) {
        break missingId;
      }

      id = R.id.tv_11_tb_title;
      TextView tv11TbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv11TbTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; because it comes after the five lookups, a
      // wrong root type shows up only once all ids are found.
      return new DoubleItemBinding((LinearLayout) rootView, bt11TbRecive, iv11Tb, rlItemOne,
          tv11TbDesc, tv11TbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
