/*
 * Click listeners that disable the view for 500 ms or 1 s after each click, so taps in that window
 * are ignored.
 */
package com.quasalin.zhiwen.view

import android.view.View

private const val CLICK_BLANKING = 500L

/**
 * 要使用kotlin可以使用这个，
 * 要使用java代码中可以使用[OnLazyClickListener]替代[View.setOnClickListener]
 */
fun View.singleClick(action: ((view: View) -> Unit)) {
    setOnClickListener {
        // The view is disabled before the action runs, and the delayed post re-enables it even if
        // the action disabled it.
        isEnabled = false
        postDelayed({ isEnabled = true }, CLICK_BLANKING)
        action.invoke(it)
    }
}

/**
 * 要使用kotlin可以使用这个，
 * 要使用java代码中可以使用[OnLazyClickListener]替代[View.setOnClickListener]
 */
fun View.singleClick1s(action: ((view: View) -> Unit)) {
    setOnClickListener {
        isEnabled = false
        postDelayed({ isEnabled = true }, CLICK_BLANKING * 2)
        action.invoke(it)
    }
}
