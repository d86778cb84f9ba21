/*
 * Robolectric tests of signing in, signing out and unregistering from the mine tab of
 * MainActivity. The helpers at the top read the latest custom toast's text, open MainActivity on
 * the mine tab and read a TextView's text by id. The tests read the issued verification code and
 * whether a user still exists from TestApp.server. signIn is called before minePage, so the header
 * is built in the signed-in state.
 */
package com.quasalin.zhiwen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.quasalin.zhiwen.activity.FragmentActivity
import com.quasalin.zhiwen.activity.LoginActivity
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.util.TokenHelper
import com.quasalin.zhiwen.util.UserHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** MyToast shows its own view: the text is in its R.id.message. */
fun myToast(): String =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString() ?: ""

/** MainActivity on its mine tab. */
fun minePage(): MainActivity {
    // setup() drives the activity through create, start and resume, so the views exist before the
    // tab is clicked.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<View>(R.id.ll_me).performClick()
    return main
}

/**
 * A missing TextView for the id throws here, because the lookup result is dereferenced.
 */
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Test
    fun signInFromMinePageWithTheIssuedCode() {
        val main = minePage()
        assertEquals("注册/登录", main.text(R.id.user_phone))
        main.findViewById<View>(R.id.login_p).performClick()
        // The same started intent builds LoginActivity and, at the end, carries its result back to
        // main.
        val intent = shadowOf(main).nextStartedActivity
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val phone = "13900000401"
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        // With the agreement box unchecked, login is refused with a toast and the screen stays
        // open.
        login.findViewById<View>(R.id.bt_login).performClick()
        assertEquals("请先阅读并同意用户协议", myToast())
        assertFalse(login.isFinishing)

        login.findViewById<View>(R.id.bt_code).performClick()
        // The code is read back from the server rather than typed in, so the test passes whatever
        // code the server issues.
        waitFor { TestApp.server.lastCode(phone) != null }
        login.findViewById<EditText>(R.id.et_code).setText(TestApp.server.lastCode(phone))
        login.findViewById<CheckBox>(R.id.cb).isChecked = true
        Thread.sleep(500) // SingleClickListener drops a second tap within 500 ms
        login.findViewById<View>(R.id.bt_login).performClick()
        waitFor { login.isFinishing }
        // LoginActivity reports success to its caller with RESULT_OK as it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)

        // Robolectric does not route the result back by itself, so it is handed to main here. main
        // then shows the phone in the header and a sign-out label, and makes the unregister row
        // visible.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        assertEquals(phone, main.text(R.id.user_phone))
        assertEquals("退出登录", main.text(R.id.logout_btn))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mine_unregist).visibility)
    }

    @Test
    fun malformedPhoneSendsNoCodeAndWrongCodeShowsServerMsg() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Ten digits, one short, so the request is refused with a toast and the server records no
        // code for that number.
        login.findViewById<EditText>(R.id.et_phone).setText("1390000040")
        login.findViewById<View>(R.id.bt_code).performClick()
        assertEquals("请输入正确的手机号", myToast())
        assertNull(TestApp.server.lastCode("1390000040"))

        login.findViewById<CheckBox>(R.id.cb).isChecked = true
        // With the box checked, the bad code reaches the server; its message becomes the toast and
        // no token is stored.
        login.findViewById<EditText>(R.id.et_code).setText("x")
        login.findViewById<View>(R.id.bt_login).performClick()
        waitFor { myToast() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertFalse(TokenHelper.getInstance().isLogin())
    }

    @Test
    fun headerTapSignsOut() {
        signIn("13900000402")
        val main = minePage()
        assertEquals("13900000402", main.text(R.id.user_phone))
        // When signed in, the same header tap signs out instead of opening login. It clears the
        // token and the user object and hides the unregister row.
        main.findViewById<View>(R.id.login_p).performClick()
        assertFalse(TokenHelper.getInstance().isLogin())
        assertNull(UserHelper.getInstance().userObj)
        assertEquals("注册/登录", main.text(R.id.user_phone))
        assertEquals(View.GONE, main.findViewById<View>(R.id.mine_unregist).visibility)
    }

    @Test
    fun unregisterClearsTheUserAndTheServerForgetsIt() {
        val phone = "13900000403"
        signIn(phone)
        val main = minePage()
        main.findViewById<View>(R.id.mine_unregist).performClick()
        // The unregister row opens a FragmentActivity page, built here from the started intent.
        val next = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(FragmentActivity::class.java, next).setup().get()
        screen.findViewById<View>(R.id.unregist_know).performClick()
        waitFor { myToast() == "注销成功" }
        // Runs main-looper work queued for up to a second; the header and screen.isFinishing
        // checks below depend on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse(TestApp.server.hasUser(phone))
        assertFalse(TokenHelper.getInstance().isLogin())
        assertNull(UserHelper.getInstance().userObj)
        assertEquals("注册/登录", main.text(R.id.user_phone))
        assertTrue(screen.isFinishing)
    }
}
