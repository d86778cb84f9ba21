package com.quasalin.zhiwen.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quasalin.zhiwen.model.UIModel
import com.quasalin.zhiwen.util.TokenHelper

open class BaseActivity : AppCompatActivity() {
    /**
     * Result callbacks by request code; each one is answered once in onActivityResult.
     */
    val resultActions = HashMap<Int, UIModel.ResultAction>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createView(savedInstanceState)
    }

    protected open fun createView(savedInstanceState: Bundle?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Taken out before it runs, so an action may register a new one under the same code.
        resultActions.remove(requestCode)?.action(resultCode, data)
    }

    /**
     * Runs block now when signed in; otherwise opens the sign-in screen and runs block once a
     * sign-in there succeeds.
     */
    fun checkLogin(block: () -> Unit) {
        if (TokenHelper.getInstance().isLogin()) {
            block()
            return
        }
        resultActions[REQUEST_LOGIN] = UIModel.ResultAction { resultCode, _ ->
            if (resultCode == RESULT_OK && TokenHelper.getInstance().isLogin()) {
                block()
            }
        }
        startActivityForResult(Intent(this, LoginActivity::class.java), REQUEST_LOGIN)
    }

    /**
     * Dark status bar icons, for light backgrounds.
     */
    fun setStatusDark() {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Light status bar icons, for dark backgrounds.
     */
    fun setStatusLight() {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    companion object {
        const val REQUEST_LOGIN = 1100
    }
}
