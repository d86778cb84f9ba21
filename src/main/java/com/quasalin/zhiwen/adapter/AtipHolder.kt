/*
 * Fills one item_atip row from a SearchItemBean and turns the description's web links into
 * labelled tap targets. The description is set as plain text, and Linkify then marks its web URLs
 * with URLSpans. A copy of that text is cleared of spans, and each http or https range gets a
 * ChanURLSpan built from the adapter's context and from, with its URL text swapped for a fixed
 * label. Long-pressing the description copies the raw desc to the clipboard.
 */
package com.quasalin.zhiwen.adapter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import com.quasalin.zhiwen.bean.SearchBean
import com.quasalin.zhiwen.bean.SearchBean.SearchItemBean
import com.quasalin.zhiwen.databinding.ItemAtipBinding
import com.quasalin.zhiwen.util.ChanURLSpan
import com.quasalin.zhiwen.util.ImgLoader
import com.quasalin.zhiwen.util.timeStr
import com.quasalin.zhiwen.util.loadImage
import com.quasalin.zhiwen.view.MyToast

class AtipHolder(
    var typeBinding: ItemAtipBinding,
    list: List<SearchBean.SearchItemBean>,
    var adapter: AtipAdapter
) : CommonViewHolder<SearchItemBean>(
    typeBinding.root
) {

    override fun bindView(item: SearchItemBean, position: Int) {
        super.bindView(item, position)
        // The avatar view is shown only when has_v is 1, yet the avatar is loaded into it either
        // way.
        if (item.has_v == 1) {
            typeBinding.itemAtipIv.setVisibility(View.VISIBLE)
        } else {
            typeBinding.itemAtipIv.setVisibility(View.GONE)
        }
        // The adapter's context must be an Activity, or this cast throws.
        ImgLoader.loadImgCircle(item.avatar, adapter.context as Activity, typeBinding.itemAtipIv)
        typeBinding.itemAtipTvName.setText(item.username)
        typeBinding.itemAtipTvTime.setText(item.add_time.timeStr)
        typeBinding.itemAtipIcon.loadImage(item.cover)
        typeBinding.itemAtipTitle.setText(item.title)
        typeBinding.itemAtipShop.setText(item.platform)
        // A null or empty cover hides the card, though loadImage above is still called with it.
        if ((item.cover.isNullOrEmpty())) {
            typeBinding.itemAtipCard.setVisibility(View.GONE)
        } else {
            typeBinding.itemAtipCard.setVisibility(View.VISIBLE)
        }
        // The empty listener makes the card clickable, so taps on it go nowhere.
        typeBinding.itemAtipCard.setOnClickListener(View.OnClickListener { v: View? -> })
        typeBinding.itemAtipContent.setOnLongClickListener(View.OnLongClickListener { v: View? ->
            copyText(
                item.desc
            )
        })
        typeBinding.itemAtipContent.setText(
            item.desc
        )
        // LinkMovementMethod is what lets the spans react to taps.
        Linkify.addLinks(typeBinding.itemAtipContent, Linkify.WEB_URLS)
        typeBinding.itemAtipContent.setMovementMethod(LinkMovementMethod.getInstance())
        val spText: CharSequence = typeBinding.itemAtipContent.getText()
        if (spText is Spannable) {
            val end = spText.length
            // 取出所有的URLSpan
            val urlSpans =
                spText.getSpans(0, end, URLSpan::class.java)
            // Clearing spans on the copy drops every URLSpan, so any link not rewritten below
            // becomes plain text.
            val ssb = SpannableStringBuilder(spText)
            // 根据一个URLSpan构造一个ChanURLSpan
            // 再通过ChanURLSpan对象构造一个新的Span
            // 替换老的URLSpan
            ssb.clearSpans()
            // The loop reads urlSpans before it checks the count, so it needs at least one span.
            if (urlSpans.size > 0) {
                var i:Int =0
                // Walk the spans from last to first. Offsets are read from the unchanged
                // spText, so replacing later ranges first keeps earlier offsets valid in
                // ssb.
                while (true){
                    val span: URLSpan = urlSpans[urlSpans.size - 1 - i]
                    val url: String = span.getURL()
                    //替换Android支持处理的网址跳转
                    if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0
                    ) {
                        ssb.setSpan(
                            ChanURLSpan(adapter.context, url, adapter.from),
                            spText.getSpanStart(span),
                            spText.getSpanEnd(span),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // The word coupon anywhere in the URL selects 前往领券; any other http or
                        // https link shows 立即购买.
                        if (url.contains("coupon")) {
                            ssb.replace(
                                spText.getSpanStart(span),
                                spText.getSpanEnd(span),
                                "前往领券"
                            )
                        } else {
                            ssb.replace(
                                spText.getSpanStart(span),
                                spText.getSpanEnd(span),
                                "立即购买"
                            )
                        }
                    }
                    i+=1
                    if(i>=urlSpans.size){
                        break
                    }
                }
                // The text is only replaced when Linkify found a link; otherwise the text set above
                // stays.
                typeBinding.itemAtipContent.setText(ssb)
            }
        }
    }

    /**
     * Puts the text on the clipboard as plain text with no label and shows a toast. It returns
     * true so the long press counts as handled.
     */
    private fun copyText(copiedText: String?): Boolean {
        val clipboard = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, copiedText)
        clipboard.setPrimaryClip(clip)
        MyToast.show(adapter.context, "复制成功")
        return true
    }
}
