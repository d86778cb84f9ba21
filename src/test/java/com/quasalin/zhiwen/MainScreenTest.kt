/*
 * Robolectric tests of MainActivity's tab pages, the event pop-up, two small view and string
 * helpers, and the mine page's links. Tab switching is checked through the single child of the
 * frame f, which must be the view of the page at that index in uis, and through the label colours.
 * The pop-up test waits for the server config and resets the shared HomePopManager.isShowing flag
 * before each screen that should show it.
 */
package com.quasalin.zhiwen

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.quasalin.zhiwen.activity.FragmentActivity
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.activity.WebActivity
import com.quasalin.zhiwen.bean.ServerConfigUtil
import com.quasalin.zhiwen.fragment.ContactUsNewFragment
import com.quasalin.zhiwen.util.HomePopManager
import com.quasalin.zhiwen.util.remove0
import com.quasalin.zhiwen.view.MyStatusBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun tabsAndToIndexSwitchPagesAndIcons() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val f = main.findViewById<FrameLayout>(R.id.f)
        // A tab's label is its LinearLayout's second child; the chosen tab's label takes the text
        // colour and the others take text_t.
        fun color(tab: Int) = (main.findViewById<LinearLayout>(tab).getChildAt(1) as TextView).currentTextColor
        assertSame(main.uis!![0].view, f.getChildAt(0))

        main.findViewById<View>(R.id.ll_tool).performClick()
        // The frame holds only the current page, here the third entry in uis.
        assertEquals(1, f.childCount)
        assertSame(main.uis!![2].view, f.getChildAt(0))
        assertEquals(main.getColor(R.color.text), color(R.id.ll_tool))
        assertEquals(main.getColor(R.color.text_t), color(R.id.ll_biji))

        // newIntent on a live activity switches to the page named by the toIndex extra; an intent
        // without the extra keeps the current page.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("toIndex", 3))
        assertSame(main.uis!![3].view, f.getChildAt(0))
        assertEquals(main.getColor(R.color.text), color(R.id.ll_me))
        controller.newIntent(Intent(app, MainActivity::class.java))
        assertSame(main.uis!![3].view, f.getChildAt(0))
    }

    @Test
    fun eventPopUpShowsTheServerEventsCountsClaimsAndClosesForToday() {
        // The pop-up is built from the server config, so the screen is created only after the
        // config has loaded.
        waitFor { ServerConfigUtil.getInstance().getConfigOrNull() != null }
        HomePopManager.isShowing = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only event dialogs contain ll_parent, which filters out any other shown dialog.
        fun pops() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.ll_parent) != null }
        val dialog = pops().single()
        val rows = dialog.findViewById<LinearLayout>(R.id.ll_parent)
        fun row(i: Int, id: Int) = rows.getChildAt(i).findViewById<TextView>(id)
        assertEquals(2, rows.childCount)
        assertEquals("淘宝每日红包", row(0, R.id.tv_11_tb_title).text)
        assertEquals("去领取", row(0, R.id.bt_11_tb_recive).text)
        // A row with claims left shows its remaining count in place of the claim label.
        assertEquals("今日还可领2次", row(1, R.id.bt_11_tb_recive).text)

        // Claiming opens the event's page and lowers the count; the last claim removes the row.
        row(1, R.id.bt_11_tb_recive).performClick()
        assertEquals(TestApp.server.baseUrl().replace("v1/", "page/event_jd"), shadowOf(main).nextStartedActivity.dataString)
        assertEquals("今日还可领1次", row(1, R.id.bt_11_tb_recive).text)
        row(1, R.id.bt_11_tb_recive).performClick()
        assertEquals(1, rows.childCount)

        // After closing, a new MainActivity adds no pop-up even with isShowing cleared, so the
        // closed dialog is still the only one shown.
        dialog.findViewById<View>(R.id.bt_11_close).performClick()
        assertFalse(dialog.isShowing)
        HomePopManager.isShowing = false
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, pops().size)
    }

    @Test
    fun statusBarKeepsItsMeasuredWidthAndPricesKeepNonzeroCents() {
        val bar = MyStatusBar(app)
        // Measured with an exact 1080 px width and an unspecified height, the bar keeps that exact
        // width.
        bar.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(1080, bar.measuredWidth)
        // remove0 drops an all-zero fraction and leaves a price with nonzero cents as it is.
        assertEquals(listOf("8", "10.05"), listOf("8.00", "10.05").map { it.remove0() })
    }

    @Test
    fun mineRowsOpenVersionAgreementsMarketAndGroup() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setIndex(3) switches straight to the mine page without a tab click.
        main.setIndex(3)
        assertEquals("1.3.5", main.findViewById<TextView>(R.id.mine_version).text)
        fun open(id: Int): Intent {
            main.findViewById<View>(id).performClick()
            return shadowOf(main).nextStartedActivity
        }
        // The ICP record, privacy policy and user agreement rows each open WebActivity with title
        // and url extras.
        val web = listOf(R.id.ll_icp, R.id.mine_yinsi, R.id.mine_xieyi).map { open(it) }
        web.forEach { assertEquals(WebActivity::class.java.name, it.component!!.className) }
        assertEquals(listOf("ICP/IP地址/域名信息备案管理系统", "隐私政策", "用户协议"), web.map { it.getStringExtra("title") })
        assertEquals("https://beian.miit.gov.cn/", web[0].getStringExtra("url"))
        // The other-apps row opens an app store page through a market: URI.
        assertEquals("market://details?id=com.quasalin", open(R.id.other_app).dataString)
        val group = open(R.id.join_group)
        assertEquals(FragmentActivity::class.java.name, group.component!!.className)
        // The join-group row opens FragmentActivity with the fragment class passed as a
        // Serializable extra.
        assertEquals(ContactUsNewFragment::class.java, group.getSerializableExtra(FragmentActivity.FRAGMENT))
    }
}
