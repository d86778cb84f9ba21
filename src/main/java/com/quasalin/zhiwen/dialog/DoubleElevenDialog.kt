/*
 * Shows a once-per-day promotional dialog that lists the home events from the server config.
 * Whenever the dialog is skipped, closed or fails, it hands control back through a caller-supplied
 * Runnable. show() first removes yesterday's per-day preference flags, then checks today's close
 * flag and the event lists before it inflates the dialog. Inside the dialog, createItems() adds
 * one DoubleItemView per visible event. Each item callback re-reads the flag and the config, then
 * rebuilds the rows.
 */
package com.quasalin.zhiwen.dialog

import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.activity.BaseActivity
import com.quasalin.zhiwen.bean.ServerConfigUtil
import com.quasalin.zhiwen.databinding.DialogDouhleTenthBinding
import com.quasalin.zhiwen.util.AppConst
import com.quasalin.zhiwen.util.SPUtils
import com.quasalin.zhiwen.util.format
import com.quasalin.zhiwen.view.DoubleItemView
import com.quasalin.zhiwen.view.singleClick
import java.util.Calendar
import java.util.Date

class DoubleElevenDialog {
    /**
     * Returns false after running runnable when there is nothing to show, and true otherwise,
     * including when the outer catch handled an exception.
     */
    fun show(activity: BaseActivity, runnable: Runnable?): Boolean {
        try {
            val today = Date()
            val calendar = Calendar.getInstance()
            calendar.time = today
            // Calendar.add rolls across month and year boundaries, so on the first of a month this
            // gives the last day of the previous month.
            calendar.add(Calendar.DATE, -1)
            val yesterday = calendar.time.format("yyyy-MM-dd") ?: "1970-01-01"

            // Clear the flags stored for yesterday
            val spUtils = SPUtils.getInstance(activity)
            // Each key is the date string followed by a suffix, so only yesterday's entries are
            // removed and flags from older days stay stored.
            spUtils.remove("${yesterday}tb")
            spUtils.remove("${yesterday}jd")
            spUtils.remove("${yesterday}pdd")
            spUtils.remove("${yesterday}dy")
            spUtils.remove("${yesterday}yl1")
            spUtils.remove("${yesterday}yl2")
            spUtils.remove("${yesterday}close")
            val config = ServerConfigUtil.getInstance().getConfig(activity)
            val todayStr = today.format("yyyy-MM-dd") ?: "1970-01-01"
            val todayCloseStr = "${todayStr}close"
            // The close button below writes 1 under this key, so once the dialog is closed it
            // stays hidden for the rest of the day.
            if (spUtils.getInt(todayCloseStr, 0) == 1) {
                runnable?.run()
                return false
            }
            if (config.home_event_list.isEmpty()) {
                runnable?.run()
                return false
            }
            // A non-empty raw list is not enough, because show_home_event_list may still return an
            // empty list, and that also counts as nothing to show.
            var events = config.show_home_event_list(activity)
            if (events.isEmpty()) {
                runnable?.run()
                return false
            }
            val dialogBinding = DialogDouhleTenthBinding.inflate(LayoutInflater.from(activity))
            // The anonymous subclass captures events, spUtils and todayCloseStr, so the item
            // callbacks see each reassignment of events.
            object : CustomDialog(activity, dialogBinding) {
                override fun onInit() {
                    super.onInit()
                    try {
                        val viewBinding = binding as DialogDouhleTenthBinding
                        window?.setWindowAnimations(R.style.noAnima)
                        if (config.other != null && config.other.home_event_dialog != null) {
                            Glide.with(activity).load(config.other.home_event_dialog)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(viewBinding.iv11Top)
                        } else {
                            viewBinding.iv11Top.setImageResource(R.mipmap.year_default)
                        }
                        // The flag is stored before dismiss(), so later show() calls on the same
                        // day return false.
                        viewBinding.bt11Close.singleClick {
                            spUtils.putInt(todayCloseStr, 1)
                            runnable?.run()
                            dismiss()
                        }
                        createItems(viewBinding)
                    } catch (e: Exception) {
                        // Errors during initialisation run the callback but do not call dismiss().
                        runnable?.run()
                    }
                }

                // The container is cleared first, so each rebuild replaces the rows instead of
                // adding to them. An empty list closes the dialog.
                fun createItems(viewBinding: DialogDouhleTenthBinding) {
                    viewBinding.llParent.removeAllViews()
                    if (events.isEmpty()) {
                        runnable?.run()
                        dismiss()
                        return
                    }
                    for (bean in events) {
                        val view = DoubleItemView(activity)
                        view.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        viewBinding.llParent.addView(view)
                        // The callback repeats the checks from show(), because the close flag and
                        // the config are read again each time an item reports back.
                        view.bindViewModel(bean) {
                            if (spUtils.getInt(todayCloseStr, 0) == 1) {
                                runnable?.run()
                                dismiss()
                                return@bindViewModel
                            }
                            if (config.home_event_list.isEmpty()) {
                                runnable?.run()
                                dismiss()
                                return@bindViewModel
                            }
                            // Reload the visible events and rebuild the list
                            events = config.show_home_event_list(activity)
                            // This call runs only from an item callback, never directly inside
                            // createItems, so rebuilds do not nest on the call stack.
                            createItems(viewBinding)
                        }
                    }
                }
            }.show()
        } catch (e: Exception) {
            runnable?.run()
            Log.d(AppConst.TAG, "show: $e")
        }
        return true
    }
}
