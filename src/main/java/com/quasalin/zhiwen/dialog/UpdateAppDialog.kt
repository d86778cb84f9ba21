/*
 * Shows an app-update dialog built from an UpdateBean, and can download and install the new APK.
 * `show` builds a CustomDialog and wires its buttons. The update button either opens an app-store
 * page or goes through `checkPermission`, then `downLoad`. `downLoad` reports progress to the
 * shared progressBar and hands the finished file to `installApk`. The view fields, `dir` and
 * `failCount` are shared state between the dialog callbacks and the download listener, and the
 * view fields are filled only once the dialog's `onInit` has run.
 */
package com.quasalin.zhiwen.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.quasalin.zhiwen.MyApplication
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.bean.UpdateBean
import com.quasalin.zhiwen.util.DownloadUtil
import com.quasalin.zhiwen.util.MarketUtils
import com.quasalin.zhiwen.util.SPUtils
import com.quasalin.zhiwen.view.MyToast
import com.quasalin.zhiwen.view.singleClick
import com.tbruyelle.rxpermissions3.RxPermissions

import java.io.File
import java.io.IOException

class UpdateAppDialog {
    var context: Context? = null
    var bean: UpdateBean? = null
    /**
     * Bound to the main looper so that permission results from RxPermissions are posted back to
     * the UI thread before views change or the callback runs.
     */
    var handler = Handler(Looper.getMainLooper())
    var progressBar: ProgressBar? = null
    /**
     * Starts as the app's private files directory. `onDownloadFailed` replaces it with an external
     * path after an IOException, so the next attempt downloads and installs from there.
     */
    var dir = MyApplication.app.filesDir.absolutePath
    var TAG = "JIGUODebug"

    var nextBtn: View? = null
    var updateBtn: View? = null
    /**
     * Kept so that `dismiss` and `isShowing` can reach the dialog after `show`; it stays null
     * until `show` is called.
     */
    var dialog:CustomDialog? = null

    /**
     * Stores the context and bean for later download callbacks. The `run` callback is invoked only
     * when the user closes or skips the dialog, not on update.
     */
    fun show(context: Context, bean: UpdateBean, run: Runnable?) {
        this.context = context
        this.bean = bean

        dialog = object :
            CustomDialog(context, R.layout.dialog_update_app) {

            override fun onInit() {
                super.onInit()

                // Runs the callback, remembers that the dialog was closed and dismisses it
                fun close() {
                    run?.run()
                    // Records the value 1 under "up_app_d_clo_v" each time the dialog is closed by
                    // the user.
                    SPUtils.getInstance(this.context).putInt("up_app_d_clo_v",1)
                    this.dismiss()
                }

                val closeBtn: View = findViewById(R.id.close)
                nextBtn = findViewById(R.id.dialog_update_next)
                updateBtn = findViewById(R.id.dialog_update_btn)
                progressBar = findViewById(R.id.update_dialog_progress)
                // When is_force is 1, both ways of closing the dialog are hidden, so only the
                // update button is left.
                if (bean.is_force == 1) {
                    closeBtn.visibility = View.GONE
                    nextBtn?.visibility = View.GONE
                }
                nextBtn?.singleClick {
                    close()
                }
                closeBtn.singleClick {
                    close()
                }

                updateBtn?.singleClick {
                    // When is_jump_platform is 1, the app's store page opens instead of a
                    // download, and the dialog closes.
                    if (bean.is_jump_platform == 1) {
                        MarketUtils.openDetail(context, "com.quasalin.zhiwen")
                        dismiss()
                        return@singleClick
                    }
                    // The download starts only if `checkPermission` invokes this block; otherwise
                    // the buttons stay visible and the user must tap update again.
                    checkPermission(context) {
                        showProgressBar(true)
                        Log.d(TAG, " progressBar = $progressBar")
                        downLoad()
                    }
                }
                findViewById<TextView>(R.id.version_name).setText(bean.version)
                findViewById<TextView>(R.id.update_des).setText(bean.version_desc)
            }
        }
        dialog?.show()
    }

    /**
     * `true` swaps both buttons for the progress bar and `false` restores them. It is called with
     * `false` after a failed download so the user can retry.
     */
    fun showProgressBar(visible: Boolean) {
        if (visible) {
            nextBtn?.visibility = View.GONE
            updateBtn?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
        } else {
            nextBtn?.visibility = View.VISIBLE
            updateBtn?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        }
    }

    /**
     * The context must be a FragmentActivity, or the cast throws. On Android 11 and later without
     * all-files access, this only opens the settings screen and never runs `runnable`. On older
     * versions it requests WRITE_EXTERNAL_STORAGE and runs `runnable` on the main thread if the
     * permission is granted.
     */
    fun checkPermission(context: Context, runnable: Runnable?) {
        val permissions = RxPermissions(context as FragmentActivity)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:" + context.packageName)
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Used when the package-specific settings screen cannot be started; this
                        // generic screen carries no package data.
                        val fallbackIntent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        context.startActivity(fallbackIntent)
                    }
                }
            } else {
                if (runnable != null) {
                    runnable.run()
                }
            }
        } else {
            permissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                .subscribe { granted: Boolean ->
                    handler.post {
                        if (granted) {
                            if (runnable != null) {
                                runnable.run()
                            }
                        } else {
                            // On denial, the toast's action opens this app's details page in
                            // system settings, where storage permission can be granted by hand.
                            MyToast.show(context, "下载APP需要文件存储权限") {
                                try {
                                    val intent =
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    val uri = Uri.fromParts("package", context.packageName, null)
                                    intent.data = uri
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
        }
    }

    fun downLoad() {
        val fileName = "assistant.apk"
        DownloadUtil.get()
            .download(bean?.version_url, dir, fileName, object : DownloadUtil.OnDownloadListener {
                // Installs from File(dir, fileName) rather than the `file` argument, so `dir` must
                // still name the directory the download was written to.
                override fun onDownloadSuccess(file: File) {
                    Log.e(TAG, "下载路径：" + file.path)
                    dismiss()
                    val apkFile = File(dir, fileName)
                    installApk(apkFile)
                    dismiss()
                }

                override fun onDownloading(progress: Int) {
                    Log.d(TAG, "下载进度：$progress")
                    // Called for every progress update, so the progress bar stays visible even if
                    // something restored the buttons.
                    showProgressBar(true)
                    progressBar?.progress = progress
                }

                override fun onDownloadFailed(e: Exception) {
                    context?.let { ctx ->
                        val message: String = if (e is IOException) {
                            // Only an IOException changes the target directory; any other
                            // exception keeps `dir` as it is.
                            dir = Environment.getExternalStorageDirectory().absolutePath + "/apk/"
                            "下载失败"
                        } else {
                            "下载失败!"
                        }
                        e.printStackTrace()
                        Log.d("assistant", "onDownloadFailed: e$e")
                        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()

                        //各种方式均失败，跳转其他应用商店
                        failCount++
                        if (failCount <= 3) {
                            showProgressBar(false)
                        } else {
                            MarketUtils.openDetail(context, "com.jiguo.assistant")
                        }
                    }
                }
            })
    }

    var failCount = 0

    /**
     * 安装APK文件的方法
     */
    private fun installApk(apkFile: File) {
        try {
            Log.e(TAG, "installApk()... ")
            val intent = Intent(Intent.ACTION_VIEW)
            val app = MyApplication.app
            // From Android 7 a content URI from FileProvider is used, with a read grant for the
            // installer. The authority is packageName + ".fileProvider" and must match a provider
            // registered for the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    val apkUri =
                        FileProvider.getUriForFile(
                            app,
                            app.packageName + ".fileProvider",
                            apkFile
                        )
                    intent.setDataAndType(
                        apkUri, "application/vnd.android.package-archive"
                    )
                } catch (e1: Exception) {
                    Log.e(TAG, "安装报错 e = $e1")
                }
            } else {
                // Before Android 7 a plain file URI is passed to the installer.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setDataAndType(
                    Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive"
                )
            }
            // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added
            // on both branches.
            app.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "安装报错 e2 = $e")
        }
    }

    fun dismiss(){
        dialog?.dismiss()
    }
    fun isShowing(): Boolean {
        // Returns false if `show` was never called.
        return dialog?.isShowing ?: false
    }
}
