/*
 * Shows a two-button dialog from DialogMarkdownBinding. It sets the title and turns off window
 * animations. Cancel only dismisses, while continue runs the optional runnable and then dismisses.
 * The binding is inflated first and passed to the CustomDialog subclass, whose onInit reads it
 * back through this.binding.
 */
package com.quasalin.zhiwen.view

import android.util.Log
import android.view.LayoutInflater
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.activity.BaseActivity
import com.quasalin.zhiwen.databinding.DialogMarkdownBinding
import com.quasalin.zhiwen.dialog.CustomDialog
import com.quasalin.zhiwen.util.AppConst

class MarkdownDialog {

    fun show(
        activity: BaseActivity,
        runnable: Runnable?,
        title: String = ""
    ): Boolean {
        try {
            val binding = DialogMarkdownBinding.inflate(
                LayoutInflater.from(activity)
            )
            val dialog = object : CustomDialog(activity, binding) {
                override fun onInit() {
                    super.onInit()
                    try {
                        // The cast back to the concrete binding type reaches tvTitle, tvCancel and
                        // tvContinue; any exception in this setup is caught inside onInit.
                        val binding = this.binding as DialogMarkdownBinding
                        binding.tvTitle.setText(title)
                        window?.setWindowAnimations(R.style.noAnima)
                        binding.tvCancel.singleClick {
                            dismiss()
                        }
                        binding.tvContinue.singleClick {
                            // The runnable runs before dismiss; with a null runnable, continue
                            // behaves like cancel.
                            runnable?.run()
                            dismiss()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            dialog.show()

        } catch (e: Exception) {
            Log.d(AppConst.TAG, "show: $e")
        }

        return true
    }
}
