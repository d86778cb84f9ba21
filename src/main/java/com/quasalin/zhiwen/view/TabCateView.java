/*
 * A single tab item that shows a title above an indicator line. The three bind methods copy a
 * title from different bean types into the same TextView. selectMe switches between the selected
 * look (theme color with the line visible) and the unselected look (dark grey with the line gone).
 */
package com.quasalin.zhiwen.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasalin.zhiwen.R;
import com.quasalin.zhiwen.bean.SearchBean;
import com.quasalin.zhiwen.bean.SeckillTabCategory;
import com.quasalin.zhiwen.bean.fivezhe.FiveZheBean;

public class TabCateView extends LinearLayout {
    private View v_line;//指示用的横线

    public TabCateView(Context context) {
        this(context, null);
    }

    public TabCateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView tv_title;//标题栏

    /**
     * The other constructors delegate here, so every instance inflates the layout once.
     */
    public TabCateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with a null parent drops the layout root's own layout attributes, so the added
        // child gets default LinearLayout params.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.tab_cate, null));
        v_line = findViewById(R.id.v_line);
        tv_title = findViewById(R.id.tv_title);
    }

    public void bindViewModel(FiveZheBean.TagBean bean) {
        tv_title.setText(bean.title);
    }

    public void bindViewModel(SeckillTabCategory bean) {
        tv_title.setText(bean.getCategory());
    }

    public void bindViewModelWX(SearchBean.ShopItemBean bean) {
        tv_title.setText(bean.title);
    }

    /**
     * isSelect must not be null, because it is unboxed in the condition.
     */
    public void selectMe(Boolean isSelect) {
        if (isSelect) {
            tv_title.setTextColor(getResources().getColor(R.color.theme_color));
            v_line.setVisibility(View.VISIBLE);
        } else {
            tv_title.setTextColor(Color.parseColor("#2C2C2C"));
            // GONE rather than INVISIBLE, so the line takes no space when the tab is not selected.
            v_line.setVisibility(View.GONE);
        }
    }

}
