/*
 * Draws one note card with its title, first line of text and a card style picked from the note's
 * bg_index. Tapping the card opens MarkdownInputActivity with the note's title, full content,
 * style and id so the note can be edited there.
 */
package com.quasalin.zhiwen.adapter

import android.content.Intent
import android.graphics.Color
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.activity.MarkdownInputActivity
import com.quasalin.zhiwen.bean.BijiBean
import com.quasalin.zhiwen.databinding.ItemBijiBinding

class BijiHolder(
    var typeBinding: ItemBijiBinding,
    list: List<BijiBean>, var adapter: BijiAdapter,
    var oneWidth: Int,
) :
    CommonViewHolder<BijiBean>(typeBinding.root) {


    override fun bindView(item: BijiBean, position: Int) {
        super.bindView(item, position)
        // Each styled branch sets the background, the divider colour and both text colours
        // together, so a recycled card never mixes two styles.
        typeBinding.apply {
            tvTitle.text = item.title
            tvContent.text = item.firstTxt
            // "" or "0" is the default white card; "1".."3" pick a coloured background
            if (item.bg_index.isEmpty() || item.bg_index == "0") {
                llContent.background = adapter.context.resources
                    .getDrawable(
                        R.drawable.area_r9_white_boild
                    )
                vLine.setBackgroundColor(Color.parseColor("#F0F0F0"))
                tvTitle.setTextColor(Color.parseColor("#2c2c2c"))
                tvContent.setTextColor(Color.parseColor("#2c2c2c"))
            } else {
                // Only "1", "2" and "3" are matched here. Any other value sets nothing, so a
                // recycled card keeps the style of the note it showed before.
                if (item.bg_index == "1") {
                    llContent.background = adapter.context.resources
                        .getDrawable(
                            R.drawable.area_r9_mk_yellow
                        )
                    vLine.setBackgroundColor(Color.parseColor("#E5DBC4"))
                    tvTitle.setTextColor(Color.parseColor("#2c2c2c"))
                    tvContent.setTextColor(Color.parseColor("#2c2c2c"))
                } else if (item.bg_index == "2") {
                    llContent.background = adapter.context.resources
                        .getDrawable(
                            R.drawable.area_r9_mk_blue
                        )
                    vLine.setBackgroundColor(Color.parseColor("#BACEE8"))
                    tvTitle.setTextColor(Color.parseColor("#2c2c2c"))
                    tvContent.setTextColor(Color.parseColor("#2c2c2c"))

                } else if (item.bg_index == "3") {

                    // The dark card is the only style that switches both texts to white.
                    llContent.background = adapter.context.resources
                        .getDrawable(
                            R.drawable.area_r9_mk_black
                        )
                    vLine.setBackgroundColor(Color.parseColor("#4B4B4B"))
                    tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
                    tvContent.setTextColor(Color.parseColor("#FFFFFF"))

                }
            }
            // The listener is set on each bind so it always refers to the note currently shown.
            rootP.setOnClickListener {
                // with makes the adapter's context the receiver, so Intent(this, ...) and
                // startActivity both use that context.
                with(adapter.context) {
                    var intent =
                        Intent(this, MarkdownInputActivity::class.java)
                    // An empty bg_index is sent as "0", which matches the white card drawn for it,
                    // so the editor always receives a non-empty value.
                    var bg_index = if (item.bg_index.isEmpty()) "0" else item.bg_index
                    intent.putExtra("title", item.title)
                    intent.putExtra("content", item.content)
                    intent.putExtra("bg_index", bg_index)
                    intent.putExtra("id", item.id)
                    startActivity(intent)

                }

            }

        }

    }
}
