/*
 * RelativeLayout that intercepts every touch event, so its children never receive touches and the
 * layout's own onTouchEvent handles them instead.
 */
package com.quasalin.zhiwen.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class FixedRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        //拦截所有触摸事件，子 View 不再接收
        return true
    }

}
