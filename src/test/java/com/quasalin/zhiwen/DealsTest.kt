/*
 * Robolectric tests of the deals feed on MainActivity's atip tab, its filter drawer, and the
 * search and result screens, run against the test server's twelve deals. laidOut gives a view a
 * fixed 1080 by 6000 size so a RecyclerView creates its rows. ids reads row ids from whichever of
 * the two adapters a list holds, and tap waits out the click debounce before clicking.
 * failedLoadMoreClosesTheDialog points both deal URLs at a missing path and restores them in
 * finally, because the ApiPath fields are shared by every test in the process.
 */
package com.quasalin.zhiwen

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.text.Spanned
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.quasalin.zhiwen.activity.AtipResultActivity
import com.quasalin.zhiwen.activity.AtipSearchActivity
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.activity.WebActivity
import com.quasalin.zhiwen.adapter.AtipAdapter
import com.quasalin.zhiwen.adapter.AtipSearchAdapter
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.bean.SearchBean
import com.quasalin.zhiwen.util.ChanURLSpan
import com.quasalin.zhiwen.util.SPUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DealsTest {
    private fun <T : View> laidOut(v: T): T {
        // Measuring and laying out at a fixed size makes the RecyclerView create children for the
        // rows in view, which getChildAt and children then read.
        v.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 6000)
        return v
    }

    /**
     * AtipAdapter is tried first; any other adapter is cast to AtipSearchAdapter, so a list
     * holding neither throws.
     */
    private fun ids(rv: RecyclerView) = (rv.adapter as? AtipAdapter)?.list?.map { it.id }
        ?: (rv.adapter as AtipSearchAdapter).list.map { it.id }

    private fun openFeed(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_atip).performClick()
        // The feed counts as ready once all twelve rows have arrived.
        return main to rowsOf(main, 12)
    }

    private fun tap(v: View) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) // past SingleClickListener's 500 ms
        v.performClick()
    }

    @Test
    fun feedShowsTheDealsAndTheDrawerFiltersThem() {
        val (main, rv) = openFeed()
        // The fetched feed is also cached under the atip key as the raw response, with twelve
        // entries in data.dataList.
        assertEquals(12, JSONObject(SPUtils.getInstance(main).getString("atip")).getJSONObject("data").getJSONArray("dataList").length())
        tap(main.findViewById(R.id.shaixuan_btn))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.search_drawer).visibility)
        val shops = main.findViewById<ViewGroup>(R.id.ll_shop)
        assertEquals(listOf("淘宝", "京东", "拼多多"), shops.children.map { (it as TextView).text.toString() }.toList())
        assertEquals(2, main.findViewById<ViewGroup>(R.id.ll_wx_group).childCount)

        // Shop tabs filter in place: the second shop leaves four deals, then the third category
        // narrows them to two.
        tap(shops.getChildAt(1))
        waitFor { ids(rv) == listOf("1002", "1003", "1009", "1010") }
        tap(main.findViewById<ViewGroup>(R.id.category_flowLayout).getChildAt(2)) // 数码电器
        waitFor { ids(rv) == listOf("1003", "1009") }
        // Reset clears the shop and category picks, bringing all twelve rows back.
        tap(main.findViewById(R.id.search_reset))
        waitFor { ids(rv).size == 12 }
        tap(main.findViewById<ViewGroup>(R.id.ll_wx_group).getChildAt(1))
        waitFor { ids(rv) == listOf("1007", "1008", "1009", "1010", "1011", "1012") }
        tap(main.findViewById(R.id.search_reset)) // the rebuilt group tabs show the group still filtering
        // Only the chosen group tab, here the second, shows its v_line.
        assertEquals(listOf(View.GONE, View.VISIBLE), main.findViewById<ViewGroup>(R.id.ll_wx_group).children
            .map { it.findViewById<View>(R.id.v_line).visibility }.toList())
    }

    /** Scrolls [rv] to its end while the deals API answers with an error: the load-more's loading dialog closes. */
    private fun failedLoadMoreClosesTheDialog(rv: RecyclerView) {
        // Saved before the swap so that finally restores both, even when the wait fails.
        val paths = ApiPath.getdiscountgoodslist to ApiPath.getsearchdiscountlist
        ApiPath.getdiscountgoodslist = TestApp.server.baseUrl() + "none"
        // The search path gets the same missing URL, so the search and result screens also fail to
        // load more.
        ApiPath.getsearchdiscountlist = ApiPath.getdiscountgoodslist
        try {
            val loading = loadMore(rv)
            waitFor { !loading.isShowing }
        } finally {
            ApiPath.getdiscountgoodslist = paths.first
            ApiPath.getsearchdiscountlist = paths.second
        }
    }

    /** The list of [screen], once its [n] rows have arrived and been laid out. */
    private fun rowsOf(screen: Activity, n: Int): RecyclerView {
        val rv = screen.findViewById<RecyclerView>(R.id.rank_rv)
        waitFor { ids(rv).size == n }
        frames()
        return rv
    }

    @Test
    fun aFailedLoadMoreClosesTheLoadingDialogAndPagesAreAnnouncedAsInserted() {
        val (main, rv) = openFeed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the cached list's timer, which closes any loading dialog, has run
        failedLoadMoreClosesTheDialog(rv)
        // The failed page leaves the twelve rows untouched.
        assertEquals(12, ids(rv).size)

        val feed = rv.adapter as AtipAdapter
        val events = rangeEvents(feed)
        feed.addData(arrayListOf(SearchBean.SearchItemBean().apply { id = "2001" }))
        feed.insertData(arrayListOf(SearchBean.SearchItemBean().apply { id = "2002" }))
        // Each event is the insert position and count. addData appends one row at 12, after the
        // existing twelve, while insertData puts its row at 0.
        assertEquals(listOf("+12,1", "+0,1"), events)

        // An empty key still lists all twelve deals on the search screen.
        val hits = rowsOf(Robolectric.buildActivity(AtipSearchActivity::class.java,
            Intent(main, AtipSearchActivity::class.java).putExtra("key", "")).setup().get(), 12)
        failedLoadMoreClosesTheDialog(hits)
        val found = rangeEvents(hits.adapter!!)
        (hits.adapter as AtipSearchAdapter).addData(arrayListOf(SearchBean.SearchItemBean().apply { id = "2003" }))
        // The search adapter likewise announces an append as an insert of one at 12.
        assertEquals(listOf("+12,1"), found)

        // The result screen for deal 1008 lists six rows and fails its load-more the same way.
        failedLoadMoreClosesTheDialog(rowsOf(Robolectric.buildActivity(AtipResultActivity::class.java,
            Intent(main, AtipResultActivity::class.java).putExtra("wid", "1008")).setup().get(), 6))
    }

    @Test
    fun noNetworkShowsTheCacheAndTheEmptyViewWhoseRetryLoads() {
        // The cache is seeded with a shop-filtered response fetched directly, so its four ids tell
        // cached rows apart from the twelve live ones.
        val cached = JSONObject(Api().post(ApiPath.getdiscountgoodslist, ParamBuilder().put("shop", "jd").signParam()))
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).putString("atip", cached.getString("result"))
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val net = manager.activeNetworkInfo
        val cm = shadowOf(manager)
        // A null active network makes the feed show its offline state; the original info is kept
        // so it can be restored.
        cm.setActiveNetworkInfo(null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_atip).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val rv = main.findViewById<RecyclerView>(R.id.rank_rv)
        // Offline, the feed shows the four cached rows and the empty view's no-network panel.
        assertEquals(listOf("1002", "1003", "1009", "1010"), ids(rv))
        val empty = main.findViewById<View>(R.id.emptyview)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.no_net_p).visibility)

        cm.setActiveNetworkInfo(net)
        // With the network back, retry loads the live list and hides the empty view.
        tap(empty.findViewById(R.id.reload))
        waitFor { ids(rv).size == 12 && empty.visibility == View.GONE }
    }

    @Test
    fun dealLinksOpenTheirUrlAndLongPressCopiesTheText() {
        val (main, rv) = openFeed()
        // The first row's text has ChanURLSpans over two link labels, and no raw http text
        // remains.
        val tv = laidOut(rv).getChildAt(0).findViewById<TextView>(R.id.item_atip_content)
        val text = tv.text as Spanned
        val spans = text.getSpans(0, text.length, ChanURLSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("前往领券", "立即购买"), spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        assertFalse(text.contains("http"))

        // Clicking the first span opens WebActivity with the coupon page URL the test server gave
        // for deal 1001.
        spans[0].onClick(tv)
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(TestApp.server.baseUrl().replace("/v1/", "/page/coupon1001"), web.getStringExtra("url"))

        // A long press puts the row's desc on the clipboard and shows a success toast.
        tv.performLongClick()
        val clip = main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals((rv.adapter as AtipAdapter).list[0].desc, clip)
        assertEquals("复制成功", myToast())
    }

    @Test
    fun searchNarrowsToTheKeywordAndAHitOpensItsResults() {
        val (main, _) = openFeed()
        // Submitting a keyword in the feed's box starts AtipSearchActivity rather than filtering
        // the feed.
        main.findViewById<EditText>(R.id.atip_top_et).apply { setText("纸") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = Robolectric.buildActivity(AtipSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val hits = search.findViewById<RecyclerView>(R.id.rank_rv)
        waitFor { ids(hits) == listOf("1002", "1008") }
        val tabs = laidOut(search.findViewById<RecyclerView>(R.id.search_tab_rv))
        // The tabs are all, then only the shops that have hits; tapping the third leaves the
        // single hit from that shop.
        assertEquals(listOf("全部", "京东", "拼多多"), tabs.children.map { it.findViewById<TextView>(R.id.tab_title).text.toString() }.toList())
        tap(tabs.getChildAt(2))
        waitFor { ids(hits) == listOf("1008") }

        // Tapping a hit opens its result screen with the deal id as wid. That list starts with the
        // tapped deal, followed by the other five of the six seen earlier for the second group
        // filter.
        tap(laidOut(hits).getChildAt(0))
        val toResult = shadowOf(search).nextStartedActivity
        assertEquals("1008", toResult.getStringExtra("wid"))
        val result = Robolectric.buildActivity(AtipResultActivity::class.java, toResult).setup().get()
        waitFor { ids(result.findViewById(R.id.rank_rv)) == listOf("1008", "1007", "1009", "1010", "1011", "1012") }
        assertEquals(1, result.findViewById<ViewGroup>(R.id.ll_wx_group).childCount)
        // A search from the result screen starts a new search screen with the key as an extra.
        result.findViewById<EditText>(R.id.top_et).apply { setText("鼠标") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("鼠标", shadowOf(result).nextStartedActivity.getStringExtra("key"))

        search.findViewById<EditText>(R.id.top_et).apply { setText("鼠标") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { ids(hits) == listOf("1009") } // the shop tab picked before no longer filters
        search.findViewById<EditText>(R.id.top_et).apply { setText("没有这个词") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { ids(hits).isEmpty() } // no rows of the earlier search stay
        // Laid out again because the tabs were rebuilt; with no hits, only the all tab remains.
        assertEquals(listOf("全部"), laidOut(tabs).children.map { it.findViewById<TextView>(R.id.tab_title).text.toString() }.toList())
    }

    @Test
    fun searchWithoutHitsShowsTheEmptyView() {
        // A keyword with no hits shows the no-data panel, not the no-network one.
        val intent = Intent(RuntimeEnvironment.getApplication(), AtipSearchActivity::class.java).putExtra("key", "没有这个词")
        val search = Robolectric.buildActivity(AtipSearchActivity::class.java, intent).setup().get()
        val empty = search.findViewById<View>(R.id.emptyview)
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.no_data_p).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.no_net_p).visibility)
    }
}
