/*
 * Base holder whose bindView does nothing; subclasses override it to fill their row.
 */
package com.quasalin.zhiwen.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CommonViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bindView(item: T,  position: Int) {
    }
}
