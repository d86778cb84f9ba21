/*
 * Base RecyclerView adapter whose item count is the size of a shared ArrayList and which hands
 * each row's item to its holder's bindView.
 */
package com.quasalin.zhiwen.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class CommonAdapter<T : Any>(var list: ArrayList<T>) :
    RecyclerView.Adapter<CommonViewHolder<T>>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CommonViewHolder<T>, position: Int) {

        // Skips binding when the position is past the end of the list, which leaves the holder's
        // old content in place.
        if (position < list.size) {
            holder.bindView(list[position], position)
        }
    }
}
