/*
 * Runs the account unregister flow. Both back controls close the screen, and the confirm button
 * calls unRegist. That method shows a loading dialog and sends a signed request. On the first
 * callback, it closes the dialog and shows a toast whose completion clears the stored token and
 * user model, posts an "unregist" event on the default EventBus, and leaves the screen.
 */
package com.quasalin.zhiwen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.bean.EventMsg
import com.quasalin.zhiwen.databinding.FragmentUnregistBinding
import com.quasalin.zhiwen.util.TokenHelper
import com.quasalin.zhiwen.util.UserHelper
import com.quasalin.zhiwen.view.LoadingDialog
import com.quasalin.zhiwen.view.MyToast
import org.greenrobot.eventbus.EventBus

class UnRegistFragment : BindingFragment<FragmentUnregistBinding>() {
    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentUnregistBinding {
        return FragmentUnregistBinding.inflate(layoutInflater,viewGroup,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.findViewById<View>(R.id.bar_back).setOnClickListener { onBackPressed() }
        binding.root.findViewById<TextView>(R.id.bar_title).setText("账号注销")
        binding.unregistBack.setOnClickListener { onBackPressed() }
        binding.unregistKnow.setOnClickListener { unRegist() }
    }

     fun unRegist() {
        LoadingDialog.show(activity)
        // The response text s is never inspected, so any call to this callback counts as success.
        // The second callback only dismisses the dialog.
        Api().request(ApiPath.unregist, ParamBuilder().signParam(), { s ->
            try {
                LoadingDialog.dismiss()
                MyToast.show(
                    activity,
                    "注销成功"
                ) {
                    // The token and user model are cleared before the event is posted, so
                    // listeners handling "unregist" already see the logged-out state. Leaving the
                    // screen comes last.
                    TokenHelper.getInstance().clearToken()
                    UserHelper.getInstance().clearUserModel()
                    EventBus.getDefault().post(EventMsg("unregist"))
                    onBackPressed()
                }
            } catch (e: Exception) {
                // Ignore failures once the fragment is gone
            }
        }) { LoadingDialog.dismiss() }
    }




}
