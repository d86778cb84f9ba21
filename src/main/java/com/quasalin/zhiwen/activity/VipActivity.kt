/*
 * Runs the membership purchase screen. It fetches a list of price plans from the server, shows the
 * first three plans with their titles, prices and struck-through original prices, and lets the
 * user choose a plan and a payment channel. It then requests an order and hands the returned data
 * to the Alipay or WeChat SDK. Control runs from createView to initData and, once the plan list
 * parses, to initView, which wires every click listener. The pay button calls pay, which reads the
 * shared fields list, selPriceItem and selPayType. A successful payment on either channel posts a
 * "pay_suc" EventBus message and finishes the activity after a toast.
 */
package com.quasalin.zhiwen.activity

import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.bean.EventMsg
import com.quasalin.zhiwen.bean.PayItem
import com.quasalin.zhiwen.bean.PayResult
import com.quasalin.zhiwen.bean.UserBean
import com.quasalin.zhiwen.bean.WXPayRes
import com.quasalin.zhiwen.databinding.ActivityVipBinding
import com.quasalin.zhiwen.fragment.ContactUsNewFragment
import com.quasalin.zhiwen.util.AppConst
import com.quasalin.zhiwen.util.AppOpenHelper
import com.quasalin.zhiwen.util.AppUtils
import com.quasalin.zhiwen.util.ImgLoader
import com.quasalin.zhiwen.util.JsonHelper
import com.quasalin.zhiwen.util.SingleClickListener
import com.quasalin.zhiwen.util.UserHelper
import com.quasalin.zhiwen.view.LoadingDialog
import com.quasalin.zhiwen.view.MyToast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class VipActivity : BaseActivity() {
    var binding: ActivityVipBinding? = null
    /**
     * Comes from the "index" extra. The value -1 lets the user pick any of the three plans; any
     * other value locks the screen to that plan, and no plan click listeners are set.
     */
    var onlyIndex = 0
    override fun createView(savedInstanceState: Bundle?) {
        super.createView(savedInstanceState)
        binding = ActivityVipBinding.inflate(
            layoutInflater
        )
        this.setContentView(binding?.root)
        onlyIndex = intent.getIntExtra("index", -1)
        // initView runs only after the plan request succeeds and parses. Until then, none of the
        // listeners exist, including the back button.
        initData()

        binding?.tvHuiyuanAuto?.setOnClickListener {
            AppOpenHelper.openKKQWeb(this,"http://web.example/mb/index/zhiwen-vip-membership-service-agreement","会员协议",null)
        }
        binding?.tvHuiyuanPro?.setOnClickListener {
            AppOpenHelper.openKKQWeb(this,"http://web.example/mb/index/zhiwen-auto-renew-agreement","自动付费服务协议",null)
        }
    }

    // 0 = Alipay, 1 = WeChat
    var selPayType = 0
    /**
     * initData replaces this list as a whole. Indices 0 to 2 map to the three plan views, and the
     * show helpers skip any index at or beyond its size.
     */
    var list=ArrayList<PayItem>()
    fun initData(){
        LoadingDialog.show(this)
        // The loading dialog is dismissed before parsing. If the JSON does not parse, the
        // exception is only logged and initView is never called.
        Api().request(ApiPath.payInfo,ParamBuilder().signParam(),{
            LoadingDialog.dismiss()
            try {
                list=Gson().fromJson<ArrayList<PayItem>>(it,object :TypeToken<ArrayList<PayItem>>(){}.type)
                initView()
            }catch (e:Exception){
                Log.d(AppConst.TAG,""+e)
            }
        })
    }
    fun initView(){
        binding?.barBack?.setOnClickListener { finish() }
        var user: UserBean = UserHelper.getInstance().getUserObj()
        // When the check passes, the header shows the stored user's avatar as a circle and their
        // phone number.
        if (!TextUtils.isEmpty(user.toString())) {
            ImgLoader.loadImgCircle(
                user.profile,
                this,
                binding?.userIcon
            )
            binding?.userPhone?.text=user.tel
        }

        // Each show helper returns early when the list is too short for its index, so a view with
        // no matching plan keeps whatever its layout set.
        showTitle(0,binding?.vipItem0Title)
        showTitle(1,binding?.vipItem1Title)
        showTitle(2,binding?.vipItem2Title)
        showPrice(0,binding?.vipItem0Price)
        showPrice(1,binding?.vipItem1Price)
        showPrice(2,binding?.vipItem2Price)
        showOriPrice(0,binding?.vipItem0Ori)
        showOriPrice(1,binding?.vipItem1Ori)
        showOriPrice(2,binding?.vipItem2Ori)


        // In free mode, the highlight starts on selPriceItem, which is 0 unless changed, and each
        // plan click updates both the field and the bottom summary.
        if(onlyIndex==-1){
            refreshPriceItem(selPriceItem)
            binding?.vipItem0?.setOnClickListener {
                selPriceItem=0
                refreshPriceItem(selPriceItem)
            }
            binding?.vipItem1?.setOnClickListener {
                selPriceItem=1
                refreshPriceItem(selPriceItem)
            }
            binding?.vipItem2?.setOnClickListener {
                selPriceItem=2
                refreshPriceItem(selPriceItem)
            }
        }else{
            // selPriceItem has to follow onlyIndex here because pay reads selPriceItem, not
            // onlyIndex.
            selPriceItem=onlyIndex
            refreshPriceItem(onlyIndex)
        }
        // The two channel rows swap their check images and set selPayType, which decides both the
        // pay_type parameter and the SDK handler pay uses.
        binding?.vipLine0?.setOnClickListener {
            selPayType=0
            binding?.vipLine0Sel?.setImageResource(R.mipmap.check_select)
            binding?.vipLine1Sel?.setImageResource(R.mipmap.select_no)
        }
        binding?.vipLine1?.setOnClickListener {
            selPayType=1
            binding?.vipLine1Sel?.setImageResource(R.mipmap.check_select)
            binding?.vipLine0Sel?.setImageResource(R.mipmap.select_no)
        }
        binding?.kaitongBtn?.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(v: View?) {
                pay()
            }
        })
        binding?.concatUs?.setOnClickListener {
            FragmentActivity.startFragment(this, ContactUsNewFragment::class.java)
        }
    }
    private fun showTitle(i:Int,view: TextView?){
        if(list.size<=i)return
        view?.text=list[i].title
    }
    private fun showPrice(i:Int,view: TextView?){
        if(list.size<=i)return
        var priceText="¥"+list[i].price
        // This is the index of the first '.', or the full length when there is none, so the span
        // end is always a valid offset.
        var dianIndex=priceText.indexOf(".").let { if (it < 0) priceText.length else it }
        var sb=SpannableString(priceText)
        // Enlarges only the digits between the currency sign and the decimal point, e.g. "¥19.90"
        // gets the 24sp size on "19" while ".90" keeps the default size; "¥19" is enlarged whole.
        sb.setSpan(AbsoluteSizeSpan(AppUtils.sp2px(this,24f)),1,dianIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view?.text=sb
    }
    private fun showOriPrice(i:Int,view: TextView?){
        if(list.size<=i)return
        view?.text="原价 ¥"+list[i].ori_price
        // This assignment replaces every existing paint flag with strike-through plus anti-alias.
        view?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    /**
     * All three backgrounds are reset first, then one is highlighted; any index other than 0 or 1
     * highlights item 2. The saving is computed from the decimal strings of the two Doubles. For
     * example, original 39.9 and price 19.9 give 20.0, which setScale(2) turns into 20.00. Any
     * exception, such as a non-numeric price or a difference that would need rounding at two
     * places, empties the saving text.
     */
    private fun refreshPriceItem(i: Int) {
        try {
            binding?.vipItem0?.setBackgroundResource(R.drawable.price_no_select)
            binding?.vipItem1?.setBackgroundResource(R.drawable.price_no_select)
            binding?.vipItem2?.setBackgroundResource(R.drawable.price_no_select)
            when (i) {
                0 -> binding?.vipItem0?.setBackgroundResource(R.drawable.price_select)
                1 -> binding?.vipItem1?.setBackgroundResource(R.drawable.price_select)
                else -> binding?.vipItem2?.setBackgroundResource(R.drawable.price_select)
            }
            binding?.vipBottomPrice?.text="¥"+list[i].price
            var oriPrice=list[i].ori_price.toDouble()
            var price=list[i].price.toDouble()
            var saved= BigDecimal(oriPrice.toString())
                .subtract(BigDecimal(price.toString()))
                .setScale(2)

            binding?.vipBottomDes?.text="已优惠${saved}元"
        }catch (e:java.lang.Exception){
            binding?.vipBottomDes?.text=""

        }

    }
    /**
     * The selected plan index is shared by refreshPriceItem and pay; it defaults to the first
     * plan.
     */
    var selPriceItem=0
    fun pay() {
        LoadingDialog.show(this)
        var payType=if(selPayType==0) "ali" else "wx"
        var param=ParamBuilder()
            .put("pay_type",payType)
            .put("pay_id",list[selPriceItem].pay_id)
            .signParam()
        // The success path leaves the loading dialog showing and lets zhifubao or weixin dismiss
        // it. The error path dismisses the dialog and toasts the server message.
        Api().request(ApiPath.dopay,param,{resultStrData->
            try {
                Log.d(AppConst.TAG,resultStrData)
                if (selPayType == 0) zhifubao(resultStrData)else weixin(resultStrData)
            }catch (e:java.lang.Exception){
                Log.d(AppConst.TAG,""+e)
            }

        },{
            Log.d(AppConst.TAG,it)
            LoadingDialog.dismiss()
            MyToast.show(this, it)
        })
    }


    /**
     * The res_data string is passed to PayTask.payV2 on the IO dispatcher, because that call
     * blocks until the Alipay flow ends. The parsed status is then handled on the UI thread.
     */
    fun zhifubao(resultStr:String){
        if (!AppOpenHelper.isInstallByName(this, "支付宝")) {
            MyToast.show(this, "请安装支付宝APP")
            LoadingDialog.dismiss()
            return
        }
        var payInfo= JsonHelper(resultStr).json.optString("res_data")
        var job= GlobalScope.async(Dispatchers.IO) {
            var payTask=PayTask(this@VipActivity)
            var rawResult = payTask.payV2(payInfo,true)
            var resultObj = PayResult(rawResult)
            runOnUiThread(Runnable {
                var resultStatus = resultObj.getResultStatus()
                // Only status "9000" posts pay_suc and finishes the screen, in the toast's
                // callback. Every status, whatever its value, dismisses the loading dialog.
                if (resultStatus == "9000") {
                    EventBus.getDefault().post(EventMsg("pay_suc"))
                    MyToast.show(this@VipActivity,"支付成功"
                    ) { finish() }
                } else if (resultStatus == "6001") {
                }
                LoadingDialog.dismiss()
            })
        }
        job.start()
    }


    /**
     * res_data here is a JSON object whose fields fill the PayReq. sendReq returns at once, and
     * the outcome arrives later through the WXPayRes.result LiveData.
     */
    fun weixin(resultStr:String){
        if (!AppOpenHelper.isInstallByName(this, "微信")) {
            MyToast.show(this, "请安装微信APP")
            LoadingDialog.dismiss()
            return
        }
        var payInfo= JsonHelper(resultStr).json.optJSONObject("res_data")
        var job= GlobalScope.async(Dispatchers.IO) {
            var iwxapi = WXAPIFactory.createWXAPI(this@VipActivity, payInfo.optString("appid"), false)
            iwxapi.registerApp(payInfo.optString("appid"))
            var request = PayReq()
            request.appId = payInfo.optString("appid")
            request.partnerId = payInfo.optString("partnerid")
            request.prepayId = payInfo.optString("prepayid")
            request.packageValue = payInfo.optString("package")
            request.nonceStr = payInfo.optString("noncestr")
            request.timeStamp = payInfo.optString("timestamp")
            request.sign = payInfo.optString("sign")
            iwxapi.sendReq(request)
            // Wait for the WeChat pay result on the main thread
            lifecycleScope.launch(Dispatchers.Main){
                // Resetting the value to false and removing earlier observers means a true left
                // over from a previous payment cannot fire, and repeated pay clicks do not stack
                // observers.
                WXPayRes.appID=payInfo.optString("appid")
                WXPayRes.result.value=false
                WXPayRes.result.removeObservers(this@VipActivity)
                // LiveData delivers the current false as soon as the observer becomes active, so
                // the dialog is dismissed right away. Only a later true posts pay_suc and finishes
                // the screen.
                WXPayRes.result.observe(this@VipActivity,{
                    LoadingDialog.dismiss()
                    if(it){
                        WXPayRes.result.removeObservers(this@VipActivity)
                        EventBus.getDefault().post(EventMsg("pay_suc"))
                        MyToast.show(this@VipActivity,"支付成功"
                        ) { finish() }
                    }
                })
            }
        }
        job.start()
    }

    fun checkPermission() {
    }
}
