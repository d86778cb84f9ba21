/*
 * Holds typed references to the fifteen child views of the item_artical layout, plus its
 * FixedRelativeLayout root, so callers can reach them without repeated lookups. Both inflate
 * overloads end in bind. bind resolves every child by id in a fixed order and builds an instance
 * only when all of them are found. Otherwise it throws, naming the first absent id. The private
 * constructor is reached only through bind, so each public field is assigned once and is non-null
 * for the life of the instance.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;
import com.quasalin.zhiwen.view.FixedRelativeLayout;

public final class ItemArticalBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * FixedRelativeLayout type rather than plain View.
   */
  @NonNull
  private final FixedRelativeLayout rootView;

  @NonNull
  public final TextView isMayScekill;

  @NonNull
  public final LinearLayout itemArticalBottomArea;

  @NonNull
  public final RecyclerView itemArticalDescription;

  @NonNull
  public final ImageView itemArticalHuizhang;

  @NonNull
  public final ImageView itemArticalImage;

  @NonNull
  public final FrameLayout itemArticalImageP;

  @NonNull
  public final TextView itemArticalPrice;

  @NonNull
  public final TextView itemArticalQuan;

  @NonNull
  public final TextView itemArticalRowPrice;

  @NonNull
  public final TextView itemArticalShopName;

  @NonNull
  public final TextView itemArticalShopType;

  @NonNull
  public final ImageView itemArticalThreeDot;

  @NonNull
  public final TextView itemArticalTime;

  @NonNull
  public final TextView itemArticalTitle;

  @NonNull
  public final View itemArticleMLine;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the fields are
   * stored without further checks.
   */
  private ItemArticalBinding(@NonNull FixedRelativeLayout rootView, @NonNull TextView isMayScekill,
      @NonNull LinearLayout itemArticalBottomArea,
      @NonNull RecyclerView itemArticalDescription, @NonNull ImageView itemArticalHuizhang,
      @NonNull ImageView itemArticalImage, @NonNull FrameLayout itemArticalImageP,
      @NonNull TextView itemArticalPrice, @NonNull TextView itemArticalQuan,
      @NonNull TextView itemArticalRowPrice, @NonNull TextView itemArticalShopName,
      @NonNull TextView itemArticalShopType, @NonNull ImageView itemArticalThreeDot,
      @NonNull TextView itemArticalTime, @NonNull TextView itemArticalTitle,
      @NonNull View itemArticleMLine) {
    this.rootView = rootView;
    this.isMayScekill = isMayScekill;
    this.itemArticalBottomArea = itemArticalBottomArea;
    this.itemArticalDescription = itemArticalDescription;
    this.itemArticalHuizhang = itemArticalHuizhang;
    this.itemArticalImage = itemArticalImage;
    this.itemArticalImageP = itemArticalImageP;
    this.itemArticalPrice = itemArticalPrice;
    this.itemArticalQuan = itemArticalQuan;
    this.itemArticalRowPrice = itemArticalRowPrice;
    this.itemArticalShopName = itemArticalShopName;
    this.itemArticalShopType = itemArticalShopType;
    this.itemArticalThreeDot = itemArticalThreeDot;
    this.itemArticalTime = itemArticalTime;
    this.itemArticalTitle = itemArticalTitle;
    this.itemArticleMLine = itemArticleMLine;
  }

  /**
   * Narrows the ViewBinding return type to FixedRelativeLayout; the object is the same view that
   * bind received.
   */
  @Override
  @NonNull
  public FixedRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ItemArticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. Passing parent still lets it build layout params
   * suited to that parent, and attachment, when requested, happens separately through addView
   * before the children are bound.
   */
  @NonNull
  public static ItemArticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_artical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss. If both item_artical_price and
   * item_artical_title were absent, the break at the price check would skip everything after it,
   * so only the price id would be named.
   */
  @NonNull
  public static ItemArticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the failed lookup, skipping the return and
    // landing on the throw below.
    missingId: {
      id = R.id.is_may_scekill;
      TextView isMayScekill = ViewBindings.findChildViewById(rootView, id);
      if (isMayScekill == null) {
        break missingId;
      }

      id = R.id.item_artical_bottom_area;
      LinearLayout itemArticalBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalBottomArea == null) {
        break missingId;
      }

      id = R.id.item_artical_description;
      RecyclerView itemArticalDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalDescription == null) {
        break missingId;
      }

      id = R.id.item_artical_huizhang;
      ImageView itemArticalHuizhang = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalHuizhang == null) {
        break missingId;
      }

      id = R.id.item_artical_image;
      ImageView itemArticalImage = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalImage == null) {
        break missingId;
      }

      id = R.id.item_artical_image_p;
      FrameLayout itemArticalImageP = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalImageP == null) {
        break missingId;
      }

      id = R.id.item_artical_price;
      TextView itemArticalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalPrice == null) {
        break missingId;
      }

      id = R.id.item_artical_quan;
      TextView itemArticalQuan = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalQuan == null) {
        break missingId;
      }

      id = R.id.item_artical_row_price;
      TextView itemArticalRowPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalRowPrice == null) {
        break missingId;
      }

      id = R.id.item_artical_shop_name;
      TextView itemArticalShopName = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalShopName == null) {
        break missingId;
      }

      id = R.id.item_artical_shop_type;
      TextView itemArticalShopType = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalShopType == null) {
        break missingId;
      }

      id = R.id.item_artical_three_dot;
      ImageView itemArticalThreeDot = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalThreeDot == null) {
        break missingId;
      }

      id = R.id.item_artical_time;
      TextView itemArticalTime = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalTime == null) {
        break missingId;
      }

      id = R.id.item_artical_title;
      TextView itemArticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemArticalTitle == null) {
        break missingId;
      }

      id = R.id.item_article_m_line;
      View itemArticleMLine = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleMLine == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed. A tree with every child present
      // but a different root type therefore fails here with ClassCastException instead of the
      // missing-view error.
      return new ItemArticalBinding((FixedRelativeLayout) rootView, isMayScekill,
          itemArticalBottomArea, itemArticalDescription, itemArticalHuizhang, itemArticalImage,
          itemArticalImageP, itemArticalPrice, itemArticalQuan, itemArticalRowPrice,
          itemArticalShopName, itemArticalShopType, itemArticalThreeDot, itemArticalTime,
          itemArticalTitle, itemArticleMLine);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/item_artical_time rather than a bare integer; this line is reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
