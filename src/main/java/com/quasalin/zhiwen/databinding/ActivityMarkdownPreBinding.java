/*
 * Binds the markdown preview screen's layout to typed fields: a ViewPager2, five dot Views, five
 * split TextViews, an EditText, a SwitchMaterial and several bars and containers. inflate builds
 * the tree from R.layout.activity_markdown_pre and passes it to bind. bind resolves 25 child views
 * by ID in a fixed order and takes llBg from the root itself. The first ID that cannot be found
 * aborts binding with a NullPointerException, so a holder exists only when the layout supplied
 * every view. The root FrameLayout is shared by rootView, llBg and getRoot().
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.quasalin.zhiwen.R;

public final class ActivityMarkdownPreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout barBack;

  @NonNull
  public final TextView barTitle;

  /**
   * The five dot fields are typed as plain View, so their lookups fail only when the ID is absent,
   * never because of the view's class.
   */
  @NonNull
  public final View dotFive;

  @NonNull
  public final View dotFour;

  @NonNull
  public final View dotOne;

  @NonNull
  public final View dotThree;

  @NonNull
  public final View dotTwo;

  @NonNull
  public final EditText etShuiyin;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Same object as rootView. It is never searched for, so it cannot be the ID named in a
   * missing-view error.
   */
  @NonNull
  public final FrameLayout llBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final LinearLayout llSplitOne;

  @NonNull
  public final LinearLayout llSplitTwo;

  /**
   * SwitchMaterial comes from the Material Components library, so that library must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final SwitchMaterial swSplite;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSplitFive;

  @NonNull
  public final TextView tvSplitFour;

  @NonNull
  public final TextView tvSplitOne;

  @NonNull
  public final TextView tvSplitThree;

  @NonNull
  public final TextView tvSplitTwo;

  /**
   * Looked up last, so it is reached only after every other ID has been found; a layout lacking
   * only this view still fails with its ID.
   */
  @NonNull
  public final ViewPager2 vpScroll;

  /**
   * The constructor is private, so every instance comes from bind with all 26 views either found
   * by ID or taken from the root.
   */
  private ActivityMarkdownPreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout barBack,
      @NonNull TextView barTitle, @NonNull View dotFive, @NonNull View dotFour,
      @NonNull View dotOne, @NonNull View dotThree, @NonNull View dotTwo,
      @NonNull EditText etShuiyin, @NonNull FrameLayout flTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivSelect, @NonNull FrameLayout llBg,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDot,
      @NonNull LinearLayout llSplitOne, @NonNull LinearLayout llSplitTwo,
      @NonNull SwitchMaterial swSplite, @NonNull TextView tvBack, @NonNull TextView tvSave,
      @NonNull TextView tvSplitFive, @NonNull TextView tvSplitFour, @NonNull TextView tvSplitOne,
      @NonNull TextView tvSplitThree, @NonNull TextView tvSplitTwo, @NonNull ViewPager2 vpScroll) {
    this.rootView = rootView;
    this.barBack = barBack;
    this.barTitle = barTitle;
    this.dotFive = dotFive;
    this.dotFour = dotFour;
    this.dotOne = dotOne;
    this.dotThree = dotThree;
    this.dotTwo = dotTwo;
    this.etShuiyin = etShuiyin;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivSelect = ivSelect;
    this.llBg = llBg;
    this.llBottom = llBottom;
    this.llDot = llDot;
    this.llSplitOne = llSplitOne;
    this.llSplitTwo = llSplitTwo;
    this.swSplite = swSplite;
    this.tvBack = tvBack;
    this.tvSave = tvSave;
    this.tvSplitFive = tvSplitFive;
    this.tvSplitFour = tvSplitFour;
    this.tvSplitOne = tvSplitOne;
    this.tvSplitThree = tvSplitThree;
    this.tvSplitTwo = tvSplitTwo;
    this.vpScroll = vpScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkdownPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to produce layout
    // parameters, and the tree stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkdownPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view separately lets parent supply layout parameters
    // while attaching the root at most once. Passing attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_markdown_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkdownPreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit. Every failed check breaks to the code after
    // the block, while success returns from inside it. The throw below therefore runs only when
    // some lookup returned null, and id then names that lookup.
    missingId: {
      id = R.id.bar_back;
      FrameLayout barBack = ViewBindings.findChildViewById(rootView, id);
      if (barBack == null) {
        break missingId;
      }

      id = R.id.bar_title;
      TextView barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      // The dots are searched in the order five, four, one, three, two, which is the field order
      // and not their numeric order. If several dots are missing, dot_five is the one reported.
      id = R.id.dot_five;
      View dotFive = ViewBindings.findChildViewById(rootView, id);
      if (dotFive == null) {
        break missingId;
      }

      id = R.id.dot_four;
      View dotFour = ViewBindings.findChildViewById(rootView, id);
      if (dotFour == null) {
        break missingId;
      }

      id = R.id.dot_one;
      View dotOne = ViewBindings.findChildViewById(rootView, id);
      if (dotOne == null) {
        break missingId;
      }

      id = R.id.dot_three;
      View dotThree = ViewBindings.findChildViewById(rootView, id);
      if (dotThree == null) {
        break missingId;
      }

      id = R.id.dot_two;
      View dotTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotTwo == null) {
        break missingId;
      }

      id = R.id.et_shuiyin;
      EditText etShuiyin = ViewBindings.findChildViewById(rootView, id);
      if (etShuiyin == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // llBg is the root itself, so it needs no lookup and can never cause the missing-view error.
      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout llBg = (FrameLayout) rootView;

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.ll_split_one;
      LinearLayout llSplitOne = ViewBindings.findChildViewById(rootView, id);
      if (llSplitOne == null) {
        break missingId;
      }

      id = R.id.ll_split_two;
      LinearLayout llSplitTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSplitTwo == null) {
        break missingId;
      }

      id = R.id.sw_splite;
      // The assignment's type decides what the generic lookup casts to, so a plain Switch under
      // sw_splite throws ClassCastException instead of taking the missing-view path.
      SwitchMaterial swSplite = ViewBindings.findChildViewById(rootView, id);
      if (swSplite == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_split_five;
      TextView tvSplitFive = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitFive == null) {
        break missingId;
      }

      id = R.id.tv_split_four;
      TextView tvSplitFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitFour == null) {
        break missingId;
      }

      id = R.id.tv_split_one;
      TextView tvSplitOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitOne == null) {
        break missingId;
      }

      id = R.id.tv_split_three;
      TextView tvSplitThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitThree == null) {
        break missingId;
      }

      id = R.id.tv_split_two;
      TextView tvSplitTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitTwo == null) {
        break missingId;
      }

      id = R.id.vp_scroll;
      ViewPager2 vpScroll = ViewBindings.findChildViewById(rootView, id);
      if (vpScroll == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Many neighbouring
      // parameters share a type, so a swap would still compile but would put views in the wrong
      // fields.
      return new ActivityMarkdownPreBinding((FrameLayout) rootView, barBack, barTitle, dotFive,
          dotFour, dotOne, dotThree, dotTwo, etShuiyin, flTop, ivBack, ivBg, ivSelect,
          llBg, llBottom, llDot, llSplitOne, llSplitTwo, swSplite, tvBack, tvSave,
          tvSplitFive, tvSplitFour, tvSplitOne, tvSplitThree, tvSplitTwo, vpScroll);
    }
    // A missing view surfaces as NullPointerException with the full resource name, for example
    // "com.quasalin.zhiwen:id/vp_scroll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
