/*
 * Passes clicks to onLazyClick only for a non-null view whose clickEnable check passes.
 */
package com.quasalin.zhiwen.util

import android.view.View

interface OnLazyClickListener : View.OnClickListener {
    //必须实现这个来处理点击事件
    fun onLazyClick(v: View?)


    override fun onClick(v: View?) {
        if (v != null && v.clickEnable()) {
            onLazyClick(v)
        }
    }
}
