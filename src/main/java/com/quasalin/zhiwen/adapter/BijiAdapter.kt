/*
 * Feeds note cards into a RecyclerView through BijiHolder and passes along the oneWidth value the
 * adapter was built with. setData swaps in a new list. addData appends a page only if none of its
 * ids are already present.
 */
package com.quasalin.zhiwen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quasalin.zhiwen.bean.BijiBean
import com.quasalin.zhiwen.databinding.ItemBijiBinding

class BijiAdapter(
    var context: Context,
    list: ArrayList<BijiBean>,
    var oneWidth: Int,
) :
    CommonAdapter<BijiBean>(list) {

    fun setData(dataList: ArrayList<BijiBean>) {
        this.list = dataList
        notifyDataSetChanged()
    }

    /**
     * If any id in the batch is already shown, the whole batch is dropped. Otherwise the new rows
     * start at the old size, so with 5 notes shown and 3 given, positions 5 to 7 are inserted.
     */
    fun addData(dataList: ArrayList<BijiBean>) {
        if (!dataContain(dataList)) {
            val size = list.size
            this.list.addAll(dataList)
            notifyItemRangeInserted(size, dataList.size)
        }
    }

    /**
     * Runs a nested scan over both lists, so its cost grows with the product of their sizes.
     * Exceptions are swallowed and count as no match.
     */
    fun dataContain(dataList: ArrayList<BijiBean>): Boolean {
        try {
            list.forEach { bean ->
                dataList.forEach { b ->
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<BijiBean> {
        val inflater = LayoutInflater.from(context)
        val binding = ItemBijiBinding.inflate(inflater, parent, false)
        return BijiHolder(binding, list, this, oneWidth)
    }


}
