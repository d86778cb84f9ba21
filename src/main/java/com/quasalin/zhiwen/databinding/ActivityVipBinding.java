/*
 * Inflates the activity_vip layout and binds twenty-five child views under its FrameLayout root
 * into public final fields. inflate creates the view tree and passes it to bind, which checks each
 * child in field order. bind builds the binding only when all are present; otherwise it throws,
 * naming the first missing ID. Callers then read and change the views through the fields for as
 * long as they hold the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasalin.zhiwen.R;

public final class ActivityVipBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind takes it from the view passed in, not from a lookup, so it is the
     * only view here that needs no ID.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by R.id.bar_back, the same ID BarBinding uses; each binding searches only below its
     * own root, so the two never share a view unless they are bound to the same tree.
     */
    @NonNull
    public final FrameLayout barBack;

    @NonNull
    public final TextView concatUs;

    @NonNull
    public final TextView kaitongBtn;

    @NonNull
    public final TextView tvHuiyuanAuto;

    @NonNull
    public final TextView tvHuiyuanPro;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final TextView userPhone;

    @NonNull
    public final TextView vipBottomDes;

    @NonNull
    public final TextView vipBottomPrice;

    /**
     * vipItem0 to vipItem2 are LinearLayouts, and vipItemNOri, vipItemNPrice and vipItemNTitle are
     * TextViews, each found by its own ID. Nothing in this class ties a TextView to the
     * LinearLayout with the same number except the name, so code that picks a group by index must
     * keep the four fields of one index together.
     */
    @NonNull
    public final LinearLayout vipItem0;

    @NonNull
    public final TextView vipItem0Ori;

    @NonNull
    public final TextView vipItem0Price;

    @NonNull
    public final TextView vipItem0Title;

    @NonNull
    public final LinearLayout vipItem1;

    @NonNull
    public final TextView vipItem1Ori;

    @NonNull
    public final TextView vipItem1Price;

    @NonNull
    public final TextView vipItem1Title;

    @NonNull
    public final LinearLayout vipItem2;

    @NonNull
    public final TextView vipItem2Ori;

    @NonNull
    public final TextView vipItem2Price;

    @NonNull
    public final TextView vipItem2Title;

    /**
     * vipLine0 and vipLine1 are LinearLayouts, each with a matching ImageView ending in Sel. As
     * with the item groups, the pairing lives only in the names and IDs.
     */
    @NonNull
    public final LinearLayout vipLine0;

    @NonNull
    public final ImageView vipLine0Sel;

    @NonNull
    public final LinearLayout vipLine1;

    @NonNull
    public final ImageView vipLine1Sel;

    private ActivityVipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout barBack,
            @NonNull TextView concatUs, @NonNull TextView kaitongBtn, @NonNull TextView tvHuiyuanAuto,
            @NonNull TextView tvHuiyuanPro, @NonNull ImageView userIcon, @NonNull TextView userPhone,
            @NonNull TextView vipBottomDes, @NonNull TextView vipBottomPrice,
            @NonNull LinearLayout vipItem0, @NonNull TextView vipItem0Ori,
            @NonNull TextView vipItem0Price, @NonNull TextView vipItem0Title,
            @NonNull LinearLayout vipItem1, @NonNull TextView vipItem1Ori,
            @NonNull TextView vipItem1Price, @NonNull TextView vipItem1Title,
            @NonNull LinearLayout vipItem2, @NonNull TextView vipItem2Ori,
            @NonNull TextView vipItem2Price, @NonNull TextView vipItem2Title,
            @NonNull LinearLayout vipLine0, @NonNull ImageView vipLine0Sel,
            @NonNull LinearLayout vipLine1, @NonNull ImageView vipLine1Sel) {
        this.rootView = rootView;
        this.barBack = barBack;
        this.concatUs = concatUs;
        this.kaitongBtn = kaitongBtn;
        this.tvHuiyuanAuto = tvHuiyuanAuto;
        this.tvHuiyuanPro = tvHuiyuanPro;
        this.userIcon = userIcon;
        this.userPhone = userPhone;
        this.vipBottomDes = vipBottomDes;
        this.vipBottomPrice = vipBottomPrice;
        this.vipItem0 = vipItem0;
        this.vipItem0Ori = vipItem0Ori;
        this.vipItem0Price = vipItem0Price;
        this.vipItem0Title = vipItem0Title;
        this.vipItem1 = vipItem1;
        this.vipItem1Ori = vipItem1Ori;
        this.vipItem1Price = vipItem1Price;
        this.vipItem1Title = vipItem1Title;
        this.vipItem2 = vipItem2;
        this.vipItem2Ori = vipItem2Ori;
        this.vipItem2Price = vipItem2Price;
        this.vipItem2Title = vipItem2Title;
        this.vipLine0 = vipLine0;
        this.vipLine0Sel = vipLine0Sel;
        this.vipLine1 = vipLine1;
        this.vipLine1Sel = vipLine1Sel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attaching is asked for, then adds the root by hand before
        // bind runs. If bind throws, the root is already in parent. A true flag with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that after a break it names the view that was not found.
        int id;
        missingId: {
            // Lookups run in field order, and the first missing ID stops the chain, so later views
            // are never checked and only one name reaches the message.
            id = R.id.bar_back;
            FrameLayout barBack = ViewBindings.findChildViewById(rootView, id);
            if (barBack == null) {
                break missingId;
            }

            id = R.id.concat_us;
            TextView concatUs = ViewBindings.findChildViewById(rootView, id);
            if (concatUs == null) {
                break missingId;
            }

            id = R.id.kaitong_btn;
            TextView kaitongBtn = ViewBindings.findChildViewById(rootView, id);
            if (kaitongBtn == null) {
                break missingId;
            }

            id = R.id.tv_huiyuan_auto;
            TextView tvHuiyuanAuto = ViewBindings.findChildViewById(rootView, id);
            if (tvHuiyuanAuto == null) {
                break missingId;
            }

            id = R.id.tv_huiyuan_pro;
            TextView tvHuiyuanPro = ViewBindings.findChildViewById(rootView, id);
            if (tvHuiyuanPro == null) {
                break missingId;
            }

            id = R.id.user_icon;
            ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.user_phone;
            TextView userPhone = ViewBindings.findChildViewById(rootView, id);
            if (userPhone == null) {
                break missingId;
            }

            id = R.id.vip_bottom_des;
            TextView vipBottomDes = ViewBindings.findChildViewById(rootView, id);
            if (vipBottomDes == null) {
                break missingId;
            }

            id = R.id.vip_bottom_price;
            TextView vipBottomPrice = ViewBindings.findChildViewById(rootView, id);
            if (vipBottomPrice == null) {
                break missingId;
            }

            // The item groups are required like every other view. A layout with only two groups
            // fails at vip_item2 instead of leaving those fields null.
            id = R.id.vip_item0;
            LinearLayout vipItem0 = ViewBindings.findChildViewById(rootView, id);
            if (vipItem0 == null) {
                break missingId;
            }

            id = R.id.vip_item0_ori;
            TextView vipItem0Ori = ViewBindings.findChildViewById(rootView, id);
            if (vipItem0Ori == null) {
                break missingId;
            }

            id = R.id.vip_item0_price;
            TextView vipItem0Price = ViewBindings.findChildViewById(rootView, id);
            if (vipItem0Price == null) {
                break missingId;
            }

            id = R.id.vip_item0_title;
            TextView vipItem0Title = ViewBindings.findChildViewById(rootView, id);
            if (vipItem0Title == null) {
                break missingId;
            }

            id = R.id.vip_item1;
            LinearLayout vipItem1 = ViewBindings.findChildViewById(rootView, id);
            if (vipItem1 == null) {
                break missingId;
            }

            id = R.id.vip_item1_ori;
            TextView vipItem1Ori = ViewBindings.findChildViewById(rootView, id);
            if (vipItem1Ori == null) {
                break missingId;
            }

            id = R.id.vip_item1_price;
            TextView vipItem1Price = ViewBindings.findChildViewById(rootView, id);
            if (vipItem1Price == null) {
                break missingId;
            }

            id = R.id.vip_item1_title;
            TextView vipItem1Title = ViewBindings.findChildViewById(rootView, id);
            if (vipItem1Title == null) {
                break missingId;
            }

            id = R.id.vip_item2;
            LinearLayout vipItem2 = ViewBindings.findChildViewById(rootView, id);
            if (vipItem2 == null) {
                break missingId;
            }

            id = R.id.vip_item2_ori;
            TextView vipItem2Ori = ViewBindings.findChildViewById(rootView, id);
            if (vipItem2Ori == null) {
                break missingId;
            }

            id = R.id.vip_item2_price;
            TextView vipItem2Price = ViewBindings.findChildViewById(rootView, id);
            if (vipItem2Price == null) {
                break missingId;
            }

            id = R.id.vip_item2_title;
            TextView vipItem2Title = ViewBindings.findChildViewById(rootView, id);
            if (vipItem2Title == null) {
                break missingId;
            }

            // The line views are looked up last, so a layout that lacks both an item view and a
            // line view reports the item view.
            id = R.id.vip_line0;
            LinearLayout vipLine0 = ViewBindings.findChildViewById(rootView, id);
            if (vipLine0 == null) {
                break missingId;
            }

            id = R.id.vip_line0_sel;
            ImageView vipLine0Sel = ViewBindings.findChildViewById(rootView, id);
            if (vipLine0Sel == null) {
                break missingId;
            }

            id = R.id.vip_line1;
            LinearLayout vipLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vipLine1 == null) {
                break missingId;
            }

            id = R.id.vip_line1_sel;
            ImageView vipLine1Sel = ViewBindings.findChildViewById(rootView, id);
            if (vipLine1Sel == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a FrameLayout throws
            // ClassCastException here, after all children were found.
            return new ActivityVipBinding((FrameLayout) rootView, barBack, concatUs, kaitongBtn,
                    tvHuiyuanAuto, tvHuiyuanPro, userIcon, userPhone, vipBottomDes, vipBottomPrice,
                    vipItem0, vipItem0Ori, vipItem0Price, vipItem0Title, vipItem1, vipItem1Ori,
                    vipItem1Price, vipItem1Title, vipItem2, vipItem2Ori, vipItem2Price, vipItem2Title,
                    vipLine0, vipLine0Sel, vipLine1, vipLine1Sel);
        }
        // getResourceName turns the stored ID into its full name. For example, a missing bar_back
        // gives "com.quasalin.zhiwen:id/bar_back" in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate and bind get no compile-time
        // prompt to handle a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
