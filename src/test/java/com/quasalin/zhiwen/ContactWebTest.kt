/*
 * Robolectric tests of the contact page hosted in FragmentActivity and of WebActivity. @Config
 * installs PostingWebView as the shadow of every WebView in this class, so a postUrl call keeps
 * its URL and body, and the second test reads them back with Shadow.extract. The first test
 * registers GalleryProvider under the media store authority, so saving the QR image writes a row
 * it can count. Screens are built from the intents the app starts, which the activity and
 * application shadows hand back in order.
 */
package com.quasalin.zhiwen

import android.app.Application
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasalin.zhiwen.activity.FragmentActivity
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.activity.WebActivity
import com.quasalin.zhiwen.fragment.ContactUsNewFragment
import com.quasalin.zhiwen.util.AppOpenHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/** Robolectric's WebView drops POSTs: this one keeps the last. */
@Implements(WebView::class)
class PostingWebView : ShadowWebView() {
    var posted: String? = null

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        // The URL and body are joined with a space; Kotlin's String(ByteArray) decodes the body as
        // UTF-8.
        posted = url + " " + String(postData)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostingWebView::class])
class ContactWebTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun contactListOpensQqOrSavesTheQrImage() {
        // With checkActivities on, an intent that no activity handles fails as it would on a
        // device without that app; the install toast below is what the page shows then.
        shadowOf(app).checkActivities(true)
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        val intent = Intent(app, FragmentActivity::class.java).putExtra(FragmentActivity.FRAGMENT, ContactUsNewFragment::class.java)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup()
        val page = controller.get()
        val rv = page.findViewById<RecyclerView>(R.id.us_rv)
        // The page fills two rows: a group-number row first, then a customer-service row with a QR
        // image.
        waitFor { rv.childCount == 2 }
        assertEquals("加入群聊", page.findViewById<TextView>(R.id.bar_title).text)
        val qq = rv.getChildAt(0)
        assertEquals("qq群号：123456789", qq.findViewById<TextView>(R.id.contact_us_tv1).text)
        qq.findViewById<View>(R.id.btn_save1).performClick()
        assertEquals("请先安装QQAPP", myToast())

        val wx = rv.getChildAt(1)
        assertEquals("添加客服：zhiwen_kefu", wx.findViewById<TextView>(R.id.contact_us_tv1).text)
        // The QR image arrives asynchronously, so save is pressed only once the ImageView has a
        // drawable.
        waitFor { wx.findViewById<ImageView>(R.id.qr1).drawable != null }
        wx.findViewById<View>(R.id.btn_save1).performClick()
        waitFor { myToast() == "图片保存成功" }
        // Exactly one row went into the gallery provider, and its stored values are not empty.
        assertTrue(gallery.rows.single().second.size() > 0)

        val again = controller.recreate().get() // e.g. a rotation: the restored page is the only one
        // Recreation must not stack a second fragment; the manager holds only the one the activity
        // exposes as fragment.
        assertEquals(listOf(again.fragment), again.supportFragmentManager.fragments)
        waitFor { again.findViewById<RecyclerView>(R.id.us_rv).childCount == 2 }
    }

    @Test
    fun webPageLoadsRoutesLinksAndPostsData() {
        // The help page sits beside the API on the test server, under page/ instead of v1/.
        val url = TestApp.server.baseUrl().replace("v1/", "page/help")
        fun open(title: String, data: String?): WebActivity {
            AppOpenHelper.openKKQWeb(app, url, title, data)
            return Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        }
        val web = open("帮助", null)
        val wv = web.findViewById<WebView>(R.id.wv)
        assertEquals("帮助", web.findViewById<TextView>(R.id.bar_title).text)
        assertEquals(url, shadowOf(wv).lastLoadedUrl)
        // The page needs both JavaScript and DOM storage turned on.
        assertTrue(wv.settings.javaScriptEnabled && wv.settings.domStorageEnabled)

        val client = shadowOf(wv).webViewClient
        // The client routes by scheme. The app's kkq scheme starts a screen with the query's id as
        // an extra, https loads in place, and tel: starts an outside activity with the URL as
        // data.
        client.shouldOverrideUrlLoading(wv, "kkq://app/home?id=7")
        val home = shadowOf(web).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals("7", home.getStringExtra("id"))
        AppOpenHelper.openKKQ(app, "kkq://app/home?id=8") // from the app's own context: a new task
        assertTrue(shadowOf(app).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        client.shouldOverrideUrlLoading(wv, "https://m.example/next")
        assertEquals("https://m.example/next", shadowOf(wv).lastLoadedUrl)
        client.shouldOverrideUrlLoading(wv, "tel:10086")
        assertEquals("tel:10086", shadowOf(web).nextStartedActivity.dataString)
        web.findViewById<View>(R.id.bar_back).performClick()
        assertTrue(web.isFinishing)

        // Passing form data makes WebActivity post it to the URL instead of loading it; the title
        // is still shown.
        val post = open("提交", "a=1&b=2")
        assertEquals("$url a=1&b=2", Shadow.extract<PostingWebView>(post.findViewById(R.id.wv)).posted)
        assertEquals("提交", post.findViewById<TextView>(R.id.bar_title).text)
    }
}
