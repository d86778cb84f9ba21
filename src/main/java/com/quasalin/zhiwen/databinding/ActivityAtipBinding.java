/*
 * Binds the views of the activity_atip layout into typed final fields so callers reach them
 * without repeated lookups. Callers get an instance through inflate, which inflates the layout and
 * hands its root to bind, or call bind directly on a view inflated elsewhere. bind looks up
 * fifteen required ids in a fixed order and builds the binding only when every one is found;
 * otherwise it throws, naming the first id it could not find. The root must be a FrameLayout, and
 * getRoot returns that same view.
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

public final class ActivityAtipBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reachable only through getRoot; the public fields
   * below are views that bind found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText atipTopEt;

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
  public final ImageView rankBack;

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

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null and was found under rootView.
   */
  private ActivityAtipBinding(@NonNull FrameLayout rootView, @NonNull EditText atipTopEt,
      @NonNull FlowLayout categoryFlowLayout, @NonNull EmptyView emptyview,
      @NonNull LinearLayout llShop, @NonNull LinearLayout llTop, @NonNull LinearLayout llWxGroup,
      @NonNull LinearLayout mytoolbar, @NonNull ImageView rankBack, @NonNull RecyclerView rankRv,
      @NonNull SmartRefreshLayout rankSwipe, @NonNull LinearLayout searchDrawer,
      @NonNull LinearLayout searchDrawerBg, @NonNull TextView searchReset,
      @NonNull TextView searchSure, @NonNull TextView shaixuanBtn) {
    this.rootView = rootView;
    this.atipTopEt = atipTopEt;
    this.categoryFlowLayout = categoryFlowLayout;
    this.emptyview = emptyview;
    this.llShop = llShop;
    this.llTop = llTop;
    this.llWxGroup = llWxGroup;
    this.mytoolbar = mytoolbar;
    this.rankBack = rankBack;
    this.rankRv = rankRv;
    this.rankSwipe = rankSwipe;
    this.searchDrawer = searchDrawer;
    this.searchDrawerBg = searchDrawerBg;
    this.searchReset = searchReset;
    this.searchSure = searchSure;
    this.shaixuanBtn = shaixuanBtn;
  }

  /**
   * Returns the FrameLayout that was passed to bind, which is the view to attach to a parent or
   * set as content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityAtipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attach stays false
    // because inflate would then return the parent instead of the layout root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.activity_atip, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths give the same binding.
    return bind(root);
  }

  /**
   * Needs the activity_atip root: a view lacking any of the ids ends in the NullPointerException
   * below, and a root that is not a FrameLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static ActivityAtipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, so the code after the
    // block can name the missing view; success returns from inside and never reaches that code.
    missingId: {
      // Lookups run in this order and stop at the first miss; if atip_top_et, category_flowLayout
      // and emptyview resolve but ll_shop does not, id holds R.id.ll_shop at the break and the
      // later ids are never searched.
      id = R.id.atip_top_et;
      EditText atipTopEt = ViewBindings.findChildViewById(rootView, id);
      if (atipTopEt == null) {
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

      id = R.id.rank_back;
      ImageView rankBack = ViewBindings.findChildViewById(rootView, id);
      if (rankBack == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast assumes the layout root is a
      // FrameLayout.
      return new ActivityAtipBinding((FrameLayout) rootView, atipTopEt, categoryFlowLayout,
          emptyview, llShop, llTop, llWxGroup, mytoolbar, rankBack, rankRv, rankSwipe, searchDrawer,
          searchDrawerBg, searchReset, searchSure, shaixuanBtn);
    }
    // getResourceName returns the package:type/entry form, so the ll_shop case above reads Missing
    // required view with ID: followed by the package name and id/ll_shop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
