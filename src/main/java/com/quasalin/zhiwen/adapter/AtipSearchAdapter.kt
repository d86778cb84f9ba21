/*
 * Feeds search result items into a RecyclerView and builds one AtipSearchHolder per row from the
 * item layout. The backing list is either replaced outright through setData or extended through
 * addData. addData appends a page only when none of its ids are already shown.
 */
package com.quasalin.zhiwen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quasalin.zhiwen.bean.SearchBean
import com.quasalin.zhiwen.databinding.ItemAtipSearchBinding

class AtipSearchAdapter(
    var context: Context,
    list: ArrayList<SearchBean.SearchItemBean>
) :
    CommonAdapter<SearchBean.SearchItemBean>(list) {

    /**
     * Keeps the given list object itself as the backing store, so later changes the caller makes
     * to that list show up on the next bind.
     */
    fun setData(dataList: ArrayList<SearchBean.SearchItemBean>) {
        this.list = dataList
        notifyDataSetChanged()
    }

    /**
     * A batch is added whole or not at all: if even one id repeats, nothing is added. With ids
     * [1,2] shown and [3,4] given, rows are inserted at positions 2 and 3.
     */
    fun addData(dataList: ArrayList<SearchBean.SearchItemBean>) {
        if (!dataContain(dataList)) {
            val size = list.size
            this.list.addAll(dataList)
            notifyItemRangeInserted(size, dataList.size)
        }
    }

    /**
     * Compares every shown id with every new id and stops at the first match. An exception during
     * the scan is swallowed and reported as no overlap.
     */
    fun dataContain(dataList: ArrayList<SearchBean.SearchItemBean>): Boolean {
        try {
            list.forEachIndexed { index, bean ->
                dataList.forEachIndexed { index2, b ->
                    if (bean.id == b.id)
                        return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder<SearchBean.SearchItemBean> {
        val inflater = LayoutInflater.from(context)
        val binding = ItemAtipSearchBinding.inflate(inflater, parent, false)
        // The holder gets this adapter so it can reach the context it needs for starting
        // activities.
        return AtipSearchHolder(binding, list, this)
    }


}
