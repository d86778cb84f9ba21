package com.quasalin.zhiwen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.quasalin.zhiwen.R;

/**
 * A shop tab label. selectMe switches the text colour and the background; isChosen holds the
 * current state, and isXF picks the grey (drawer) background for the unchosen look.
 */
public class TabShopTextView extends AppCompatTextView {
    public boolean isXF = false;
    public boolean isChosen = false;

    public TabShopTextView(Context context) {
        this(context, null);
    }

    public TabShopTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(12);
        setSingleLine(true);
    }

    /**
     * A null Boolean throws when unboxed, as in TabCateView.
     */
    public void selectMe(Boolean isSelect) {
        isChosen = isSelect;
        if (isSelect) {
            setTextColor(getResources().getColor(R.color.theme_color));
            setBackgroundResource(R.drawable.area_r3_theme_boild);
        } else {
            setTextColor(getResources().getColor(R.color.text));
            setBackgroundResource(isXF ? R.drawable.area_r3_gray_all : R.drawable.area_r3_white_all);
        }
    }
}
