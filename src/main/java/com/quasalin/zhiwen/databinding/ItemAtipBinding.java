/*
 * Binds the item_atip layout: a FrameLayout root and nine named children, namely one
 * RelativeLayout, two ImageViews and six TextViews. inflate builds the tree and hands it to bind.
 * bind looks each child up by id in a set order and either returns a fully populated instance or
 * throws a NullPointerException naming the first id it could not find. Fields are final and
 * assigned once in the private constructor.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class ItemAtipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout itemAtipCard;

  @NonNull
  public final TextView itemAtipContent;

  @NonNull
  public final ImageView itemAtipIcon;

  @NonNull
  public final ImageView itemAtipIv;

  @NonNull
  public final TextView itemAtipShop;

  @NonNull
  public final TextView itemAtipSnap;

  @NonNull
  public final TextView itemAtipTitle;

  @NonNull
  public final TextView itemAtipTvName;

  @NonNull
  public final TextView itemAtipTvTime;

  /**
   * Arguments arrive in the same order as the lookups in bind. Since six of them are TextViews,
   * swapping two at the call site would still compile and would wire the wrong views to those
   * fields.
   */
  private ItemAtipBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout itemAtipCard,
      @NonNull TextView itemAtipContent, @NonNull ImageView itemAtipIcon,
      @NonNull ImageView itemAtipIv, @NonNull TextView itemAtipShop, @NonNull TextView itemAtipSnap,
      @NonNull TextView itemAtipTitle, @NonNull TextView itemAtipTvName,
      @NonNull TextView itemAtipTvTime) {
    this.rootView = rootView;
    this.itemAtipCard = itemAtipCard;
    this.itemAtipContent = itemAtipContent;
    this.itemAtipIcon = itemAtipIcon;
    this.itemAtipIv = itemAtipIv;
    this.itemAtipShop = itemAtipShop;
    this.itemAtipSnap = itemAtipSnap;
    this.itemAtipTitle = itemAtipTitle;
    this.itemAtipTvName = itemAtipTvName;
    this.itemAtipTvTime = itemAtipTvTime;
  }

  /**
   * Returns the root typed as FrameLayout, the same object bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, using parent only for layout params, then adds the root to parent itself
   * when attachToParent is true. bind runs after attaching, so lookups see the same subtree either
   * way.
   */
  @NonNull
  public static ItemAtipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_atip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all nine ids beneath rootView. The root must also be a FrameLayout, though that cast
   * is checked only once all lookups have passed.
   */
  @NonNull
  public static ItemAtipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break exits here with id naming the failed lookup. For example, a tree lacking both
    // item_atip_snap and item_atip_tv_time reports only item_atip_snap, because snap is checked
    // first.
    missingId: {
      id = R.id.item_atip_card;
      RelativeLayout itemAtipCard = ViewBindings.findChildViewById(rootView, id);
      if (itemAtipCard == null) {
        break missingId;
      }

      id = R.id.item_atip_content;
      TextView itemAtipContent = ViewBindings.findChildViewById(rootView, id);
      if (itemAtipContent == null) {
        break missingId;
      }

      id = R.id.item_atip_icon;
      ImageView itemAtipIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemAtipIcon == null) {
        break missingId;
      }

      id = R.id.item_atip_iv;
      ImageView itemAtipIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAtipIv == null) {
        break missingId;
      }

      id = R.id.item_atip_shop;
      TextView itemAtipShop = ViewBindings.findChildViewById(rootView, id);
      if (itemAtipShop == null) {
        break missingId;
      }

      id = R.id.item_atip_snap;
      TextView itemAtipSnap = ViewBindings.findChildViewById(rootView, id);
      if (itemAtipSnap == null) {
        break missingId;
      }

      id = R.id.item_atip_title;
      TextView itemAtipTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAtipTitle == null) {
        break missingId;
      }

      id = R.id.item_atip_tv_name;
      TextView itemAtipTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemAtipTvName == null) {
        break missingId;
      }

      id = R.id.item_atip_tv_time;
      TextView itemAtipTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemAtipTvTime == null) {
        break missingId;
      }

      return new ItemAtipBinding((FrameLayout) rootView, itemAtipCard, itemAtipContent,
          itemAtipIcon, itemAtipIv, itemAtipShop, itemAtipSnap, itemAtipTitle, itemAtipTvName,
          itemAtipTvTime);
    }
    // Converts the stored id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
