/*
 * Shows a DoubleElevenDialog on the main activity, guarded by the shared isShowing flag: while it
 * is true, further create calls return early.
 */
package com.quasalin.zhiwen.util

import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.dialog.DoubleElevenDialog

object HomePopManager {
    var isShowing = false

    fun create(activity: MainActivity?) {
        try {
            if (activity == null) {
                return
            }
            if (isShowing == true) {
                return
            }
            // isShowing takes the Boolean that show returns, so a false result lets the next
            // create call try again.
            isShowing = DoubleElevenDialog().show(activity) {

            }
        } catch (e: Exception) {
        }
    }
    fun resume(activity: MainActivity?) {

    }
}
