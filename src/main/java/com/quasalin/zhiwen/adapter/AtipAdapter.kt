/*
 * Builds an AtipHolder for each SearchItemBean row and passes this adapter to it, so the holder
 * can read context and from. setData swaps the whole list, while insertData and addData add a
 * batch at the front or the end. Both of them drop the whole batch when dataContain finds any of
 * its ids already present.
 */
package com.quasalin.zhiwen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quasalin.zhiwen.bean.SearchBean
import com.quasalin.zhiwen.bean.SearchBean.SearchItemBean
import com.quasalin.zhiwen.databinding.ItemAtipBinding

class AtipAdapter(
    var context: Context,
    list: ArrayList<SearchBean.SearchItemBean>
) : CommonAdapter<SearchItemBean>(list) {
    /**
     * Passed into every ChanURLSpan that the holders build.
     */
    var from = "view"
    fun setData(dataList: ArrayList<SearchItemBean>) {
        list = dataList
        notifyDataSetChanged()
    }

    fun insertData(dataList: ArrayList<SearchItemBean>) {
        if (!dataContain(dataList)) {
            // The batch keeps its own order at the front. For example, rows a,b plus batch c,d
            // gives c,d,a,b, and positions 0 and 1 are notified.
            list.addAll(0, dataList)
            notifyItemRangeInserted(0, dataList.size)
        }
    }

    fun addData(dataList: ArrayList<SearchItemBean>) {
        if (!dataContain(dataList)) {
            // This is the size before appending, so 10 rows plus 5 new ones notifies positions 10
            // to 14.
            val start: Int = list.size
            list.addAll(dataList)
            notifyItemRangeInserted(start, dataList.size)
        }
    }

    /**
     * Compares every present id with every new id and returns true at the first match. Ids
     * repeated only within dataList are not caught, and any exception during the scan yields
     * false.
     */
    fun dataContain(dataList: ArrayList<SearchBean.SearchItemBean>): Boolean {
        try {
            for (bean in list) {
                for (newBean in dataList) {
                    if (bean.id == newBean.id) {
                        return true
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return false
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * viewType is ignored, so every row gets an AtipHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<SearchItemBean> {
        when (viewType) {
            else -> return AtipHolder(
                ItemAtipBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                ), list, this
            )
        }
    }
}
