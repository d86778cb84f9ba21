/*
 * Binds the nine views of the activity_atip_search layout into typed final fields. inflate
 * inflates the layout and optionally adds it to a parent, then passes the root to bind. bind finds
 * each required id in turn and returns a binding only when all nine exist; otherwise it throws,
 * naming the first one missing. The root must be a FrameLayout, which getRoot returns unchanged.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAtipSearchBinding implements ViewBinding {
  /**
   * The inflated layout's top view; every public field refers to a view located under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView atipSearchCancel;

  @NonNull
  public final ImageView barBack;

  @NonNull
  public final EmptyView emptyview;

  @NonNull
  public final LinearLayout mytoolbar;

  @NonNull
  public final RecyclerView rankRv;

  @NonNull
  public final SmartRefreshLayout rankSwipe;

  @NonNull
  public final LinearLayout searchActivitySearchBtn;

  @NonNull
  public final RecyclerView searchTabRv;

  @NonNull
  public final EditText topEt;

  /**
   * Private constructor reached only from bind after all nine lookups succeeded.
   */
  private ActivityAtipSearchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView atipSearchCancel, @NonNull ImageView barBack,
      @NonNull EmptyView emptyview, @NonNull LinearLayout mytoolbar,
      @NonNull RecyclerView rankRv, @NonNull SmartRefreshLayout rankSwipe,
      @NonNull LinearLayout searchActivitySearchBtn, @NonNull RecyclerView searchTabRv,
      @NonNull EditText topEt) {
    this.rootView = rootView;
    this.atipSearchCancel = atipSearchCancel;
    this.barBack = barBack;
    this.emptyview = emptyview;
    this.mytoolbar = mytoolbar;
    this.rankRv = rankRv;
    this.rankSwipe = rankSwipe;
    this.searchActivitySearchBtn = searchActivitySearchBtn;
    this.searchTabRv = searchTabRv;
    this.topEt = topEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityAtipSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtipSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view as the layout root, which bind needs;
    // attaching happens just below when requested.
    View root = inflater.inflate(R.layout.activity_atip_search, parent, false);
    // Requires a non-null parent here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view from another layout fails on the first absent id with NullPointerException; a root that
   * is not a FrameLayout fails the cast.
   */
  @NonNull
  public static ActivityAtipSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a miss the break leaves id set to the failed lookup so the code after the block can
    // report it; on success the method returns from inside.
    missingId: {
      // Ids are checked in this order; for example if only top_et is absent, all eight earlier
      // lookups run before the break and the message names top_et.
      id = R.id.atip_search_cancel;
      TextView atipSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (atipSearchCancel == null) {
        break missingId;
      }

      id = R.id.bar_back;
      ImageView barBack = ViewBindings.findChildViewById(rootView, id);
      if (barBack == null) {
        break missingId;
      }

      id = R.id.emptyview;
      EmptyView emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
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

      id = R.id.search_activity_search_btn;
      LinearLayout searchActivitySearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchActivitySearchBtn == null) {
        break missingId;
      }

      id = R.id.search_tab_rv;
      RecyclerView searchTabRv = ViewBindings.findChildViewById(rootView, id);
      if (searchTabRv == null) {
        break missingId;
      }

      id = R.id.top_et;
      EditText topEt = ViewBindings.findChildViewById(rootView, id);
      if (topEt == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so no constructor argument is null.
      return new ActivityAtipSearchBinding((FrameLayout) rootView, atipSearchCancel, barBack,
          emptyview, mytoolbar, rankRv, rankSwipe, searchActivitySearchBtn, searchTabRv, topEt);
    }
    // Turns the failing numeric id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
