/*
 * Binds the views of the dialog_douhle_tenth layout, whose root is a FrameLayout, to typed final
 * fields so callers can reach them without their own lookups. Callers get an instance only through
 * inflate or bind. inflate builds the view tree and hands its root to bind. bind looks up 21 child
 * views by id in a fixed order and throws at the first one it cannot find. No state is kept beyond
 * these references, which the private constructor sets once.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class DialogDouhleTenthBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to FrameLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bt11Close;

  @NonNull
  public final Button bt11JdRecive;

  @NonNull
  public final Button bt11PddRecive;

  @NonNull
  public final Button bt11TbRecive;

  @NonNull
  public final ImageView iv11Jd;

  @NonNull
  public final ImageView iv11Pdd;

  @NonNull
  public final ImageView iv11Tb;

  @NonNull
  public final ImageView iv11Top;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlItemOne;

  @NonNull
  public final RelativeLayout rlItemThree;

  @NonNull
  public final RelativeLayout rlItemTwo;

  @NonNull
  public final TextView tv11JdDesc;

  @NonNull
  public final TextView tv11JdTitle;

  @NonNull
  public final TextView tv11PddDesc;

  @NonNull
  public final TextView tv11PddTitle;

  @NonNull
  public final TextView tv11TbDesc;

  @NonNull
  public final TextView tv11TbTitle;

  @NonNull
  public final TextView tvOne1;

  @NonNull
  public final TextView tvThree3;

  @NonNull
  public final TextView tvTwo2;

  /**
   * Only bind calls this, after every lookup has succeeded; the arguments are stored as given with
   * no checks of their own.
   */
  private DialogDouhleTenthBinding(@NonNull FrameLayout rootView, @NonNull Button bt11Close,
      @NonNull Button bt11JdRecive, @NonNull Button bt11PddRecive, @NonNull Button bt11TbRecive,
      @NonNull ImageView iv11Jd, @NonNull ImageView iv11Pdd, @NonNull ImageView iv11Tb,
      @NonNull ImageView iv11Top, @NonNull LinearLayout llParent,
      @NonNull RelativeLayout rlItemOne, @NonNull RelativeLayout rlItemThree,
      @NonNull RelativeLayout rlItemTwo, @NonNull TextView tv11JdDesc,
      @NonNull TextView tv11JdTitle, @NonNull TextView tv11PddDesc, @NonNull TextView tv11PddTitle,
      @NonNull TextView tv11TbDesc, @NonNull TextView tv11TbTitle, @NonNull TextView tvOne1,
      @NonNull TextView tvThree3, @NonNull TextView tvTwo2) {
    this.rootView = rootView;
    this.bt11Close = bt11Close;
    this.bt11JdRecive = bt11JdRecive;
    this.bt11PddRecive = bt11PddRecive;
    this.bt11TbRecive = bt11TbRecive;
    this.iv11Jd = iv11Jd;
    this.iv11Pdd = iv11Pdd;
    this.iv11Tb = iv11Tb;
    this.iv11Top = iv11Top;
    this.llParent = llParent;
    this.rlItemOne = rlItemOne;
    this.rlItemThree = rlItemThree;
    this.rlItemTwo = rlItemTwo;
    this.tv11JdDesc = tv11JdDesc;
    this.tv11JdTitle = tv11JdTitle;
    this.tv11PddDesc = tv11PddDesc;
    this.tv11PddTitle = tv11PddTitle;
    this.tv11TbDesc = tv11TbDesc;
    this.tv11TbTitle = tv11TbTitle;
    this.tvOne1 = tvOne1;
    this.tvThree3 = tvThree3;
    this.tvTwo2 = tvTwo2;
  }

  /**
   * Narrows the ViewBinding return type, so callers get a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes from the XML
   * are not resolved against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static DialogDouhleTenthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDouhleTenthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies matching
    // layout params; attaching, if asked for, happens once below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_douhle_tenth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already built from this layout; rootView must be a FrameLayout, or the cast
   * at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static DialogDouhleTenthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it still holds the failing id. For
      // example, if bt_11_close is found but bt_11_jd_recive is not, id keeps
      // R.id.bt_11_jd_recive, the other 19 lookups are skipped, and the exception names that id.
      id = R.id.bt_11_close;
      // ViewBindings.findChildViewById searches below rootView, and the typed result relies on the
      // view at that id being a Button; another type fails with ClassCastException rather than the
      // missing-view error.
      Button bt11Close = ViewBindings.findChildViewById(rootView, id);
      if (bt11Close == null) {
        break missingId;
      }

      id = R.id.bt_11_jd_recive;
      Button bt11JdRecive = ViewBindings.findChildViewById(rootView, id);
      if (bt11JdRecive == null) {
        break missingId;
      }

      id = R.id.bt_11_pdd_recive;
      Button bt11PddRecive = ViewBindings.findChildViewById(rootView, id);
      if (bt11PddRecive == null) {
        break missingId;
      }

      id = R.id.bt_11_tb_recive;
      Button bt11TbRecive = ViewBindings.findChildViewById(rootView, id);
      if (bt11TbRecive == null) {
        break missingId;
      }

      id = R.id.iv_11_jd;
      ImageView iv11Jd = ViewBindings.findChildViewById(rootView, id);
      if (iv11Jd == null) {
        break missingId;
      }

      id = R.id.iv_11_pdd;
      ImageView iv11Pdd = ViewBindings.findChildViewById(rootView, id);
      if (iv11Pdd == null) {
        break missingId;
      }

      id = R.id.iv_11_tb;
      ImageView iv11Tb = ViewBindings.findChildViewById(rootView, id);
      if (iv11Tb == null) {
        break missingId;
      }

      id = R.id.iv_11_top;
      ImageView iv11Top = ViewBindings.findChildViewById(rootView, id);
      if (iv11Top == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rl_item_one;
      RelativeLayout rlItemOne = ViewBindings.findChildViewById(rootView, id);
      if (rlItemOne == null) {
        break missingId;
      }

      id = R.id.rl_item_three;
      RelativeLayout rlItemThree = ViewBindings.findChildViewById(rootView, id);
      if (rlItemThree == null) {
        break missingId;
      }

      id = R.id.rl_item_two;
      RelativeLayout rlItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlItemTwo == null) {
        break missingId;
      }

      id = R.id.tv_11_jd_desc;
      TextView tv11JdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tv11JdDesc == null) {
        break missingId;
      }

      id = R.id.tv_11_jd_title;
      TextView tv11JdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv11JdTitle == null) {
        break missingId;
      }

      id = R.id.tv_11_pdd_desc;
      TextView tv11PddDesc = ViewBindings.findChildViewById(rootView, id);
      if (tv11PddDesc == null) {
        break missingId;
      }

      id = R.id.tv_11_pdd_title;
      TextView tv11PddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv11PddTitle == null) {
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

      id = R.id.tv_one_1;
      TextView tvOne1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOne1 == null) {
        break missingId;
      }

      id = R.id.tv_three_3;
      TextView tvThree3 = ViewBindings.findChildViewById(rootView, id);
      if (tvThree3 == null) {
        break missingId;
      }

      id = R.id.tv_two_2;
      TextView tvTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo2 == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view.
      return new DialogDouhleTenthBinding((FrameLayout) rootView, bt11Close, bt11JdRecive,
          bt11PddRecive, bt11TbRecive, iv11Jd, iv11Pdd, iv11Tb, iv11Top, llParent, rlItemOne,
          rlItemThree, rlItemTwo, tv11JdDesc, tv11JdTitle, tv11PddDesc, tv11PddTitle, tv11TbDesc,
          tv11TbTitle, tvOne1, tvThree3, tvTwo2);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message shows the id's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
