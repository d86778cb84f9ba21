/*
 * Builds the "mine" page view from an inflated binding and keeps it in step with the cached user.
 * init stores the host activity, inflates the layout and runs onCreate, which wires the click
 * handlers and calls setLogin to fill the header from UserHelper. getUserInfo and checkVersion
 * each show a loading dialog and send a signed request. On the response, getUserInfo refreshes the
 * cached user and redraws through setLogin, while checkVersion compares the server version code
 * with the installed one. Call init before anything else, because dialogs, toasts and navigation
 * all go through the stored activity.
 */
package com.quasalin.zhiwen.model

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.activity.BaseActivity
import com.quasalin.zhiwen.activity.FragmentActivity
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.activity.VipActivity
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ApiUtil
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.bean.UpdateBean
import com.quasalin.zhiwen.databinding.ModelMeBinding
import com.quasalin.zhiwen.dialog.UpdateAppDialog
import com.quasalin.zhiwen.fragment.ContactUsNewFragment
import com.quasalin.zhiwen.fragment.UnRegistFragment
import com.quasalin.zhiwen.util.AppConst
import com.quasalin.zhiwen.util.AppOpenHelper
import com.quasalin.zhiwen.util.AppUtils
import com.quasalin.zhiwen.util.ImgLoader
import com.quasalin.zhiwen.util.JsonHelper
import com.quasalin.zhiwen.util.MarketUtils
import com.quasalin.zhiwen.util.TokenHelper
import com.quasalin.zhiwen.util.UserHelper
import com.quasalin.zhiwen.view.LoadingDialog
import com.quasalin.zhiwen.view.MyToast

class MineModel:UIModel() {
    private var mActivity: MainActivity? = null
    var binding: ModelMeBinding? = null
    var fl: ViewGroup? = null
    /**
     * Must run before the other methods. home is dereferenced with !!, so a null activity throws
     * here, while an exception from onCreate is only logged and the model is still returned.
     */
    fun init(home: MainActivity?,mfl:ViewGroup?): MineModel {
        this.mActivity = home
        binding = ModelMeBinding.inflate(home!!.layoutInflater)
        this.view = binding?.root
        try {
            onCreate()
        } catch (e: Exception) {
            Log.e("AppDebug", "MineModel e=$e")
        }
        return this
    }

    /**
     * fromPay marks a refresh after a purchase. If the returned user's user_level is still below
     * 2, for example 1, a failure toast appears before the header is redrawn.
     */
    fun getUserInfo(fromPay:Boolean) {
        LoadingDialog.show(mActivity)
        val params = ParamBuilder().signParam()
        Api().request(
            ApiPath.getInfo,
            params
        ) {
            Log.d(AppConst.TAG, "用户信息：$it")
            // The cache is overwritten first so that the getUserObj call below and setLogin both
            // read the fresh user.
            UserHelper.getInstance().saveUser(JsonHelper(it).json)
            val user = UserHelper.getInstance().getUserObj()
            if (fromPay && user.user_level<2){
                MyToast.show(mActivity,"开通会员失败")
            }
            setLogin()
            LoadingDialog.dismiss()
        }
    }


    /**
     * Redraws the header from the cached user. A null user is treated as logged out, and the else
     * branch then shows the register/login prompt, the gray badge and the purchase row, and hides
     * the unregister entry.
     */
    fun setLogin() {
        val mUser = UserHelper.getInstance().getUserObj()
        mUser?.let {
            val profile = it.profile
            ImgLoader.loadImgCircle(profile, mActivity, binding?.userIcon)
            binding?.userPhone?.text = it.tel
            if (it.isVip) {
                binding?.userVip?.setImageResource(R.mipmap.vip_gold)
            }else {
                binding?.userVip?.setImageResource(R.mipmap.vip_gray)
            }
            if (it.isVip) {
                binding?.kaitongP?.visibility = View.GONE
            } else {
                binding?.kaitongP?.visibility = View.VISIBLE
            }
            binding?.logoutBtn?.text = "退出登录"
            binding?.loginP?.let { loginP ->
                // login state is taken when the listener is set
                val isLogin = TokenHelper.getInstance().isLogin()
                // Clicking while logged in clears the token and the cached user, then calls
                // setLogin again. That takes the null branch and rewires this row to start login
                // instead.
                loginP.setOnClickListener {
                    if (isLogin) {
                        TokenHelper.getInstance().clearToken()
                        UserHelper.getInstance().clearUserModel()
                        setLogin()
                    }
                }
            }
            binding?.mineUnregist?.visibility = View.VISIBLE
        } ?: let {
            binding?.userPhone?.text = "注册/登录"
            binding?.logoutBtn?.text = "点击登录获取更多功能体验"
            binding?.userVip?.setImageResource(R.mipmap.vip_gray)
            binding?.kaitongP?.visibility = View.VISIBLE
            // Here the token is checked at click time, and the checkLogin callback redraws the
            // header once login finishes.
            binding?.loginP?.setOnClickListener {
                if (!TokenHelper.getInstance().isLogin()) {
                    mActivity?.checkLogin(){ setLogin()}
                }
            }
            binding?.mineUnregist?.visibility = View.GONE

        }

    }

    /**
     * setLogin runs first so that the header reflects the cache before any listener can fire.
     */
    fun onCreate() {
        setLogin()
        binding?.kaitongBtn?.setOnClickListener {
            mActivity?.let { activity ->
                activity.checkLogin(){
                    setLogin()
                    activity.startActivity(Intent(activity,VipActivity::class.java))
                }
            }
        }
        binding?.joinGroup?.setOnClickListener {
            FragmentActivity.startFragment(mActivity as BaseActivity, ContactUsNewFragment::class.java)
        }

        binding?.mineVersion?.text = AppUtils.getAppVersionName(mActivity)

        binding?.updateApp?.setOnClickListener {
            checkVersion(true)
        }
        binding?.llIcp?.setOnClickListener {
            AppOpenHelper.openKKQWeb(mActivity,
                "https://beian.miit.gov.cn/",
                "ICP/IP地址/域名信息备案管理系统",null
                )
        }

        binding?.otherApp?.setOnClickListener {
            MarketUtils.openDetail(mActivity,"com.quasalin")
        }

        binding?.mineYinsi?.setOnClickListener {
            AppOpenHelper.openKKQWeb(mActivity,"http://docs.example/mb/index/zhiwen-user-privacy-protocol","隐私政策",null)
        }

        binding?.mineXieyi?.setOnClickListener {
            AppOpenHelper.openKKQWeb(mActivity,"http://docs.example/mb/index/zhiwen-user-protocol","用户协议",null)
        }

        // This entry is visible only in the logged-in branch of setLogin, and it still passes
        // through checkLogin before opening the fragment.
        binding?.mineUnregist?.setOnClickListener {
            mActivity?.checkLogin(){
                setLogin()
                FragmentActivity.startFragment(mActivity as BaseActivity, UnRegistFragment::class.java)
            }
        }
    }

    /**
     * isFromUser is false for automatic checks, which stay silent when the app is up to date.
     */
    fun checkVersion(isFromUser: Boolean) {
        LoadingDialog.show(mActivity)
        val params = ParamBuilder().signParam()
        Api().request(
            ApiPath.checkVersion,
            params,
            {
                LoadingDialog.dismiss()
                //处理升级
                val bean = Gson().fromJson(it, UpdateBean::class.java)
                // Only a strictly greater server version_code opens UpdateAppDialog. An equal
                // code, such as 12 against 12, falls to the else branch.
                if (bean.version_code > AppUtils.getAppVersionCode(mActivity)) {
                    mActivity?.let {
                        UpdateAppDialog().show(it, bean) {
                        }
                    }
                } else {
                    if (isFromUser) {
                        ApiUtil.getInstance().toast("已经是最新版本")
                    }
                }
            },
            {
                // The failure callback only dismisses the dialog, so nothing is shown even when
                // the user started the check.
                LoadingDialog.dismiss()
            }
        )
    }
}
