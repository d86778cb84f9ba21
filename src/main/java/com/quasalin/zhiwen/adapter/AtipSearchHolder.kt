/*
 * Fills one search row with the item's cover, author name, title and time text, and opens
 * AtipResultActivity for that item when the row is tapped.
 */
package com.quasalin.zhiwen.adapter

import android.content.Intent
import com.quasalin.zhiwen.activity.AtipResultActivity
import com.quasalin.zhiwen.bean.SearchBean
import com.quasalin.zhiwen.databinding.ItemAtipSearchBinding
import com.quasalin.zhiwen.view.load

class AtipSearchHolder(
    var typeBinding: ItemAtipSearchBinding,
    list: List<SearchBean.SearchItemBean>, var adapter: AtipSearchAdapter
) :
    CommonViewHolder<SearchBean.SearchItemBean>(typeBinding.root) {


    override fun bindView(item: SearchBean.SearchItemBean, position: Int) {
        super.bindView(item, position)
        typeBinding.ivAtipSearchIcon.apply {
            load(item.cover)
        }
        typeBinding.tvAtipSearchName.text = item.username
        typeBinding.tvAtipSearchContent.text = item.title
        typeBinding.tvAtipSearchTime.text = item.add_time_str
        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows, passed as the wid extra.
        typeBinding.root.setOnClickListener {

            var intent = Intent(adapter.context, AtipResultActivity::class.java)
            intent.putExtra("wid", item.id)
            adapter.context.startActivity(intent)
        }


    }
}
