/*
 * Builds the home screen: it inflates the layout, sets up a two-column staggered note list with
 * pull-to-refresh, loading more at the end of a scroll, search and add buttons, then loads the
 * first page. Every load goes through getListData: a fresh load resets limit to 0 and replaces the
 * adapter data, while a load-more sends the limit the server last returned and appends. The shared
 * state is key (the search title) and limit (the paging cursor), and init must run first because
 * every other method dereferences mActivity and binding. Failures go to onError, which closes the
 * loading dialog and, for fresh loads, shows the empty view.
 */
package com.quasalin.zhiwen.model

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.activity.MarkdownInputActivity
import com.quasalin.zhiwen.adapter.BijiAdapter
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.bean.BijiBean
import com.quasalin.zhiwen.databinding.ModelHomeBinding
import com.quasalin.zhiwen.util.AppConst
import com.quasalin.zhiwen.util.AppUtils
import com.quasalin.zhiwen.util.NetWorkUtils
import com.quasalin.zhiwen.view.LoadingDialog
import com.quasalin.zhiwen.view.MyToast

import org.json.JSONObject

/**
 * 首页
 */
class HomeModel :UIModel() {
    /**
     * 主页面
     */
    private var mActivity : MainActivity? = null

    var fl: ViewGroup? = null

    /**
     * Title filter sent with every request; it stays empty until search is pressed and then
     * persists for later refreshes and load-more calls.
     */
    var key = ""

    /**
     * 小笔记list
     */
    var adapter: BijiAdapter? = null

    /**
     * 初始化
     */
    fun init(activity: MainActivity?, rootView: ViewGroup?, ):HomeModel {
        mActivity = activity
        // Runs outside the try block, so a null activity throws to the caller instead of being
        // logged.
        binding = ModelHomeBinding.inflate(activity!!.layoutInflater)
        view = binding?.root

        // Any exception from wiring or the first request is only logged, and init still returns
        // this, so the model may be partly set up.
        try {
            mActivity?.apply {
                initView()
                initData()
            }
            getListData(false)

        }catch (e:Exception){
            Log.e("JIGUODebug", "HomeModel e=$e")
        }

        return this
    }
    /**
     * view
     */
    var binding: ModelHomeBinding?= null
    /**
     * Paging cursor: set to 0 for a fresh load, otherwise overwritten by the response's "limit"
     * field after each successful parse.
     */
    var limit = 0
    /**
     * 注册view
     */
    @SuppressLint("NotifyDataSetChanged")
    fun initView() {
        // The listener reads adapter only when scrolling stops, so it can be registered before the
        // adapter below exists.
        initLoadMoreListener()
        binding?.swipe?.setOnRefreshListener {
            getListData(false)
        }
        val context = mActivity!!
        val bijiAdapter = BijiAdapter(context,ArrayList(),100)
        adapter = bijiAdapter
        val layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding?.passRv?.layoutManager = layoutManager

        // The span count passed here matches the layout manager's 2 columns.
        binding?.passRv?.addItemDecoration(
            StaggeredItemDecoration(
                2,
                AppUtils.dp2px(mActivity, 10f)
            )
        )

        binding?.passRv?.adapter = bijiAdapter
    }

    private fun initLoadMoreListener() {
        binding?.passRv?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            var lastVisibleItem = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // 必须为StaggeredGridLayoutManager
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager

                // Passing null lets the layout manager allocate a new array with one entry per
                // span.
                val lastPositions: IntArray = layoutManager
                    .findLastCompletelyVisibleItemPositions(null)

                // The furthest column decides, e.g. positions [18, 19] with 20 items give 19 + 1
                // == 20 and trigger a load-more.
                lastVisibleItem = lastPositions.maxOrNull() ?: 0
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem + 1 == adapter!!.itemCount){
                    getListData(true)
                }

            }
        })
    }

    /**
     * Returns the largest entry, seeded from index 0, so the array must not be empty.
     */
    private fun findMax(lastPositions: IntArray): Int {
        var max = lastPositions[0]
        var i = 0
        val length = lastPositions.size
        if (length > 0) {
            do {
                val value = lastPositions[i++]
                if (value > max) {
                    max = value
                }
            } while (i < length)
        }
        return max

    }

    /**
     * 添加各种点击事件
     */
    fun initData() {
            // Both add buttons open the editor only once checkLogin runs the callback.
            binding?.tvAdd?.setOnClickListener {
                mActivity?.apply {
                    checkLogin{
                        startActivity(Intent(this, MarkdownInputActivity::class.java))
                    }
                }
            }
            binding?.tvFloatAdd?.setOnClickListener {
                mActivity?.apply {
                    checkLogin{
                        startActivity(Intent(this, MarkdownInputActivity::class.java))
                    }
                }
            }

            binding?.tvSearch?.setOnClickListener {
                mActivity?.apply {
                    checkLogin {
                        // The search text is read only at click time, after the login check
                        // passes.
                        key = binding?.etTop?.text.toString()
                        binding?.etTop?.clearFocus()
                        hideKeyboard(binding!!.etTop!!)
                        getListData(false)
                    }
                }
            }
    }

    /**
     * 收起键盘
     */
    private fun hideKeyboard(view:View) {
        val manager: InputMethodManager? =
            mActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (null != manager) {
            // HIDE_NOT_ALWAYS leaves the keyboard up only if it was shown with SHOW_FORCED.
            manager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
    /**
     * 获取笔记列表，非加载更多时从头开始
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getListData(isMore: Boolean) {
        try {
            // When offline, no request is sent and no dialog is shown; onError still resets the
            // view for a fresh load.
            if (!NetWorkUtils.isAvailable(mActivity!!)) {
                MyToast.show(mActivity!!, "请检查网络设置")
                onError(isMore)
                return
            }
            LoadingDialog.show(mActivity)
            // A fresh load (initial, refresh or search) restarts paging from the beginning.
            if (!isMore){
                limit = 0
            }
            val params = ParamBuilder()
                .put("title", key)
                .put("app_name", "zhiwen")
                .put("limit", "$limit")
                .put("pageSize", "20")
                .signParam()

            val api = Api().setTimeout(30000)
            // The first lambda handles the response body and the second handles request failure.
            api.request(ApiPath.markdown_bijie, params, { response ->
                if (!isMore) binding?.swipe?.finishRefresh()
                LoadingDialog.dismiss()
                try {
                    // 解析返回的JSON数据
                    val jsonObject = JSONObject(response)

                    // 处理后续请求的条件
                    limit = jsonObject.getInt("limit")

                    // 获取data数组字符串
                    val dataString = jsonObject.getString("data")

                    // 解析为笔记列表
                    val dataType = object : TypeToken<ArrayList<BijiBean>>() {}.type
                    val list = Gson().fromJson<ArrayList<BijiBean>>(dataString, dataType)
                    // Fresh loads replace the list; load-more results are appended after the
                    // current items.
                    if (!isMore){
                        adapter?.setData(list)
                    }else{
                        adapter?.addData(list)
                    }

                    // Visibility depends on the total count after merging, so a load-more that
                    // returns nothing still keeps a non-empty list visible.
                    if (adapter!!.itemCount == 0){
                        binding?.swipe?.visibility = View.GONE
                        binding?.tvFloatAdd?.visibility = View.GONE
                        binding?.llNo?.visibility = View.VISIBLE
                    }else{
                        binding?.swipe?.visibility = View.VISIBLE
                        binding?.tvFloatAdd?.visibility = View.VISIBLE
                        binding?.llNo?.visibility = View.GONE
                    }

                } catch (e: Exception) {
                    Log.e("JIGUODebug", "笔记列表报错： $e")
                    Toast.makeText(mActivity, "数据错误", Toast.LENGTH_SHORT).show()
                    // A parse failure is treated like a network failure, so a bad fresh response
                    // also shows the empty view.
                    onError(isMore)
                }
            }, {
                onError(isMore)
            })

        }catch (e:Exception){
            // Catches errors thrown synchronously while checking the network, building parameters
            // or starting the request.
            Log.d(AppConst.TAG, "getListData: e = $e")
            onError(isMore)
        }
    }

    /**
     * Only a failed fresh load switches to the empty view. A failed load-more keeps the current
     * list on screen; both close the loading dialog.
     */
    private fun onError(isMore: Boolean) {
        LoadingDialog.dismiss()
        if (!isMore){
            // Errors while resetting these views are ignored so the dialog, already dismissed
            // above, is not affected.
            try {
                binding?.swipe?.finishRefresh()
                binding?.swipe?.visibility = View.GONE
                binding?.tvFloatAdd?.visibility = View.GONE
                binding?.llNo?.visibility = View.VISIBLE
            }catch (e:Exception){

            }
        }
    }

}
