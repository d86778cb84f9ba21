/*
 * Shows the text passed in the intent as themed, paged previews in a ViewPager2 and saves every
 * page to the gallery as a PNG. onCreate reads the theme, title, content, markdown flag and
 * segment list from the intent and the shuiyin text from SPUtils, then fills the adapter through
 * refreshView. A switch moves between the whole content on one page and split mode, where a button
 * per segment loads that segment's keys as pages, with dots marking the current page. The bottom
 * panel's height is animated from its first measured height plus offsets for the split rows and
 * the keyboard. The layout listener and the switch listener share showInput and
 * ll_bottom_origin_height to pick the start and end heights.
 */
package com.quasalin.zhiwen.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.adapter.MarkdownAdapter
import com.quasalin.zhiwen.bean.MarkdownSegmentInfo
import com.quasalin.zhiwen.databinding.ActivityMarkdownPreBinding
import com.quasalin.zhiwen.util.AppConst
import com.quasalin.zhiwen.util.AppUtils
import com.quasalin.zhiwen.util.SPUtils
import com.quasalin.zhiwen.util.ToastUtil
import com.quasalin.zhiwen.util.clickWithTrigger

class MarkdownPreActivity : BaseActivity() {
    /**
     * Chooses the pager background in bgColor and is passed to the adapter with isMarkDown.
     */
    var themeIndex = 0
    lateinit var bindView: ActivityMarkdownPreBinding
    /**
     * Starts empty; refreshView replaces its data each time the page set changes.
     */
    var adapter = MarkdownAdapter(ArrayList<String>())
    var title = ""
    var content = ""
    /**
     * A value of 1 shows the select icon, and any other value shows select_no.
     */
    var isMarkDown = 0
    /**
     * Height of llBottom from its first layout pass and the base of every height animation. It
     * stays 0 until that pass, so the keyboard handler does nothing before then.
     */
    var ll_bottom_origin_height = 0
    /**
     * Up to five entries are used; entry n supplies the label and pages of the nth split button.
     */
    var segments = ArrayList<MarkdownSegmentInfo>()
    /**
     * Text from etShuiyin, stored under Markdown_ShuiYin and pushed to the adapter through
     * refreshShuiyin.
     */
    var shuiyin = ""
    /**
     * Keyboard state from the previous layout pass. It lets the layout listener react only to
     * changes, and lets the switch listener know whether the 300dp keyboard offset is already
     * applied.
     */
    var showInput = false
    var isSpliteImage = false
    var isDownImage = false
    var isSpliteDownImage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView = ActivityMarkdownPreBinding.inflate(layoutInflater)
        // Resize mode shrinks the visible window frame when the keyboard opens, which is what the
        // llBg layout listener measures to detect it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        this.themeIndex = intent.getIntExtra("themeIndex", 0)
        // toString on a missing extra yields the text "null", not an empty string; content below
        // is read the same way.
        this.title = intent.getStringExtra("title").toString()
        this.content = intent.getStringExtra("content").toString()
        this.isMarkDown = intent.getIntExtra("isMarkDown", 0)
        // The non-null assertion throws if the caller did not pass a segments list.
        this.segments =
            intent.getParcelableArrayListExtra<MarkdownSegmentInfo>("segments")!!
        this.shuiyin =
            SPUtils.getInstance(this@MarkdownPreActivity).getString("Markdown_ShuiYin", "")
        Log.d(AppConst.TAG, "onCreate: title = " + title + "---- content = " + content)
        setStatusDark()
        setContentView(bindView.root)
        bindView.barBack.clickWithTrigger {
            finish()
        }
        bindView.tvBack.clickWithTrigger {
            finish()
        }
        // Renders each pager page to its own bitmap and inserts it into the gallery.
        bindView.tvSave.clickWithTrigger {
            if (!isDownImage) {
                isDownImage = true
            }
            if (bindView.swSplite.isChecked) {
                if (!isSpliteDownImage) {
                    isSpliteDownImage = true
                }
            }

            // 逐页保存为图片
            val count = adapter.itemCount
            var saved = true
            if (count > 0) {
                for (i in 0 until count) {
                    // Each holder is looked up by adapter position and must be a PagerViewHolder
                    // for the cast to succeed.
                    val pagerHolder = adapter.holderArray[i] as MarkdownAdapter.PagerViewHolder
                    val scrollView =
                        pagerHolder.itemView.findViewById<NestedScrollView>(R.id.scroll_view)
                    val child = scrollView.getChildAt(0)
                    // Exact width with an unspecified height makes the scroll content report its
                    // full height rather than the visible area. For example, a page 1080 px wide
                    // with 3000 px of text gives a 1080 x 3000 bitmap.
                    child.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            bindView.vpScroll.width,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )
                    val measuredWidth = bindView.vpScroll.width
                    val height = child.measuredHeight
                    Log.d(
                        AppConst.TAG,
                        "onCreate: measuredWidth = " + bindView.vpScroll.width + "height = " + height
                    )
                    // A page measured as zero in either dimension is skipped, since
                    // Bitmap.createBitmap throws on a zero size.
                    if (measuredWidth > 0 && height > 0) {
                        val bitmap = Bitmap.createBitmap(measuredWidth, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        child.draw(canvas)
                        // Pages are named jietu0, jietu1 and so on. A null Uri means the insert or
                        // the write failed, and that one failure turns the final toast into the
                        // failure message.
                        if (saveBitmapToGallery(this@MarkdownPreActivity, bitmap, "jietu" + i) == null) saved = false
                    }
                    // The toast is tied to the last index and to whether every save returned a
                    // row, not to pages skipped for zero size.
                    if (i == adapter.itemCount - 1) {
                        ToastUtil.showShortToast(if (saved) "保存成功!" else "保存失败")
                    }
                }
            }
        }

        // Runs once, then removes itself, so later animated heights never overwrite the recorded
        // base height.
        bindView.llBottom.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bindView.llBottom.viewTreeObserver.removeOnGlobalLayoutListener(this)
                ll_bottom_origin_height = bindView.llBottom.height
            }
        })
        // Stays registered and runs on every layout pass, including those caused by the height
        // animations. The showInput comparison keeps those passes from restarting an animation.
        bindView.llBg.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            bindView.llBg.getWindowVisibleDisplayFrame(r)
            val rootHeight =
                bindView.llBg.rootView.height // 整个根部局的高度（包括navigation bar）
            // For example, a root 2400 px tall with a visible frame ending at 1500 gives 900,
            // which is over the 500 px threshold and counts as the keyboard being shown.
            val keypadHeight = rootHeight - r.bottom //键盘的高度

            Log.d(AppConst.TAG, "onCreate: keypadHeight = $keypadHeight")
            // Waits until the one-shot listener has stored a base height over 10 px.
            if (ll_bottom_origin_height > 10) {
                var isShow = false
                var splitRowsDp = 92F
                if (keypadHeight > 500) {
                    //键盘显示
                    isShow = true
                }
                // Each row of split buttons adds 46dp; with three or fewer segments only one row
                // exists, so the offset drops from 92dp to 46dp.
                if (segments.size <= 3) {
                    bindView.llSplitTwo.visibility = View.GONE
                    splitRowsDp = 46F
                }
                // Keyboard just opened. The panel grows by 300dp, on top of the split rows when
                // the switch is on, for example from base+92dp to base+392dp.
                if (isShow && !showInput) {
                    Log.d(AppConst.TAG, "onCreate: 显示键盘")
                    if (bindView.swSplite.isChecked) {
                        startHeightAnimation(
                            ll_bottom_origin_height + AppUtils.dp2px(
                                this@MarkdownPreActivity,
                                splitRowsDp
                            ),
                            ll_bottom_origin_height + AppUtils.dp2px(
                                this@MarkdownPreActivity,
                                splitRowsDp + 300F
                            )
                        )
                    } else {
                        startHeightAnimation(
                            ll_bottom_origin_height,
                            ll_bottom_origin_height + AppUtils.dp2px(
                                this@MarkdownPreActivity,
                                300F
                            )
                        )
                    }
                }
                // Keyboard just closed. The field's text is committed the same way as the Done
                // action, and the panel shrinks by the same 300dp.
                if (!isShow && showInput) {
                    bindView.etShuiyin.clearFocus()
                    shuiyin = bindView.etShuiyin.text.toString()
                    SPUtils.getInstance(this@MarkdownPreActivity)
                        .putString("Markdown_ShuiYin", shuiyin)
                    adapter.refreshShuiyin(shuiyin)
                    //键盘隐藏
                    Log.d(AppConst.TAG, "onCreate: 关闭键盘")
                    if (bindView.swSplite.isChecked) {
                        startHeightAnimation(
                            ll_bottom_origin_height + AppUtils.dp2px(
                                this@MarkdownPreActivity,
                                splitRowsDp + 300F
                            ),
                            ll_bottom_origin_height + AppUtils.dp2px(
                                this@MarkdownPreActivity,
                                splitRowsDp
                            )
                        )
                    } else {
                        startHeightAnimation(
                            ll_bottom_origin_height + AppUtils.dp2px(
                                this@MarkdownPreActivity,
                                300F
                            ),
                            ll_bottom_origin_height
                        )
                    }
                }
                // Remembers the state, so repeated layout passes with the keyboard unchanged start
                // no new animation.
                showInput = isShow
            }
        }
        // Picks the icon from the flag passed in the intent.
        if (isMarkDown == 1) {
            bindView.ivSelect.setImageResource(R.mipmap.select)
        } else {
            bindView.ivSelect.setImageResource(R.mipmap.select_no)
        }

        bindView.vpScroll.adapter = adapter
        bindView.vpScroll.setBackgroundColor(this.bgColor())
        adapter.bindThemeIndex(themeIndex, isMarkDown)
        // Takes ViewPager2's first child as its inner RecyclerView so the overscroll effect can be
        // turned off.
        val recyclerView = bindView.vpScroll.getChildAt(0) as RecyclerView
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // Initial state: the whole content as a single page with no dots.
        refreshView(arrayListOf(this.content))

        // Keeps up to five pages on each side of the current one attached instead of recycling
        // them.
        bindView.vpScroll.offscreenPageLimit = 5

        bindView.etShuiyin.setText(shuiyin)

        // On Done, stores the text, drops focus, hides the keyboard and redraws the pages.
        // Returning true consumes the action; other actions fall through.
        bindView.etShuiyin.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                shuiyin = bindView.etShuiyin.text.toString()
                SPUtils.getInstance(this@MarkdownPreActivity).putString("Markdown_ShuiYin", shuiyin)
                bindView.etShuiyin.clearFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)

                adapter.refreshShuiyin(shuiyin)
                true
            } else false
        }

        // Only positions 0 to 4 have a dot. At any later position all dots stay white after
        // whiteDot.
        bindView.vpScroll.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                whiteDot()
                when (position) {
                    0 -> {
                        bindView.dotOne.setBackgroundResource(R.drawable.area_r3_gold_all)
                    }
                    1 -> {
                        bindView.dotTwo.setBackgroundResource(R.drawable.area_r3_gold_all)
                    }
                    2 -> {
                        bindView.dotThree.setBackgroundResource(R.drawable.area_r3_gold_all)
                    }
                    3 -> {
                        bindView.dotFour.setBackgroundResource(R.drawable.area_r3_gold_all)
                    }
                    4 -> {
                        bindView.dotFive.setBackgroundResource(R.drawable.area_r3_gold_all)
                    }
                }
                Log.d(AppConst.TAG, "onPageSelected: 当前页面 = $position")
            }
        })

        // Each split button loads its segment's keys as pages with dots, highlights itself and
        // jumps to page 0 without animation. The buttons are made visible only for indices present
        // in segments.
        bindView.tvSplitOne.setOnClickListener {
            refreshView(segments[0].segments_key, true)
            refreshButton(bindView.tvSplitOne)
            bindView.vpScroll.setCurrentItem(0, false)
        }

        bindView.tvSplitTwo.setOnClickListener {
            refreshView(segments[1].segments_key, true)
            refreshButton(bindView.tvSplitTwo)
            bindView.vpScroll.setCurrentItem(0, false)
        }

        bindView.tvSplitThree.setOnClickListener {
            refreshView(segments[2].segments_key, true)
            refreshButton(bindView.tvSplitThree)
            bindView.vpScroll.setCurrentItem(0, false)
        }

        bindView.tvSplitFour.setOnClickListener {
            refreshView(segments[3].segments_key, true)
            refreshButton(bindView.tvSplitFour)
            bindView.vpScroll.setCurrentItem(0, false)
        }

        bindView.tvSplitFive.setOnClickListener {
            refreshView(segments[4].segments_key, true)
            refreshButton(bindView.tvSplitFive)
            bindView.vpScroll.setCurrentItem(0, false)
        }

        // On check, shows the split rows and grows the panel; on uncheck, hides them, shrinks the
        // panel and returns to the single full page.
        bindView.swSplite.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!isSpliteImage) {
                    isSpliteImage = true
                }
                // All buttons are hidden first, so a shorter segment list leaves no stale button
                // visible; each shown button is labelled num_parts + "张".
                bindView.tvSplitOne.visibility = View.GONE
                bindView.tvSplitTwo.visibility = View.GONE
                bindView.tvSplitThree.visibility = View.GONE
                bindView.tvSplitFour.visibility = View.GONE
                bindView.tvSplitFive.visibility = View.GONE

                if (segments.size > 0) {
                    segments.forEachIndexed { index, item ->
                        when (index) {
                            0 -> {
                                bindView.tvSplitOne.text = item.num_parts.toString() + "张"
                                bindView.tvSplitOne.visibility = View.VISIBLE
                            }
                            1 -> {
                                bindView.tvSplitTwo.text = item.num_parts.toString() + "张"
                                bindView.tvSplitTwo.visibility = View.VISIBLE
                            }
                            2 -> {
                                bindView.tvSplitThree.text = item.num_parts.toString() + "张"
                                bindView.tvSplitThree.visibility = View.VISIBLE
                            }
                            3 -> {
                                bindView.tvSplitFour.text = item.num_parts.toString() + "张"
                                bindView.tvSplitFour.visibility = View.VISIBLE
                            }
                            4 -> {
                                bindView.tvSplitFive.text = item.num_parts.toString() + "张"
                                bindView.tvSplitFive.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                bindView.llSplitOne.visibility = View.VISIBLE
                var splitRowsDp = 92F
                if (segments.size > 3) {
                    bindView.llSplitTwo.visibility = View.VISIBLE
                } else {
                    bindView.llSplitTwo.visibility = View.GONE
                    splitRowsDp = 46F
                }

                animateFadeIn(bindView.llSplitOne)
                animateFadeIn(bindView.llSplitTwo)

                // With the keyboard open the panel already sits at base+300dp, so the animation
                // starts there instead of at the base.
                if (showInput) {
                    startHeightAnimation(
                        ll_bottom_origin_height + AppUtils.dp2px(this@MarkdownPreActivity, 300F),
                        ll_bottom_origin_height + AppUtils.dp2px(
                            this@MarkdownPreActivity,
                            splitRowsDp + 300F
                        )
                    )
                } else {
                    startHeightAnimation(
                        ll_bottom_origin_height,
                        ll_bottom_origin_height + AppUtils.dp2px(
                            this@MarkdownPreActivity,
                            splitRowsDp
                        )
                    )
                }
            } else {
                // Recomputes the same row offset so the shrink starts from the height the check
                // branch reached.
                var splitRowsDp = 92F
                if (segments.size > 3) {
                } else {
                    splitRowsDp = 46F
                }

                // Visibility is set to GONE at once; the fade-out animators then run on the hidden
                // views.
                bindView.llSplitOne.visibility = View.GONE
                bindView.llSplitTwo.visibility = View.GONE
                animateFadeOut(bindView.llSplitOne)
                animateFadeOut(bindView.llSplitTwo)

                if (showInput) {
                    startHeightAnimation(
                        ll_bottom_origin_height + AppUtils.dp2px(
                            this@MarkdownPreActivity,
                            splitRowsDp + 300F
                        ),
                        ll_bottom_origin_height + AppUtils.dp2px(this@MarkdownPreActivity, 300F)
                    )
                } else {
                    startHeightAnimation(
                        ll_bottom_origin_height + AppUtils.dp2px(
                            this@MarkdownPreActivity,
                            splitRowsDp
                        ),
                        ll_bottom_origin_height
                    )
                }

                // The dot row is hidden here because refreshView never hides llDot when showDot is
                // false.
                bindView.llDot.visibility = View.GONE
                refreshView(arrayListOf(this.content))
                cancelAllButton()
            }
        }
    }

    /**
     * Clears every split button first, so exactly one carries the theme highlight afterwards.
     */
    fun refreshButton(tv: TextView) {
        cancelAllButton()
        tv.setBackgroundResource(R.drawable.area_r3_theme_boild)
        tv.setTextColor(Color.parseColor("#3BBCBF"))
    }

    /**
     * Resets all five page dots to the white background; callers then gold the current one.
     */
    fun whiteDot() {
        bindView.dotOne.setBackgroundResource(R.drawable.area_r3_white_all)
        bindView.dotTwo.setBackgroundResource(R.drawable.area_r3_white_all)
        bindView.dotThree.setBackgroundResource(R.drawable.area_r3_white_all)
        bindView.dotFour.setBackgroundResource(R.drawable.area_r3_white_all)
        bindView.dotFive.setBackgroundResource(R.drawable.area_r3_white_all)
    }

    fun cancelAllButton() {
        bindView.tvSplitOne.setBackgroundResource(R.drawable.area_r3_gray_all)
        bindView.tvSplitOne.setTextColor(Color.parseColor("#303030"))
        bindView.tvSplitTwo.setBackgroundResource(R.drawable.area_r3_gray_all)
        bindView.tvSplitTwo.setTextColor(Color.parseColor("#303030"))
        bindView.tvSplitThree.setBackgroundResource(R.drawable.area_r3_gray_all)
        bindView.tvSplitThree.setTextColor(Color.parseColor("#303030"))
        bindView.tvSplitFour.setBackgroundResource(R.drawable.area_r3_gray_all)
        bindView.tvSplitFour.setTextColor(Color.parseColor("#303030"))
        bindView.tvSplitFive.setBackgroundResource(R.drawable.area_r3_gray_all)
        bindView.tvSplitFive.setTextColor(Color.parseColor("#303030"))
    }

    /**
     * Hands the pages to the adapter with the current title and shuiyin, golds the first dot and
     * hides all five. With showDot, one dot per item is shown up to five; for example, three items
     * show dots one to three.
     */
    fun refreshView(items: ArrayList<String>, showDot: Boolean = false) {
        adapter.refreshDatas(items, title, shuiyin)
        whiteDot()
        bindView.dotOne.setBackgroundResource(R.drawable.area_r3_gold_all)
        bindView.dotOne.visibility = View.GONE
        bindView.dotTwo.visibility = View.GONE
        bindView.dotThree.visibility = View.GONE
        bindView.dotFour.visibility = View.GONE
        bindView.dotFive.visibility = View.GONE
        if (showDot) {
            bindView.llDot.visibility = View.VISIBLE
            if (items.size > 0) {
                bindView.dotOne.visibility = View.VISIBLE
            }
            if (items.size > 1) {
                bindView.dotTwo.visibility = View.VISIBLE
            }
            if (items.size > 2) {
                bindView.dotThree.visibility = View.VISIBLE
            }
            if (items.size > 3) {
                bindView.dotFour.visibility = View.VISIBLE
            }
            if (items.size > 4) {
                bindView.dotFive.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Themes 0, 1 and 2 have their own light colours; any other value, including a negative one,
     * gets the dark fallback.
     */
    fun bgColor(): Int {
        var colorInt = if (themeIndex == 0) {
            Color.parseColor("#FFFFFF")
        } else if (themeIndex == 1) {
            Color.parseColor("#E5DBC4")
        } else if (themeIndex == 2) {
            Color.parseColor("#D2E6FF")
        } else {
            Color.parseColor("#2C2C2C")
        }
        return colorInt
    }

    /**
     * Animates llBottom's height over 250 ms by writing layoutParams.height on every frame. Each
     * call starts a new animator and does not cancel one already running.
     */
    private fun startHeightAnimation(originalHeight: Int, targetHeight: Int) {
        val animator = ValueAnimator.ofInt(originalHeight, targetHeight)
        animator.duration = 250 // 动画时长250毫秒
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val params = bindView.llBottom.layoutParams
            params.height = value
            bindView.llBottom.layoutParams = params
        }
        animator.start()
    }

    /**
     * Animates alpha from 0 to 1 over 300 ms without touching visibility.
     */
    private fun animateFadeIn(view: View) {
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            duration = 300
        }
        fadeIn.start()
    }

    private fun animateFadeOut(view: View) {
        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
            duration = 300
            addUpdateListener {
                // Hides the view on the last frame, once alpha has reached 0.
                if (animatedFraction == 1f) {
                    view.visibility = View.GONE
                }
            }
        }
        fadeOut.start()
    }

    /**
     * Inserts a MediaStore row with the name, PNG type and size, then writes the bitmap into it.
     * It returns the new Uri, or null when the insert gives no Uri or the write throws.
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, displayName: String): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.WIDTH, bitmap.width)
            put(MediaStore.Images.Media.HEIGHT, bitmap.height)
        }

        val contentResolver = context.contentResolver
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            try {
                val outputStream = contentResolver.openOutputStream(it)
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream?.close()
            } catch (e: Exception) {
                // Removes the row inserted above so a failed write leaves no empty image entry
                // behind.
                contentResolver.delete(it, null, null) // 如果有异常，删除已创建的空文件
                e.printStackTrace()
                return null
            }
        }
        return uri
    }

}
