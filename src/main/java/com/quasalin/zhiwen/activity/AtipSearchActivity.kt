/*
 * Runs a keyword search for discounted items and shows the results in a paged list under a row of
 * shop filter tabs. onCreate reads the starting keyword from the intent, builds the list and a tab
 * row holding only "全部", then loads the first page. Keyword searches, tab taps, retries and
 * scrolling to the end all load through getListData, which builds each request from the shared
 * key, shop and limit fields. Only a first-page load that asks for it rebuilds the tabs from the
 * shops the server returned, and every failure goes to onLoadError.
 */
package com.quasalin.zhiwen.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.adapter.AtipSearchAdapter
import com.quasalin.zhiwen.adapter.SearchTabAdapter
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.bean.SearchBean
import com.quasalin.zhiwen.bean.SeckillTabBean
import com.quasalin.zhiwen.databinding.ActivityAtipSearchBinding
import com.quasalin.zhiwen.util.NetWorkUtils
import com.quasalin.zhiwen.view.LoadingDialog
import com.quasalin.zhiwen.view.MyToast

import org.json.JSONObject

class AtipSearchActivity : BaseActivity(), TextView.OnEditorActionListener {
    var tabList: ArrayList<SeckillTabBean>? = null
    private var mAdapter: AtipSearchAdapter? = null
    /**
     * Offset sent with the next page request. It is overwritten by the limit that each successful
     * response reports, so it only moves after a load succeeds.
     */
    private var limit = 0
    private var mBind: ActivityAtipSearchBinding? = null
    /**
     * Shop filter value sent with every request; empty means the "全部" tab.
     */
    private var shop = ""
    private var category = ""
    private var key = ""
    /**
     * Shops from the last response that rebuilt the tabs; tab i, for i of 1 or more, maps to
     * shopList[i-1].
     */
    private var shopList: List<SearchBean.ShopItemBean> = ArrayList()
    private var categoryList: List<SearchBean.CategoryItemBean> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        key="${intent.getStringExtra("key")}"
        mBind =
            ActivityAtipSearchBinding.inflate(LayoutInflater.from(this))
        setContentView(mBind!!.root)
        initView()
        initTabData()
        // The first load starts at offset 0 and rebuilds the tab row from the response's shops.
        getListData(false, true)
    }

    private fun initView() {
        findViewById<View>(R.id.bar_back).setOnClickListener { finish() }
        findViewById<View>(R.id.atip_search_cancel).setOnClickListener{
            finish()
        }
        mAdapter = AtipSearchAdapter(
            this, ArrayList()
        )
        mBind?.rankRv?.adapter = mAdapter
        initLoadMoreListener()
        mBind?.topEt?.setText(key)
        mBind?.topEt?.setOnEditorActionListener(this)
    }

    /**
     * Every editor action is consumed because this always returns true, but only the search action
     * starts a load.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if(v!!.text!=null){
                key= v.text.toString()
            }
            // A new keyword reloads from offset 0 with no shop filter and rebuilds the shop tabs
            // from the new result, where "全部" is selected.
            shop=""
            getListData(isChangeTag = true)
            hideKeyboard(mBind?.topEt!!)
        }
        return true
    }

    private fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Before any result arrives shopList is empty, so the row holds only the selected "全部" tab.
     * Tapping tab 0 clears the shop filter, and tapping tab 2, for example, filters by
     * shopList[1].value. A tap reloads the first page with the current key but does not rebuild
     * the tabs. If anything here throws, the tab row is not replaced.
     */
    private fun initTabData() {
        try{
            val tabList = ArrayList<SearchTabAdapter.TabBean>()
            tabList.add(SearchTabAdapter.TabBean().apply {
                title="全部"
                isSel=true
            })
            shopList.forEach {
                tabList.add(SearchTabAdapter.TabBean().apply {
                    title=it.title
                    isSel=false
                })
            }
            val adapter=SearchTabAdapter(tabList)
            adapter.setListen{
                if(it==0){
                    shop=""
                }else{
                    shop=shopList[it-1].value
                }
                getListData()
            }
            mBind?.searchTabRv?.adapter=adapter
        }catch (_:Exception){
        }
    }

    private fun initLoadMoreListener() {
        mBind?.rankRv?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Updated on every scroll, so the idle check below sees the position where scrolling
            // stopped.
            var lastVisibleItem = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter!!.itemCount) {
                    // With 20 rows, the last visible position is 19, and 19 + 1 equals 20, so the
                    // next page is requested at the stored offset.
                    getListData(true)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            }
        })
    }

    fun loadJson() {
        if (NetWorkUtils.isAvailable(this)) {
            LoadingDialog.show(this)
        }
    }

    /**
     * With isMore the next page is appended at the stored offset; otherwise the list is replaced
     * from offset 0. isChangeTag also rebuilds the shop tabs from the response. The success
     * callback or onLoadError dismisses the dialog shown here.
     */
    private fun getListData(isMore: Boolean = false, isChangeTag: Boolean = false) {
        try {
            if (!NetWorkUtils.isAvailable(this)) {
                // With no network no request is sent, and the call is handled as a failed load.
                MyToast.show(this, "请检查网络设置")
                onLoadError(isMore)
                return
            }
            LoadingDialog.show(this)
            val params = ParamBuilder()
                .put("shop", shop)
                .put("limit", if (isMore) "$limit" else "0")
                .put("pageSize", "20")
                .put("title", key)
                .signParam()
            Api()
                .setTimeout(30000)
                .request(ApiPath.getsearchdiscountlist,
                    params,
                    { result: String? ->
                        mBind?.rankSwipe?.finishRefresh()
                        LoadingDialog.dismiss()
                        try {
                            val res = JSONObject(result)
                            // The offset that the next isMore request sends comes from this
                            // response field.
                            limit = res.getInt("limit")
                            // The data field holds a JSON string, which is parsed into SearchBean
                            // separately.
                            val data = res.getString("data")
                            val searchBean = Gson().fromJson(data, SearchBean::class.java)
                            if (isMore) {
                                mAdapter?.addData(searchBean.dataList)
                            } else {
                                val noRows =
                                    searchBean.dataList == null || searchBean.dataList!!.size == 0
                                mBind?.emptyview?.ifShow(!noRows)
                                if (!noRows) {
                                    mBind?.emptyview?.visibility = View.INVISIBLE
                                    mBind?.rankRv?.visibility = View.VISIBLE
                                }
                                // An empty result also replaces the earlier rows.
                                mAdapter?.setData(searchBean.dataList ?: ArrayList())
                                // Only the initial load and keyword searches pass true. Tab taps
                                // pass false, so the row and its selected tab stay as they are.
                                if (isChangeTag) {
                                    shopList = searchBean.shopList
                                    categoryList = searchBean.categoryList
                                    initRight()
                                }
                            }
                        } catch (e: Exception) {
                            // A response that can't be parsed is logged, shown as a toast and then
                            // handled like a network failure.
                            Log.e("JIGUODebug","搜索页报错： "+e)
                            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show()
                            onLoadError(isMore)
                        }
                    }
                ) { error -> onLoadError(isMore) }
        } catch (e: Exception) {
            onLoadError(isMore)
        }
    }

    private fun onLoadError(isMore: Boolean) {
        // A failed next-page load closes the loading dialog and leaves the current list and empty
        // view untouched.
        LoadingDialog.dismiss()
        if (isMore) {
            return
        }
        // After a failed first-page load, the empty view is shown with a retry action. The retry
        // reloads the first page with the current key and shop.
        try {
            mBind?.rankSwipe?.finishRefresh()
            mBind?.emptyview?.visibility = View.VISIBLE
            mBind?.emptyview?.setNoNet {
                getListData()
            }
        } catch (ignored: Exception) {
        }
    }



    private fun initRight() {
        initTabData()
    }
}
