/*
 * Sizes the image to the full measured width and derives the height from the drawable's aspect
 * ratio. Without a drawable it measures as a normal image view.
 */
package com.quasalin.zhiwen.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MatchWImage extends AppCompatImageView {
    public MatchWImage(Context context) {
        super(context);
    }

    public MatchWImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchWImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 1080 and a 600x400 drawable give ceil(1080 * 400 / 600) =
            // 720.
            int measuredheight = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(width, measuredheight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
