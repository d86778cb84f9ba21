/*
 * Sizes a horizontal strip to the device status bar height, as given by StatusBarUtil, and leaves
 * the normal measured height when that value is not positive.
 */
package com.quasalin.zhiwen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quasalin.zhiwen.util.StatusBarUtil;

public class MyStatusBar extends LinearLayout {
    public MyStatusBar(Context context) {
        super(context);
    }

    public MyStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the children are measured and a width exists before the height is
        // replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int statusHeight = StatusBarUtil.getStatusBarHeight(getContext());
        if (statusHeight > 0) {
            // The width just measured is kept; only the height changes.
            setMeasuredDimension(getMeasuredWidth(), statusHeight);
        }
    }


}
