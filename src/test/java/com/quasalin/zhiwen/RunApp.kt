/*
 * Drives the app end to end without asserting anything and saves a PNG of each screen: the privacy
 * dialog, the four tabs, the editor and its preview, a deals search and the member page. Sign-in
 * goes through the real screen, using the code TestApp.server issued. Each next screen is built by
 * open() from the intent the previous one recorded, so the steps must run in this order. The
 * editor intent exists only after the sign-in result reaches MainActivity. settle() gives network
 * answers and animations a fixed time before each shot.
 */
package com.quasalin.zhiwen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import com.quasalin.zhiwen.activity.LoginActivity
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Runs the app as the host does (README: "Run the app"): starts the launcher activity against the
 * stand-in, agrees to the privacy dialog, walks the real screens and writes what a device would
 * show to target/screens/. Not a test: it asserts nothing, and surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class RunApp {
    /**
     * Relative to the working directory and created when the class is instantiated.
     */
    private val dir = File("target/screens").apply { mkdirs() }

    private fun shot(name: String, view: View) {
        // Pumps the main looper once so that pending work lands before drawing.
        waitFor { true }
        // A view not yet laid out has a width or height of 0, which createBitmap rejects with an
        // exception.
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        val f = File(dir, "$name.png")
        // PNG is lossless, so the quality of 100 has no effect.
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${f.absolutePath}")
    }

    private fun shot(name: String, a: Activity) = shot(name, a.window.decorView)

    /**
     * Pops the next started intent, loads its class by name and sets up that activity with the
     * intent. If T doesn't match, the caller's assignment fails with a ClassCastException.
     */
    private fun <T : Activity> open(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Waits a fixed time while pumping the looper every 20 ms. The default is 1500 ms, and any
     * value past waitFor's 8000 ms timeout throws.
     */
    private fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        waitFor { System.currentTimeMillis() > end }
    }

    @Test
    fun run() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val privacy = ShadowDialog.getLatestDialog()
        shot("1-privacy", privacy.window!!.decorView)
        privacy.findViewById<View>(R.id.d_to_set).performClick()
        val main: MainActivity = open(splash)
        listOf(R.id.ll_biji, R.id.ll_atip, R.id.ll_tool, R.id.ll_me).forEachIndexed { i, tab ->
            main.findViewById<View>(tab).performClick()
            settle()
            shot("2-tab$i", main)
        }

        // 工具 → 文生图: behind sign-in, through the real sign-in screen with the stand-in's code
        main.findViewById<View>(R.id.ll_tool).performClick()
        main.findViewById<View>(R.id.ll_wenshengtu).performClick()
        // Peeked, not popped, so open() below still finds it; its request code is needed later to
        // hand the sign-in result back.
        val loginIntent = shadowOf(main).peekNextStartedActivityForResult()
        val login: LoginActivity = open(main)
        val phone = "13900000009"
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        login.findViewById<View>(R.id.bt_code).performClick()
        // The code exists only once the server has handled the send request.
        waitFor { TestApp.server.lastCode(phone) != null }
        login.findViewById<EditText>(R.id.et_code).setText(TestApp.server.lastCode(phone))
        login.findViewById<CheckBox>(R.id.cb).isChecked = true
        login.findViewById<View>(R.id.bt_login).performClick()
        waitFor { login.isFinishing }
        // Hands the sign-in screen's recorded result code and data back to MainActivity, which
        // then starts the editor.
        shadowOf(main).receiveResult(loginIntent.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        val editor: Activity = open(main)
        shot("3-editor", editor)
        editor.findViewById<View>(R.id.iv_pre).performClick()
        waitFor { shadowOf(editor).peekNextStartedActivity() != null }
        val preview: Activity = open(editor)
        settle()
        shot("4-preview", preview)

        // 线报: search for a word the stand-in's deals hold
        main.findViewById<View>(R.id.ll_atip).performClick()
        settle()
        val et = main.findViewById<EditText>(R.id.atip_top_et)
        et.setText("纸巾")
        // Sends the keyboard's search action, which makes the deals tab start its search screen.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search: Activity = open(main)
        settle()
        shot("5-search", search)

        // 我的 → 开通会员
        main.findViewById<View>(R.id.ll_me).performClick()
        main.findViewById<View>(R.id.kaitong_btn).performClick()
        val vip: Activity = open(main)
        settle()
        shot("6-vip", vip)
    }
}
