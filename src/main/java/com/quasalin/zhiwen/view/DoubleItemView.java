/*
 * Inflates a card with a title, description, icon and claim button, and keeps a count of button
 * presses per shop per day in SPUtils. bindViewModel builds today's key from the date plus a shop
 * code and loads the saved count into meCount. It then sets the button label to num minus that
 * count. The click handler increments meCount, updates the label, saves the count under the same
 * key, opens the item's url and notifies the listener. Presses are ignored until bindViewModel has
 * set meInfo.
 */
package com.quasalin.zhiwen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quasalin.zhiwen.R;
import com.quasalin.zhiwen.bean.AndroidConfig;
import com.quasalin.zhiwen.util.AndroidKt;
import com.quasalin.zhiwen.util.AppOpenHelper;
import com.quasalin.zhiwen.util.SPUtils;

import java.util.Date;

public class DoubleItemView extends LinearLayout {
    /**
     * Set by bindViewModel and called after each handled click. It always refers to the listener
     * passed in the latest bind.
     */
    private DoubleClick listener;
    private AndroidConfig.HomeEventBean meInfo;
    private int meCount = 0;
    /**
     * Formed from the formatted date followed by a shop code. A new date gives a key that has not
     * been written yet, so that shop's count starts again at 0.
     */
    private String countKey = "";
    private TextView tv_11_tb_title;
    private ImageView iv_11_tb;
    private TextView bt_11_tb_recive;
    private TextView tv_11_tb_desc;

    public DoubleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with a null parent and then added, so the root's layout_* attributes in
        // double_item are ignored and addView applies LinearLayout's default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.double_item, null);
        addView(view);
        tv_11_tb_title = findViewById(R.id.tv_11_tb_title);
        iv_11_tb = findViewById(R.id.iv_11_tb);
        bt_11_tb_recive = findViewById(R.id.bt_11_tb_recive);
        tv_11_tb_desc = findViewById(R.id.tv_11_tb_desc);
        bt_11_tb_recive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (meInfo != null) {
                    // The count is saved under countKey, so it survives rebinding on the same
                    // day. For type "1" it still rises, but the label stays unchanged.
                    meCount += 1;
                    if (!"1".equals(meInfo.type)) {
                        // Example: num "3" with a saved count of 1 makes meCount 2 and a label
                        // showing 1 remaining. num must parse as an integer, or parseInt throws.
                        bt_11_tb_recive.setText("今日还可领" + (Integer.parseInt(meInfo.num) - meCount) + "次");
                    }
                    SPUtils.getInstance(getContext()).putInt(countKey, meCount);
                    AppOpenHelper.openSchema(getContext(), meInfo.url, meInfo.shop);
                    listener.onClick(bt_11_tb_recive);
                }

            }
        });
    }

    public DoubleItemView(Context context) {
        // Chains through the two-argument constructor to the three-argument one, where the layout
        // and click handler are set up.
        this(context, null);
    }

    public DoubleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void bindViewModel(AndroidConfig.HomeEventBean meInfo, DoubleClick listener) {
        this.listener = listener;
        this.meInfo = meInfo;
        SPUtils spUtils = SPUtils.getInstance(getContext());
        // Only the yyyy-MM-dd day part goes into the keys, so counts from earlier days are never
        // read again.
        String nowFormat = AndroidKt.format(new Date(), "yyyy-MM-dd");
        String keyME_tb = nowFormat + "tb";
        String keyME_jd = nowFormat + "jd";
        String keyME_pdd = nowFormat + "pdd";
        String keyME_dy = nowFormat + "dy";
        String keyME_yl1 = nowFormat + "yl1";
        String keyME_yl2 = nowFormat + "yl2";
        // A key not yet written today reads as 0, so each shop starts the day with the full num
        // allowance.
        int countME_tb = spUtils.getInt(keyME_tb, 0);
        int countME_jd = spUtils.getInt(keyME_jd, 0);
        int countME_pdd = spUtils.getInt(keyME_pdd, 0);
        int countME_dy = spUtils.getInt(keyME_dy, 0);
        int countME_yl1 = spUtils.getInt(keyME_yl1, 0);
        int countME_yl2 = spUtils.getInt(keyME_yl2, 0);
        // An unmatched shop keeps countKey and meCount from the previous bind (initially "" and
        // 0), and clicks save under that key.
        if ("tb".equals(meInfo.shop)) {
            countKey = keyME_tb;
            meCount = countME_tb;
        } else if ("jd".equals(meInfo.shop)) {
            countKey = keyME_jd;
            meCount = countME_jd;
        } else if ("pdd".equals(meInfo.shop)) {
            countKey = keyME_pdd;
            meCount = countME_pdd;
        } else if ("dy".equals(meInfo.shop)) {
            countKey = keyME_dy;
            meCount = countME_dy;
        } else if ("yl1".equals(meInfo.shop)) {
            countKey = keyME_yl1;
            meCount = countME_yl1;
        } else if ("yl2".equals(meInfo.shop)) {
            countKey = keyME_yl2;
            meCount = countME_yl2;
        }

        // Type "1" always shows the fixed label whatever the count. Otherwise the label is num
        // minus today's count for the matching shop; for example, num "5" with 2 saved presses
        // shows 3. An unmatched shop with another type leaves the label as it was.
        if ("1".equals(meInfo.type)) {
            bt_11_tb_recive.setText("去领取");
        } else if ("tb".equals(meInfo.shop)) {
            bt_11_tb_recive.setText("今日还可领" + (Integer.parseInt(meInfo.num) - countME_tb) + "次");
        } else if ("jd".equals(meInfo.shop)) {
            bt_11_tb_recive.setText("今日还可领" + (Integer.parseInt(meInfo.num) - countME_jd) + "次");
        } else if ("pdd".equals(meInfo.shop)) {
            bt_11_tb_recive.setText("今日还可领" + (Integer.parseInt(meInfo.num) - countME_pdd) + "次");
        } else if ("dy".equals(meInfo.shop)) {
            bt_11_tb_recive.setText("今日还可领" + (Integer.parseInt(meInfo.num) - countME_dy) + "次");
        } else if ("yl1".equals(meInfo.shop)) {
            bt_11_tb_recive.setText("今日还可领" + (Integer.parseInt(meInfo.num) - countME_yl1) + "次");
        } else if ("yl2".equals(meInfo.shop)) {
            bt_11_tb_recive.setText("今日还可领" + (Integer.parseInt(meInfo.num) - countME_yl2) + "次");
        }

        tv_11_tb_title.setText(meInfo.title);
        tv_11_tb_desc.setText(meInfo.desc);
        // Glide loads meInfo.icon asynchronously into the icon view, tied to this view's context.
        Glide.with(getContext()).load(meInfo.icon).into(iv_11_tb);

    }

    /**
     * Called after a press has been counted, saved and the schema opened. It receives the claim
     * button view.
     */
    public interface DoubleClick {
        void onClick(View view);
    }
}
