/*
 * Tests the member page. Plans loaded from TestApp.server fill the cards, and a tap moves the
 * selection along with the bottom price and savings. Paying creates an order on the server before
 * the pay app is sought, so without Alipay or WeChat the flow ends in a toast and an unpaid order.
 * With a cleared token, the order request fails. The last test plays a WeChat pay answer through
 * the SDK's channel into WXPayEntryActivity, which sets WXPayRes.result while the pay flow
 * observes it.
 */
package com.quasalin.zhiwen

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Paint
import android.os.Bundle
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import android.app.Application
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.activity.VipActivity
import com.quasalin.zhiwen.activity.WebActivity
import com.quasalin.zhiwen.bean.PayItem
import com.quasalin.zhiwen.bean.WXPayRes
import com.quasalin.zhiwen.util.TokenHelper
import com.quasalin.zhiwen.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Returns the CharSequence unchanged, so spans such as the price's size span stay readable.
     */
    private fun text(vip: VipActivity, id: Int) = vip.findViewById<TextView>(id).text

    private fun openVip(phone: String): VipActivity {
        signIn(phone)
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        // The first card's title fills in only once the plans have loaded.
        waitFor { text(vip, R.id.vip_item0_title).isNotEmpty() }
        return vip
    }

    @Test
    fun plansFillTheCardsAndATapMovesSelectionAndSavings() {
        val vip = openVip("13900000701")
        assertEquals("连续包月", text(vip, R.id.vip_item0_title))
        val price = text(vip, R.id.vip_item0_price) as Spanned
        assertEquals("¥6.0", price.toString())
        val big = price.getSpans(0, price.length, AbsoluteSizeSpan::class.java).single()
        // The single AbsoluteSizeSpan covers only the whole-number part, so in ¥6.0 it spans the
        // 6.
        assertEquals("6", price.substring(price.getSpanStart(big), price.getSpanEnd(big)))
        assertEquals("原价 ¥15", text(vip, R.id.vip_item0_ori))
        // The original price is struck through by a paint flag, not a span.
        assertTrue(vip.findViewById<TextView>(R.id.vip_item0_ori).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("¥6.0", text(vip, R.id.vip_bottom_price))
        // The savings equal the original price minus the price: 15 − 6 = 9.00.
        assertEquals("已优惠9.00元", text(vip, R.id.vip_bottom_des))

        // Selecting the third card moves the bottom price and savings to its plan.
        vip.findViewById<View>(R.id.vip_item2).performClick()
        assertEquals("¥30.0", text(vip, R.id.vip_bottom_price))
        assertEquals("已优惠69.00元", text(vip, R.id.vip_bottom_des))

        vip.findViewById<View>(R.id.tv_huiyuan_auto).performClick()
        val web = shadowOf(vip).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("会员协议", web.getStringExtra("title"))
    }

    @Test
    fun payCreatesTheOrderAndEndsUnpaidWithoutThePayApps() {
        val phone = "13900000702"
        val vip = openVip(phone)
        vip.findViewById<View>(R.id.vip_item1).performClick()
        // With Alipay as the default pay type and no Alipay app installed, the order is still
        // created first and left unpaid.
        vip.findViewById<View>(R.id.kaitong_btn).performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("请安装支付宝APP", myToast())
        val order = TestApp.server.orders().single { it.get("tel").asString == phone }
        // The second card's plan is zw_quarter.
        assertEquals("zw_quarter", order.get("pay_id").asString)
        assertEquals("ali", order.get("pay_type").asString)
        assertEquals("unpaid", order.get("status").asString)

        Thread.sleep(500)
        // vip_line1 switches to WeChat, and the second order follows the first in the server's
        // list: ali, then wx.
        vip.findViewById<View>(R.id.vip_line1).performClick()
        vip.findViewById<View>(R.id.kaitong_btn).performClick()
        waitFor { myToast() == "请安装微信APP" }
        assertEquals(listOf("ali", "wx"), TestApp.server.orders().filter { it.get("tel").asString == phone }.map { it.get("pay_type").asString })
    }

    @Test
    fun anIndexedCardIsChargedAWholePriceShowsAndAFailedOrderClosesTheDialog() {
        val phone = "13900000704"
        signIn(phone)
        // The index extra preselects the third card, whose plan is zw_year at ¥30.0.
        val vip = Robolectric.buildActivity(VipActivity::class.java, Intent(app, VipActivity::class.java).putExtra("index", 2)).setup().get()
        waitFor { text(vip, R.id.vip_item0_title).isNotEmpty() }
        assertEquals("¥30.0", text(vip, R.id.vip_bottom_price))
        vip.findViewById<View>(R.id.kaitong_btn).performClick()
        waitFor { myToast() == "请安装支付宝APP" }
        assertEquals("zw_year", TestApp.server.orders().single { it.get("tel").asString == phone }.get("pay_id").asString)

        // Three blank plans, the third with a whole price of "30". initView redraws the cards from
        // list, and the big span then covers all of 30.
        vip.list = arrayListOf(PayItem(), PayItem(), PayItem().apply { price = "30" })
        vip.initView()
        val price = text(vip, R.id.vip_item2_price) as Spanned
        val big = price.getSpans(0, price.length, AbsoluteSizeSpan::class.java).single()
        assertEquals("30", price.substring(price.getSpanStart(big), price.getSpanEnd(big)))

        // With the token cleared, the order request fails, its loading dialog closes and the toast
        // asks for sign-in.
        TokenHelper.getInstance().clearToken()
        Thread.sleep(500)
        vip.findViewById<View>(R.id.kaitong_btn).performClick()
        val loading = ShadowDialog.getLatestDialog()
        waitFor { !loading.isShowing }
        assertEquals("请先登录", myToast())
    }

    /** Plays WeChat's paid answer into the app's entry activity through the SDK's own message channel. */
    @Test
    fun weChatPaidAnswerRefreshesTheMinePageAndTheUserIsStillNotVip() {
        // An installed WeChat package lets the pay flow get past the install check.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // Cleared so the wait below passes only after this pay click sets the id again.
        WXPayRes.appID = ""
        // A main screen is set up so the paid answer has a mine page to refresh.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val vip = openVip("13900000703")
        vip.findViewById<View>(R.id.vip_line1).performClick()
        vip.findViewById<View>(R.id.kaitong_btn).performClick()
        // Waits until the pay flow has set the app id and is observing the pay result.
        waitFor { WXPayRes.appID == "YOUR_WX_APP_ID" && WXPayRes.result.hasActiveObservers() }

        val answer = Bundle().apply {
            // errCode 0 is the SDK's success code; the extra entry is the token key the channel
            // sends along.
            PayResp().apply { errCode = 0 }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        // send starts the target activity. Robolectric records that intent on the application, and
        // the entry activity is built from it below.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            bundle = answer
        })
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The entry activity finishes at once, leaving WXPayRes.result at true.
        assertTrue(entry.isFinishing)
        assertEquals(true, WXPayRes.result.value)
        // The refresh after the paid answer ends in the failure toast, and the stored user stays
        // non-VIP.
        waitFor { myToast() == "开通会员失败" }
        assertFalse(com.quasalin.zhiwen.util.UserHelper.getInstance().userObj.isVip)
    }
}
