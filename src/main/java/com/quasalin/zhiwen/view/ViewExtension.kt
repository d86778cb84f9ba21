/*
 * Extension helpers for strike-through text, Glide image loading and dp-to-pixel conversion.
 */
package com.quasalin.zhiwen.view

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.quasalin.zhiwen.MyApplication

fun TextView.thru() {
    // Assignment replaces all existing paint flags rather than adding to them.
    paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
}

fun ImageView.load(url: String?) {
    Glide.with(this).load(url).into(this)
}


val Int.dp: Int
    get() {
        val scale = MyApplication.app.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to nearest: 10.dp at density 2.75 gives 27.5 + 0.5,
        // which becomes 28.
        return (toFloat() * scale + 0.5).toInt()
    }
