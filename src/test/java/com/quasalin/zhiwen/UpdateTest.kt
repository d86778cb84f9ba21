/*
 * Tests the update check started from the mine tab against TestApp.server. A newer version shows
 * the update dialog, which first sends the user to the all-files access setting, then downloads
 * with progress and starts the installer. storage() sets the shared storage and access mode before
 * each update click, since the dialog's path depends on both. Other cases cover an up-to-date
 * version, a forced update that jumps to the market, and a failed download.
 */
package com.quasalin.zhiwen

import android.app.AppOpsManager
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.bean.UpdateBean
import com.quasalin.zhiwen.dialog.UpdateAppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The device's shared storage (Robolectric starts without one) and whether the app has all-files access. */
    private fun storage(granted: Boolean) {
        // Robolectric has no external storage until a directory is added.
        ShadowEnvironment.addExternalDir("sdcard")
        // Sets the app-op for this app's uid and package to allowed or errored.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /**
     * setIndex(3) switches to the fourth tab, where the update_app entry lives.
     */
    private fun mine() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { it.setIndex(3) }

    /**
     * The last shown dialog that has a version_name view, or null when no update dialog has
     * opened.
     */
    private fun updateDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.version_name) != null }

    private fun visible(d: Dialog, id: Int) = d.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun newerVersionAsksForFileAccessThenDownloadsWithProgressAndHandsTheApkToTheInstaller() {
        mine().findViewById<View>(R.id.update_app).performClick()
        waitFor { updateDialog() != null }
        val d = updateDialog()!!
        assertEquals("1.3.6", d.findViewById<TextView>(R.id.version_name).text)
        assertEquals("1. 预览支持更多分图方式\n2. 修复已知问题", d.findViewById<TextView>(R.id.update_des).text.toString())

        storage(false)
        d.findViewById<View>(R.id.dialog_update_btn).performClick()
        // Without access, the button only opens the settings screen, started through the
        // application.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", shadowOf(app).nextStartedActivity.action)

        storage(true)
        d.findViewById<View>(R.id.dialog_update_btn).performClick()
        // The dialog closes when the download ends. By then the bar shows 100 and the file holds
        // the 4096 bytes the server sent.
        waitFor { !d.isShowing }
        assertEquals(100, d.findViewById<ProgressBar>(R.id.update_dialog_progress).progress)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is handed over as a content URI through the app's file provider.
        assertEquals("content://com.quasalin.zhiwen.fileProvider/files/assistant.apk", install.dataString)
        assertEquals(4096L, File(app.filesDir, "assistant.apk").length())
    }

    @Test
    fun upToDateAppSaysSoWhenAsked() {
        // Version code 35 makes the installed app current. The finally block puts back 36 even if
        // an assertion fails, so later tests see that value.
        TestApp.server.setVersionCode(35)
        try {
            mine().findViewById<View>(R.id.update_app).performClick()
            waitFor { ShadowToast.getLatestToast() != null }
            assertEquals("已经是最新版本", myToast())
            assertEquals(null, updateDialog())
        } finally {
            TestApp.server.setVersionCode(36)
        }
    }

    @Test
    fun forcedUpdateHidesCloseMarketJumpOpensTheMarketAndAFailedDownloadGivesTheButtonsBack() {
        val main = mine()
        // Shown directly with a forced, market-jumping bean, without any request.
        UpdateAppDialog().show(main, UpdateBean().apply { is_force = 1; is_jump_platform = 1 }, null)
        val forced = updateDialog()!!
        // A forced update hides both ways to dismiss the dialog.
        assertFalse(visible(forced, R.id.close) || visible(forced, R.id.dialog_update_next))
        forced.findViewById<View>(R.id.dialog_update_btn).performClick()
        assertEquals("market://details?id=com.quasalin.zhiwen", shadowOf(app).nextStartedActivity.dataString)
        assertFalse(forced.isShowing)

        storage(true)
        // A URL the download fails on, as the 下载失败 toast waited for below shows.
        val bean = UpdateBean().apply { version_url = TestApp.server.baseUrl().replace("v1/", "files/none.apk") }
        UpdateAppDialog().show(main, bean, null)
        val d = updateDialog()!!
        d.findViewById<View>(R.id.dialog_update_btn).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "下载失败" }
        // After the failure, both buttons are back and the progress bar is hidden.
        assertEquals(listOf(true, true, false), listOf(R.id.dialog_update_btn, R.id.dialog_update_next, R.id.update_dialog_progress).map { visible(d, it) })
    }
}
