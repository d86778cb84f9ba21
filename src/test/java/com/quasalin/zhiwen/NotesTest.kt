/*
 * Exercises the notes list, the Markdown editor and the preview screen under Robolectric against
 * TestApp.server, and holds top-level helpers the tests share. The helpers write notes straight to
 * the server with Api and signed ParamBuilder parameters. Screens show those notes only after a
 * search click or a pull-down reloads the list. Network answers arrive off the main thread, so
 * every check after a request goes through waitFor, often with frames() inside so animation and
 * layout advance too. Each test signs in with its own phone number, so the notes it seeds sit
 * under a user no other test uses.
 */
package com.quasalin.zhiwen

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quasalin.zhiwen.activity.LoginActivity
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.activity.MarkdownInputActivity
import com.quasalin.zhiwen.activity.MarkdownPreActivity
import com.quasalin.zhiwen.adapter.MarkdownAdapter
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.util.SPUtils
import com.quasalin.zhiwen.util.TokenHelper
import io.noties.markwon.ext.tables.TableRowSpan
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Lets layout frames run. */
fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

/** A finger pulling down across [v]. */
fun pullDown(v: View) {
    // Every event shares t as its down time, and event times step forward from t so the gesture is
    // spread over time.
    val t = SystemClock.uptimeMillis()
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 50f, 0))
    // Twenty moves, 10 ms apart and each 40 px lower, take y from 90 to 850 at x 100, a drag of
    // 800 px in all.
    for (y in 1..20) v.dispatchTouchEvent(MotionEvent.obtain(t, t + y * 10, MotionEvent.ACTION_MOVE, 100f, 50f + y * 40, 0))
    // The lift comes at t + 300, after the last move at t + 200, at the point that move reached.
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100f, 850f, 0))
}

/** Scrolls [rv] up a little and on to its end, where it asks for the next page: the loading dialog that request shows. */
fun loadMore(rv: RecyclerView): Dialog {
    // Kept so the wait below can compare by identity and end only when a different dialog becomes
    // the latest.
    val before = ShadowDialog.getLatestDialog()
    // Stepping back 100 px first leaves room to scroll, so the long scroll below moves the list
    // even when it already sits at its end.
    rv.scrollBy(0, -100)
    rv.smoothScrollBy(0, 100000)
    // frames() inside the check keeps the smooth scroll animating; waitFor's default 8 s timeout
    // throws if no new dialog appears.
    waitFor { frames(); ShadowDialog.getLatestDialog() !== before }
    return ShadowDialog.getLatestDialog()
}

/** Records the range notifications of [adapter] as "+start,count" (inserted) and "~start,count" (changed). */
fun rangeEvents(adapter: RecyclerView.Adapter<*>) = ArrayList<String>().also { events ->
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        // Only insertions and changes are recorded, so removals, moves or a whole-set change leave
        // the list untouched.
        override fun onItemRangeInserted(start: Int, count: Int) { events.add("+$start,$count") }
        override fun onItemRangeChanged(start: Int, count: Int) { events.add("~$start,$count") }
    })
}

/**
 * Creates a note on the server for whoever is signed in. No screen hears of it, so callers reload
 * the list themselves; bg is sent as bg_index and defaults to "0".
 */
fun seedNote(title: String, txt: String, bg: String = "0") {
    Api().post(ApiPath.markdown_chifen, ParamBuilder().put("mark_txt", txt).put("title", title)
        .put("bg_index", bg).put("app_name", "zhiwen").signParam())
}

/** The signed-in user's notes as the stand-in holds them. */
fun serverNotes() = JSONObject(Api().post(ApiPath.markdown_bijie, ParamBuilder().put("title", "")
    .put("limit", "0").put("pageSize", "100").signParam())).getJSONObject("result").getJSONArray("data")

/**
 * findViewById gives a platform type here, so an id missing from the layout ends in a
 * NullPointerException; the result is performClick's Boolean.
 */
fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/**
 * Acts on the most recently shown dialog, so it must follow straight after the click that opens
 * the confirmation.
 */
fun continueDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_continue).performClick()

/**
 * Three level-three sections, the second holding a two-column table; the preview tests expect
 * exactly three pages from it.
 */
const val MD = "### 一\n\n第一段文字。\n\n### 二\n\n| 列 | 值 |\n|---|---|\n| a | 1 |\n\n### 三\n\n第三段**文字**。"

/** Editor → 预览 → the preview screen the editor starts. */
fun preview(phone: String): MarkdownPreActivity {
    signIn(phone)
    val input = Robolectric.buildActivity(MarkdownInputActivity::class.java,
        Intent().putExtra("title", "分图").putExtra("content", MD)).setup().get()
    // The start is waited for instead of read at once, since the editor's intent is recorded only
    // once the looper has run.
    input.click(R.id.iv_pre)
    waitFor { shadowOf(input).peekNextStartedActivity() != null }
    // Built from the very intent the editor started, so the preview gets the editor's title and
    // content extras.
    val pre = Robolectric.buildActivity(MarkdownPreActivity::class.java, shadowOf(input).nextStartedActivity).setup().get()
    // The switch turns splitting on, tv_split_three asks for three pages, and frames() lays out
    // the pager so its page holders exist.
    pre.findViewById<View>(R.id.sw_splite).performClick()
    pre.click(R.id.tv_split_three)
    frames()
    return pre
}

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    @Test
    fun listShowsTheUsersNotesAndSearchNarrowsThem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The screen starts as a guest, so its first load lands in the empty state. Signing in
        // afterwards stores a token and user but doesn't reload the list; the search click below
        // is what brings the notes in.
        waitFor { main.findViewById<View>(R.id.ll_no).visibility == View.VISIBLE } // guest: first load fails
        signIn("13900000501")
        // Three notes with bg_index 1, 3 and 0; only the first two titles contain the word
        // searched for later.
        seedNote("周报 一", "# 周报\n\n内容一", "1")
        seedNote("周报 二", "内容二", "3")
        seedNote("游记", "内容三")
        val rv = main.findViewById<RecyclerView>(R.id.pass_rv)
        // With et_top still empty, the search reloads the whole list, so all three notes appear.
        main.click(R.id.tv_search)
        waitFor { rv.adapter!!.itemCount == 3 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_list).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_no).visibility)

        // Two titles match. The first card is 周报 二, seeded after 周报 一, so the newest note comes
        // first.
        main.findViewById<EditText>(R.id.et_top).setText("周报")
        main.click(R.id.tv_search)
        waitFor { rv.adapter!!.itemCount == 2 }
        frames()
        val card = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("周报 二", card.findViewById<TextView>(R.id.tv_title).text.toString())
        // 0xFFFFFFFF.toInt() is -1, which is opaque white as an ARGB int.
        assertEquals(0xFFFFFFFF.toInt(), card.findViewById<TextView>(R.id.tv_title).currentTextColor) // bg_index 3
        // Robolectric only records the started intent, so its extras can be read without the
        // editor running.
        card.findViewById<View>(R.id.root_p).performClick()
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(MarkdownInputActivity::class.java.name, edit.component!!.className)
        assertEquals("内容二", edit.getStringExtra("content"))
        assertEquals("3", edit.getStringExtra("bg_index"))
    }

    @Test
    fun emptyStateThenRefreshAndLoadMore() {
        // The user is signed in from the start, yet has no notes, so the empty state still shows.
        signIn("13900000502")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.findViewById<View>(R.id.ll_no).visibility == View.VISIBLE }
        for (i in 1..3) seedNote("笔记$i", "内容$i")
        val rv = main.findViewById<RecyclerView>(R.id.pass_rv)
        main.click(R.id.tv_add) // empty state's 新建笔记 opens the editor
        // nextStartedActivity also takes the intent off the queue, leaving nothing stale for later
        // checks.
        assertEquals(MarkdownInputActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.click(R.id.tv_search)
        waitFor { rv.adapter!!.itemCount == 3 }
        frames()
        for (n in 4..5) { // a short list, every card on screen; a second pull works only once the first has finished
            seedNote("笔记$n", "内容$n")
            pullDown(main.findViewById(R.id.swipe))
            // Pumping frames inside the check lets the refresh and layout run. Each pass expects
            // one more card, 4 then 5, with the newest note on top.
            waitFor { frames(); rv.adapter!!.itemCount == n }
            assertEquals("笔记$n", rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
        }
        for (i in 6..21) seedNote("笔记$i", "内容$i")
        main.click(R.id.tv_search)
        // The server now holds 21 notes, yet a reload shows only 20, the first page; the 21st
        // waits for the next page.
        waitFor { rv.adapter!!.itemCount == 20 }
        frames()
        // Registered after the first page is shown, so only what the scroll to the end causes gets
        // recorded.
        val events = rangeEvents(rv.adapter!!)
        rv.smoothScrollBy(0, 100000) // to the end: the next page is appended
        waitFor { frames(); rv.adapter!!.itemCount == 21 }
        // A single insertion of one item at position 20 shows the page was appended; a whole-set
        // change notification would have recorded nothing.
        assertEquals(listOf("+20,1"), events)

        TokenHelper.getInstance().clearToken() // the next page fails: its loading dialog still closes
        val loading = loadMore(rv)
        // The count stays 21, since the failed page adds nothing.
        waitFor { !loading.isShowing }
        assertEquals(21, rv.adapter!!.itemCount)
    }

    @Test
    fun editorConvertsToPlainTextClearDeletesAndEmptySendsNothing() {
        signIn("13900000503")
        seedNote("清空", "**粗**体 `码`")
        // The new user has only this note, so index 0 is that note. Its id goes to the editor so
        // that clearing can delete it on the server.
        val note = serverNotes().getJSONObject(0)
        val input = Robolectric.buildActivity(MarkdownInputActivity::class.java, Intent().putExtra("id", note.getString("id"))
            .putExtra("title", "清空").putExtra("content", note.getString("content")).putExtra("bg_index", "2")).setup().get()
        // Both the plain-text and the clear actions ask for confirmation first, which
        // continueDialog answers.
        input.click(R.id.iv_txt)
        continueDialog()
        // The bold and code markers are gone, leaving 粗体 码.
        waitFor { input.text(R.id.et_content) == "粗体 码" }

        input.click(R.id.iv_clear)
        continueDialog()
        // The field empties at once, while the server deletion shows only once its request
        // completes.
        assertEquals("", input.text(R.id.et_content))
        waitFor { serverNotes().length() == 0 }

        // With empty content the preview button only shows a toast; nextStartedActivity returns
        // null when nothing was started.
        input.click(R.id.iv_pre)
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(input).nextStartedActivity)
    }

    @Test
    fun editorSampleDraftAndClipboard() {
        // No draft is stored yet, so the editor fills in its sample title.
        val first = Robolectric.buildActivity(MarkdownInputActivity::class.java).setup().get()
        assertEquals("这是一款智能 Markdown 文本转图片工具！", first.text(R.id.et_title))
        // The draft stored under Markdown_Content is what the next editor loads, and this time its
        // title is empty.
        SPUtils.getInstance(first).putString("Markdown_Content", "草稿")
        val input = Robolectric.buildActivity(MarkdownInputActivity::class.java).setup().get()
        assertEquals("", input.text(R.id.et_title))
        assertEquals("草稿", input.text(R.id.et_content))
        // tv_copy puts the content on the clipboard, and tv_zhantie later pastes it back into the
        // cleared field.
        input.click(R.id.tv_copy)
        val clip = input.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("草稿", clip.primaryClip!!.getItemAt(0).text.toString())
        input.findViewById<EditText>(R.id.et_content).setText("")
        input.click(R.id.tv_zhantie)
        assertEquals("草稿", input.text(R.id.et_content))
    }

    @Test
    fun previewSplitsIntoThreePagesWithTheWatermark() {
        // Stored before the preview opens, so every page is bound with this watermark.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).putString("Markdown_ShuiYin", "我的水印")
        val pre = preview("13900000504")
        val adapter = pre.findViewById<ViewPager2>(R.id.vp_scroll).adapter as MarkdownAdapter
        val labels = listOf(R.id.tv_split_one, R.id.tv_split_two, R.id.tv_split_three).map { pre.text(it) }
        assertEquals(listOf("1张", "2张", "3张"), labels)
        assertEquals(View.GONE, pre.findViewById<View>(R.id.tv_split_four).visibility)
        assertEquals(3, adapter.itemCount)
        assertEquals(View.VISIBLE, pre.findViewById<View>(R.id.dot_three).visibility)
        // holderArray is the adapter's store of bound holders by position; each is cast to
        // PagerViewHolder to reach its binding.
        val pages = (0..2).map { (adapter.holderArray[it] as MarkdownAdapter.PagerViewHolder).binding }
        pages.forEach { assertEquals("我的水印", it.tvShuiyin.text.toString()) }
        // Collapsing whitespace makes the check ignore line breaks between heading and paragraph;
        // the bold markers are already gone from the rendered text.
        assertEquals("三 第三段文字。", pages[2].mkView.text.toString().replace(Regex("\\s+"), " ").trim())
        val table = pages[1].mkView.text as Spanned
        // The table lands on the second page, rendered with TableRowSpan spans from the Markwon
        // tables extension.
        assertTrue(table.getSpans(0, table.length, TableRowSpan::class.java).isNotEmpty())

        // Turning the switch off again puts the whole document back on one page.
        pre.findViewById<View>(R.id.sw_splite).performClick()
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun saveWritesOnePngPerPage() {
        // Registered under the MediaStore authority, so the app's gallery inserts land in this
        // provider's rows.
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        val pre = preview("13900000505")
        pre.click(R.id.tv_save)
        // One row per page, named in page order.
        assertEquals(listOf("jietu0", "jietu1", "jietu2"), gallery.rows.map { it.first.getAsString(MediaStore.Images.Media.DISPLAY_NAME) })
        // Checks only the first two bytes of each stream, enough to show that image data reached
        // every row.
        gallery.rows.forEach { assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte()), it.second.toByteArray().copyOf(2)) }
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun toolEntryReachesTheEditorOnceSignedIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A guest tapping 文生图 under the tools tab is sent to the sign-in screen for a result.
        main.click(R.id.ll_tool)
        main.click(R.id.ll_wenshengtu)
        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // A cancelled sign-in starts nothing further.
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(main).nextStartedActivity)

        main.click(R.id.ll_wenshengtu)
        val again = shadowOf(main).nextStartedActivity
        // Signing in before the OK result is delivered puts the stored token in place when
        // MainActivity handles that result.
        signIn("13900000506")
        shadowOf(main).receiveResult(again, Activity.RESULT_OK, null)
        assertEquals(MarkdownInputActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
