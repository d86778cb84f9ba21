/*
 * Binds the views of the activity_atip_result layout into typed final fields, reached through
 * inflate or by calling bind on a view that is already inflated. Like the other bindings here,
 * bind resolves fifteen required ids one by one, starting with bar_back and ending with top_et,
 * and builds the binding only if all are present. The first id that cannot be found stops the
 * search and is named in a NullPointerException. getRoot hands back the FrameLayout root that bind
 * received.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.quasalin.zhiwen.view.EmptyView;
import com.quasalin.zhiwen.view.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAtipResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the public fields are views located beneath it by bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView barBack;

  @NonNull
  public final FlowLayout categoryFlowLayout;

  @NonNull
  public final EmptyView emptyview;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWxGroup;

  @NonNull
  public final LinearLayout mytoolbar;

  @NonNull
  public final RecyclerView rankRv;

  @NonNull
  public final SmartRefreshLayout rankSwipe;

  @NonNull
  public final LinearLayout searchDrawer;

  @NonNull
  public final LinearLayout searchDrawerBg;

  @NonNull
  public final TextView searchReset;

  @NonNull
  public final TextView searchSure;

  @NonNull
  public final TextView shaixuanBtn;

  @NonNull
  public final EditText topEt;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each public field is
   * set once and never null.
   */
  private ActivityAtipResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView barBack,
      @NonNull FlowLayout categoryFlowLayout, @NonNull EmptyView emptyview,
      @NonNull LinearLayout llShop, @NonNull LinearLayout llTop, @NonNull LinearLayout llWxGroup,
      @NonNull LinearLayout mytoolbar, @NonNull RecyclerView rankRv,
      @NonNull SmartRefreshLayout rankSwipe, @NonNull LinearLayout searchDrawer,
      @NonNull LinearLayout searchDrawerBg, @NonNull TextView searchReset,
      @NonNull TextView searchSure, @NonNull TextView shaixuanBtn, @NonNull EditText topEt) {
    this.rootView = rootView;
    this.barBack = barBack;
    this.categoryFlowLayout = categoryFlowLayout;
    this.emptyview = emptyview;
    this.llShop = llShop;
    this.llTop = llTop;
    this.llWxGroup = llWxGroup;
    this.mytoolbar = mytoolbar;
    this.rankRv = rankRv;
    this.rankSwipe = rankSwipe;
    this.searchDrawer = searchDrawer;
    this.searchDrawerBg = searchDrawerBg;
    this.searchReset = searchReset;
    this.searchSure = searchSure;
    this.shaixuanBtn = shaixuanBtn;
    this.topEt = topEt;
  }

  /**
   * The same object bind was given, cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, leaving the root without container
   * layout params.
   */
  @NonNull
  public static ActivityAtipResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtipResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root rather than the parent;
    // the parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.activity_atip_result, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of activity_atip_result; a missing id throws NullPointerException and a root
   * that is not a FrameLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static ActivityAtipResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block leaves id at the failed lookup, which the code after the block
    // turns into a readable name; the successful path returns before leaving the block.
    missingId: {
      // Order matters only for which id gets reported: if bar_back is found but
      // category_flowLayout is not, the message names category_flowLayout even when later ids are
      // also missing.
      id = R.id.bar_back;
      ImageView barBack = ViewBindings.findChildViewById(rootView, id);
      if (barBack == null) {
        break missingId;
      }

      id = R.id.category_flowLayout;
      FlowLayout categoryFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryFlowLayout == null) {
        break missingId;
      }

      id = R.id.emptyview;
      EmptyView emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_wx_group;
      LinearLayout llWxGroup = ViewBindings.findChildViewById(rootView, id);
      if (llWxGroup == null) {
        break missingId;
      }

      id = R.id.mytoolbar;
      LinearLayout mytoolbar = ViewBindings.findChildViewById(rootView, id);
      if (mytoolbar == null) {
        break missingId;
      }

      id = R.id.rank_rv;
      RecyclerView rankRv = ViewBindings.findChildViewById(rootView, id);
      if (rankRv == null) {
        break missingId;
      }

      id = R.id.rank_swipe;
      SmartRefreshLayout rankSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rankSwipe == null) {
        break missingId;
      }

      id = R.id.search_drawer;
      LinearLayout searchDrawer = ViewBindings.findChildViewById(rootView, id);
      if (searchDrawer == null) {
        break missingId;
      }

      id = R.id.search_drawer_bg;
      LinearLayout searchDrawerBg = ViewBindings.findChildViewById(rootView, id);
      if (searchDrawerBg == null) {
        break missingId;
      }

      id = R.id.search_reset;
      TextView searchReset = ViewBindings.findChildViewById(rootView, id);
      if (searchReset == null) {
        break missingId;
      }

      id = R.id.search_sure;
      TextView searchSure = ViewBindings.findChildViewById(rootView, id);
      if (searchSure == null) {
        break missingId;
      }

      id = R.id.shaixuan_btn;
      TextView shaixuanBtn = ViewBindings.findChildViewById(rootView, id);
      if (shaixuanBtn == null) {
        break missingId;
      }

      id = R.id.top_et;
      EditText topEt = ViewBindings.findChildViewById(rootView, id);
      if (topEt == null) {
        break missingId;
      }

      // All fifteen views were found, so the constructor receives only non-null references.
      return new ActivityAtipResultBinding((FrameLayout) rootView, barBack, categoryFlowLayout,
          emptyview, llShop, llTop, llWxGroup, mytoolbar, rankRv, rankSwipe, searchDrawer,
          searchDrawerBg, searchReset, searchSure, shaixuanBtn, topEt);
    }
    // Converts the numeric id of the first missing view into its package:id/entry resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
