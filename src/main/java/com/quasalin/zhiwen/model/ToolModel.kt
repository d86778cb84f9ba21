/*
 * Builds the tool page view from an inflated binding and wires one entry to the Markdown input
 * screen. init stores the host activity, inflates the layout and calls initData. initData's click
 * handler runs checkLogin and opens MarkdownInputActivity from its callback.
 */
package com.quasalin.zhiwen.model

import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.activity.MarkdownInputActivity
import com.quasalin.zhiwen.databinding.ModelToolBinding

class ToolModel:UIModel() {
    private var mActivity: MainActivity? = null
    var binding: ModelToolBinding? = null
    var fl: ViewGroup? = null
    fun init(home: MainActivity?,mfl:ViewGroup?): ToolModel {
        this.mActivity = home
        binding = ModelToolBinding.inflate(home!!.layoutInflater)
        this.view = binding?.root
        try {
            // initData runs only when an activity is set. If it throws, the exception is logged
            // and the view is still returned.
            if (mActivity != null) initData()
        } catch (e: Exception) {
            Log.e("AppDebug", "ToolModel e=$e")
        }
        return this
    }

    fun initData() {
        binding?.llWenshengtu?.setOnClickListener {
            this.mActivity?.let {
                it.checkLogin {
                    it.startActivity(Intent(it,MarkdownInputActivity::class.java))
                }
            }
        }
    }
}
