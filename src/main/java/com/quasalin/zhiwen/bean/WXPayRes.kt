/*
 * Process-wide state: an app ID string, and an observable Boolean result that starts false.
 */
package com.quasalin.zhiwen.bean

import androidx.lifecycle.MutableLiveData

class WXPayRes {
    companion object {
        var appID = ""
        val result = MutableLiveData<Boolean>(false)
    }
}
