/*
 * Shows a list of contact entries loaded from the server. When the view is created, it reads a
 * type value from the intent, wires up the back button and title, and attaches an empty adapter to
 * the list. It then sends a signed request on the IO dispatcher and, back on the main thread,
 * fills the adapter from the response's result.data array. The coroutine runs in the fragment's
 * lifecycleScope, so it is cancelled when the fragment is destroyed.
 */
package com.quasalin.zhiwen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.adapter.ContactAdapter
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.bean.ContactBean
import com.quasalin.zhiwen.databinding.FragmentContactUsNewBinding
import com.quasalin.zhiwen.util.JsonHelper
import com.quasalin.zhiwen.util.clickWithTrigger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject

class ContactUsNewFragment : BindingFragment<FragmentContactUsNewBinding>() {
    private var mAdapter: ContactAdapter? = null
    var type = ""
    override fun getBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentContactUsNewBinding {
        // This uses the fragment's own layoutInflater rather than the inflater parameter. It
        // passes false for attaching, because the fragment manager adds the returned root to the
        // container itself.
        return FragmentContactUsNewBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing extra, or a missing intent, is sent as an empty type parameter.
        type = intent?.getStringExtra("type") ?: ""
        binding.root.findViewById<View>(R.id.bar_back).clickWithTrigger { onBackPressed() }
        binding.root.findViewById<TextView>(R.id.bar_title).text = "加入群聊"
        // If the fragment has no context yet, mAdapter stays null and the later setData call does
        // nothing.
        mAdapter = context?.let { ContactAdapter(it, ArrayList()) }
        binding?.usRv?.adapter = mAdapter
        lifecycleScope.async(Dispatchers.Main) {
            try {
                val res = async(Dispatchers.IO) {
                    JsonHelper.getJsonObject(
                        Api().post(
                            ApiPath.getContact, ParamBuilder()
                                .put("type", type)
                                .signParam()
                        )
                    )
                }.await()
               val obj  = res ?: JSONObject()
                // The list is updated only when code is 200. Any other code, or a missing code
                // (which optInt reads as 0), leaves it unchanged.
                if (obj.optInt("code") == 200) {
                    val result = obj.optJSONObject("result")
                   // A missing result becomes an empty object, so getString throws for the absent
                   // data key and the catch below absorbs it. For
                   // {"code":200,"result":{"data":[{…}]}}, the array's JSON text is handed to
                   // Gson.
                   val data = (result ?: JSONObject()).getString("data")
                    val list: ArrayList<ContactBean> = Gson().fromJson(
                        data,
                        object : TypeToken<ArrayList<ContactBean>>() {}.type
                    )
                    mAdapter?.setData(list)
                }
            } catch (e: Exception) {
                // Request or parse failure leaves the list unchanged
            }


        }


    }
}
