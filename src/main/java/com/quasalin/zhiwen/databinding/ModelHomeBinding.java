/*
 * Gives typed access to the model_home layout: an EditText, three LinearLayout containers, a
 * RecyclerView, a SmartRefreshLayout and three TextViews. The inflate methods build the tree and
 * pass its root to bind. bind finds each child by id in a fixed order and either returns a binding
 * holding all of them or throws, naming the first id it could not find.
 */
package com.quasalin.zhiwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModelHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTop;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout mytoolbar;

  @NonNull
  public final RecyclerView passRv;

  @NonNull
  public final SmartRefreshLayout swipe;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvFloatAdd;

  @NonNull
  public final TextView tvSearch;

  /**
   * Arguments are positional and three share the type LinearLayout, so llList, llNo and mytoolbar
   * could be swapped without a compile error if the order here and in bind drifted apart.
   */
  private ModelHomeBinding(@NonNull LinearLayout rootView, @NonNull EditText etTop,
      @NonNull LinearLayout llList, @NonNull LinearLayout llNo, @NonNull LinearLayout mytoolbar,
      @NonNull RecyclerView passRv, @NonNull SmartRefreshLayout swipe, @NonNull TextView tvAdd,
      @NonNull TextView tvFloatAdd, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etTop = etTop;
    this.llList = llList;
    this.llNo = llNo;
    this.mytoolbar = mytoolbar;
    this.passRv = passRv;
    this.swipe = swipe;
    this.tvAdd = tvAdd;
    this.tvFloatAdd = tvFloatAdd;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no layout params from a container, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the root only gets parent's layout params.
    // addView attaches it only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.model_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With et_top through swipe present but tv_add and tv_search missing, the seventh lookup
    // breaks and the message names tv_add; tv_search is never checked.
    missingId: {
      id = R.id.et_top;
      EditText etTop = ViewBindings.findChildViewById(rootView, id);
      if (etTop == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_no;
      LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.mytoolbar;
      LinearLayout mytoolbar = ViewBindings.findChildViewById(rootView, id);
      if (mytoolbar == null) {
        break missingId;
      }

      id = R.id.pass_rv;
      RecyclerView passRv = ViewBindings.findChildViewById(rootView, id);
      if (passRv == null) {
        break missingId;
      }

      id = R.id.swipe;
      // The result is cast to SmartRefreshLayout at this assignment, so another view type under
      // swipe throws ClassCastException rather than breaking.
      SmartRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_float_add;
      TextView tvFloatAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatAdd == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ModelHomeBinding((LinearLayout) rootView, etTop, llList, llNo, mytoolbar, passRv,
          swipe, tvAdd, tvFloatAdd, tvSearch);
    }
    // Runs only after a break; id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
