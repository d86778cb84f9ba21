package com.quasalin.zhiwen.adapter

import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.databinding.ItemMarkdownBinding
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin

/**
 * ViewPager2 pages over the page texts: title, the page (markdown with tables when isMarkDown is
 * 1, plain text otherwise) and the watermark, in the colours of themeIndex (0 white, 1 yellow,
 * 2 blue, 3 black).
 */
class MarkdownAdapter(var datas: ArrayList<String>) :
    RecyclerView.Adapter<MarkdownAdapter.PagerViewHolder>() {
    var title = ""
    var shuiyin = ""
    var themeIndex = 0
    var isMarkDown = 0

    /**
     * The bound holder of each position, read by the save loop to draw every page.
     */
    val holderArray = SparseArray<RecyclerView.ViewHolder>()
    private var markwon: Markwon? = null

    class PagerViewHolder(val binding: ItemMarkdownBinding) : RecyclerView.ViewHolder(binding.root)

    fun refreshDatas(items: ArrayList<String>, title: String, shuiyin: String) {
        this.datas = items
        this.title = title
        this.shuiyin = shuiyin
        holderArray.clear()
        notifyDataSetChanged()
    }

    fun bindThemeIndex(themeIndex: Int, isMarkDown: Int) {
        this.themeIndex = themeIndex
        this.isMarkDown = isMarkDown
        notifyDataSetChanged()
    }

    fun refreshShuiyin(shuiyin: String) {
        this.shuiyin = shuiyin
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        return PagerViewHolder(
            ItemMarkdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        holderArray.put(position, holder)
        val bind = holder.binding
        // Background, line and text colours as MarkdownInputActivity.refreshView and
        // MarkdownPreActivity.bgColor use them.
        val bg: String
        val line: String
        when (themeIndex) {
            0 -> { bg = "#FFFFFF"; line = "#F0F0F0" }
            1 -> { bg = "#E5DBC4"; line = "#E5DBC4" }
            2 -> { bg = "#D2E6FF"; line = "#BACEE8" }
            else -> { bg = "#2C2C2C"; line = "#4B4B4B" }
        }
        val textColor = Color.parseColor(if (themeIndex == 3) "#FFFFFF" else "#2C2C2C")
        // The scroll view's content is what the save draws, so the page colour goes there.
        bind.scrollView.getChildAt(0).setBackgroundColor(Color.parseColor(bg))
        bind.ivBg.setImageResource(if (themeIndex == 1) R.mipmap.markdown_yellow else 0)
        bind.viewLine.setBackgroundColor(Color.parseColor(line))
        bind.tvTitle.setTextColor(textColor)
        bind.mkView.setTextColor(textColor)

        bind.tvTitle.text = title
        bind.tvShuiyin.text = shuiyin
        val text = datas[position]
        if (isMarkDown == 1) {
            val ctx = bind.root.context
            val mk = markwon ?: Markwon.builder(ctx).usePlugin(TablePlugin.create(ctx)).build()
            markwon = mk
            mk.setMarkdown(bind.mkView, text)
        } else {
            bind.mkView.text = text
        }
    }
}
