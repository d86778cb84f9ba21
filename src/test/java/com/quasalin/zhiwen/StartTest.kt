/*
 * Checks the first launch: the splash shows a privacy dialog, and agreeing finishes the splash and
 * starts MainActivity with its four labelled tabs. A second launch goes straight to MainActivity
 * without a new dialog.
 */
package com.quasalin.zhiwen

import android.widget.LinearLayout
import android.widget.TextView
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstLaunchAsksPrivacyThenMainScreenAndSecondLaunchGoesStraightOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.d_to_set).performClick()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = listOf(R.id.ll_biji, R.id.ll_atip, R.id.ll_tool, R.id.ll_me)
            .map { (main.findViewById<LinearLayout>(it).getChildAt(1) as TextView).text.toString() }
        assertEquals(listOf("笔记", "线报", "工具", "我的"), tabs)

        // Counts the dialogs shown so far; the agreement given above must keep the second splash
        // from adding one.
        val shown = ShadowDialog.getShownDialogs().size
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
