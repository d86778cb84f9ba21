/*
 * Shows contact entries in a RecyclerView. It inflates the item layout and gives each
 * ContactHolder this adapter so the holder can reach the context. setData replaces the whole list
 * and redraws every row.
 */
package com.quasalin.zhiwen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quasalin.zhiwen.bean.ContactBean
import com.quasalin.zhiwen.databinding.ItemUsBinding

class ContactAdapter(
    var context: Context,
    list: ArrayList<ContactBean>,
) :
    CommonAdapter<ContactBean>(list) {

    fun setData(dataList: ArrayList<ContactBean>) {
        this.list = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder<ContactBean> {
        val inflater = LayoutInflater.from(context)
        val binding = ItemUsBinding.inflate(inflater, parent, false)
        return ContactHolder(binding, this)
    }

}
