/*
 * Wires up the sign-in screen. Back closes it, and the agreement text opens a web page. The code
 * and login buttons use SingleClickListener, so a quick double tap sends only one request.
 * sendCode checks the phone number on the device before it calls the API. login requires the
 * agreement box, then posts the phone and code as a signed body. Both requests show LoadingDialog
 * and dismiss it in each callback.
 */
package com.quasalin.zhiwen.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.databinding.ActivityOneKeyLoginBinding
import com.quasalin.zhiwen.util.AppConst
import com.quasalin.zhiwen.util.AppOpenHelper
import com.quasalin.zhiwen.util.JsonHelper
import com.quasalin.zhiwen.util.SingleClickListener
import com.quasalin.zhiwen.util.TokenHelper
import com.quasalin.zhiwen.util.UserHelper
import com.quasalin.zhiwen.view.LoadingDialog
import com.quasalin.zhiwen.view.MyToast

/**
 * Sign-in with phone and SMS code. A successful sign-in saves token and user, then closes with
 * RESULT_OK, which BaseActivity.checkLogin waits for.
 */
class LoginActivity : BaseActivity() {
    lateinit var binding: ActivityOneKeyLoginBinding

    override fun createView(savedInstanceState: Bundle?) {
        super.createView(savedInstanceState)
        binding = ActivityOneKeyLoginBinding.inflate(layoutInflater)
        this.setContentView(binding.root)

        binding.flBack.setOnClickListener { finish() }
        binding.tvXieYi.setOnClickListener {
            AppOpenHelper.openKKQWeb(this, "http://docs.example/mb/index/zhiwen-user-protocol", "用户协议", null)
        }
        binding.btCode.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                sendCode()
            }
        })
        binding.btLogin.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                login()
            }
        })
    }

    fun sendCode() {
        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            MyToast.show(this, "请输入手机号")
            return
        }
        // 11 digits starting with 1
        if (!phone.matches(Regex("1\\d{10}"))) {
            MyToast.show(this, "请输入正确的手机号")
            return
        }
        // Shown only after both phone checks pass, and dismissed in both the success and the error
        // callback.
        LoadingDialog.show(this)
        Api().request(ApiPath.sendCode, ParamBuilder().put("phone", phone).signParam(), {
            LoadingDialog.dismiss()
            MyToast.show(this, "验证码已发送")
        }, {
            LoadingDialog.dismiss()
            MyToast.show(this, it)
        })
    }

    fun login() {
        if (!binding.cb.isChecked) {
            MyToast.show(this, "请先阅读并同意用户协议")
            return
        }
        val phone = binding.etPhone.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        LoadingDialog.show(this)
        // Phone and code are sent as typed, after trimming, so checking them is left to the
        // server.
        Api().request(ApiPath.login, ParamBuilder().put("phone", phone).put("code", code).signParam(), {
            LoadingDialog.dismiss()
            try {
                // result is {"token": "...", "user": {...}}
                val json = JsonHelper(it).json
                TokenHelper.getInstance().saveToken(json.optString("token"))
                UserHelper.getInstance().saveUser(json.optJSONObject("user"))
                // RESULT_OK is set before finish so that the caller's onActivityResult receives
                // it. If saving throws, both are skipped and the screen stays open with the dialog
                // already gone.
                setResult(RESULT_OK)
                finish()
            } catch (e: Exception) {
                Log.d(AppConst.TAG, "" + e)
            }
        }, {
            // A wrong code shows the server's msg.
            LoadingDialog.dismiss()
            MyToast.show(this, it)
        })
    }
}
