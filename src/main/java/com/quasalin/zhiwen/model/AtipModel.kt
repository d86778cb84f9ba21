/*
 * Drives a filterable, paged goods list shown inside MainActivity. init inflates the layout and
 * wires the list, pull-to-refresh, filter drawer and search box. refreshData then fills the screen
 * once, from the cached last response and from the network. getListData is the single loader: it
 * sends the current category, shop, wx_group and limit values, and either replaces or appends
 * adapter items. Each filter control writes one of those fields and requests page one again. init
 * must run before any other call, because mActivity is lateinit and is assigned there.
 */
package com.quasalin.zhiwen.model

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.activity.AtipSearchActivity
import com.quasalin.zhiwen.activity.MainActivity
import com.quasalin.zhiwen.adapter.AtipAdapter
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.bean.SearchBean
import com.quasalin.zhiwen.databinding.ActivityAtipBinding
import com.quasalin.zhiwen.util.AppConst
import com.quasalin.zhiwen.util.AppUtils
import com.quasalin.zhiwen.util.NetWorkUtils
import com.quasalin.zhiwen.util.SPUtils
import com.quasalin.zhiwen.util.SingleClickListener
import com.quasalin.zhiwen.view.LoadingDialog
import com.quasalin.zhiwen.view.MyToast
import com.quasalin.zhiwen.view.TabCateView
import com.quasalin.zhiwen.view.TabShopTextView

import java.util.Timer

import org.json.JSONObject

/**
 * Registered as the editor action listener of the top search field, so onEditorAction receives
 * that field's IME actions.
 */
class AtipModel  : UIModel() ,TextView.OnEditorActionListener{

    private var timer:Timer? = null

    private var mAdapter: AtipAdapter? = null


    private var idleCount = 0

    fun resetIdleCount(){
        idleCount = 0
    }

    private lateinit var mActivity: MainActivity

    /**
     * Set by refreshData after its first run so that later calls do nothing; nothing here sets it
     * back to false.
     */
    private var refreshFirst = false

    /**
     * At this point the tab lists are still empty, so initTabData only clears the tab containers.
     * Returns this so the caller can chain.
     */
    fun init(
        activity: MainActivity,
        rootView: ViewGroup,
    ): AtipModel {
        mActivity = activity
        mBind = ActivityAtipBinding.inflate(LayoutInflater.from(activity))
        view = mBind?.root
        initView()
        initTabData()
        return this
    }

    private var mBind : ActivityAtipBinding? = null

    // View需要的值
    var wx_group = ""
    /**
     * Paging offset sent with each request. It is zeroed for a first page, then replaced by the
     * "limit" value of each successful response, so the server decides where the next page starts.
     */
    private var limit: Int = 0
    /**
     * An empty string means no shop filter; the shop tabs and the reset button set or clear it.
     */
    internal var shop: String = ""
    /**
     * An empty string means no category filter; onSelect and the reset button write it.
     */
    private var category: String = ""
    /**
     * These lists are filled from a SearchBean, either the cached one in loadJson or a first-page
     * response requested with refreshShop, and are then drawn by initRight.
     */
    private var shopList: MutableList<SearchBean.ShopItemBean> = ArrayList()
    private var wxGroupList: MutableList<SearchBean.ShopItemBean> = ArrayList()
    private var categoryList: MutableList<SearchBean.CategoryItemBean> = ArrayList()
    /**
     * Pull-to-refresh reloads page one without rebuilding the filters. The filter button and the
     * drawer backdrop only toggle the drawer's visibility.
     */
    private fun initView() {
        mAdapter = AtipAdapter(mActivity, ArrayList())
        mBind?.rankRv?.adapter = mAdapter
        initLoadMoreListener()
        mBind?.rankSwipe?.setOnRefreshListener { getListData(false, false) }
        mBind?.shaixuanBtn?.setOnClickListener { mBind?.searchDrawer?.visibility = View.VISIBLE }
        mBind?.searchDrawerBg?.setOnClickListener { mBind?.searchDrawer?.visibility= View.GONE }
        mBind?.atipTopEt?.setOnEditorActionListener(this)
    }

    private fun initLoadMoreListener() {
        mBind?.rankRv?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            var lastVisibleItem = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Example: with 20 items, a settle while position 19 is the last visible gives 19
                // + 1 == 20 and requests the next page. The check relies on mAdapter having been
                // set by initView.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter!!.itemCount
                ) {
                    getListData(true, false)
                }
                // Counts every settle of a scroll. resetIdleCount() resets it whenever a first
                // page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    idleCount ++ }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                lastVisibleItem = mLayoutManager!!.findLastVisibleItemPosition()
            }
        })
    }

    /**
     * Only the search action is handled. The typed text is passed to AtipSearchActivity under the
     * "key" extra, then the field loses focus and the keyboard is hidden. true is returned for
     * every action, so other IME actions are consumed as well.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (v!!.text!=null){
                cancelTimer()
                Log.d(AppConst.TAG, "onEditorAction: time = $timer")
                val keyWord = v.text.toString()
                val intent = Intent(mActivity, AtipSearchActivity::class.java)
                intent.putExtra("key", keyWord)
                mActivity.startActivity(intent)
            }
            v.clearFocus()
            hideKeyboard(v)

        }
        return true
    }

    fun cancelTimer(){
    }

    private fun hideKeyboard(view: View) {
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun initTabData() {
        // Any exception ends the build silently, keeping the tabs already added.
        try {
            mBind?.llWxGroup?.removeAllViews()
            mBind?.llShop?.removeAllViews()
            var i = 0
            while (i < wxGroupList.size ){
                val tagBean = wxGroupList[i]
                val cateView = TabCateView(mActivity)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The tab of the group being filtered is drawn selected, the first one while none
                // is, and each later tab is spaced 23 dp from the previous one.
                if (i!=0){
                    params.leftMargin = AppUtils.dp2px(mActivity, 23f)
                }
                cateView.selectMe(if (wx_group.isEmpty()) i == 0 else tagBean.value == wx_group)

                cateView.layoutParams = params
                mBind!!.llWxGroup.addView(cateView)
                cateView.bindViewModelWX(tagBean)
                // A click makes this group the filter, clears the selection on every tab in the
                // row, marks this one and reloads page one. The filter drawer itself is not
                // rebuilt.
                cateView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(v: View) {
                        wx_group = tagBean.value
                        val count = mBind!!.llWxGroup.childCount
                        if (count>0){
                            var j=0
                            while (j<count){
                                val childAt = mBind!!.llWxGroup.getChildAt(j) as TabCateView
                                childAt.selectMe(false)
                                j++
                            }
                        }
                        cateView.selectMe(true)
                        getListData(false, false)
                    }
                })
                i++
            }
            i=0
            while (i < shopList.size ){
                val bean = shopList[i]
                val view = TabShopTextView(mActivity)
                // Shop tabs have a fixed 62 x 26 dp size, 10 dp gaps and a 12 dp right margin on
                // the last tab only. Every shop tab starts unselected, whatever shop currently
                // holds.
                val params = LinearLayout.LayoutParams(
                    AppUtils.dp2px(mActivity, 62f),
                    AppUtils.dp2px(mActivity, 26f)
                )
                if (i!=0)params.leftMargin = AppUtils.dp2px(mActivity, 10f)
                if (i==shopList.size-1) params.rightMargin = AppUtils.dp2px(mActivity, 12f)
                view.layoutParams = params
                mBind?.llShop?.addView(view)

                view.text = bean.title
                view.isXF = true
                view.selectMe(false)
                view.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(v: View) {
                        // Shop tabs toggle. Clicking the chosen tab clears the shop filter, and
                        // any other tab becomes the single chosen one. Either way, page one is
                        // reloaded.
                        if (view.isChosen){
                            view.selectMe(false)
                            shop = ""
                        }else{
                            val count = mBind!!.llShop.childCount
                            if (count>0){
                                var j=0
                                while (j<count){
                                    val childAt = mBind!!.llShop.getChildAt(j) as TabShopTextView
                                    childAt.selectMe(false)
                                    j++
                                }
                            }
                            view.selectMe(true)
                            shop = bean.value
                        }
                        getListData(false, false)
                    }
                })
                i++
            }
        } catch (ex :Exception){

        }

    }

     /**
      * Runs once. Page one is requested from the network with refreshShop set, while the cached
      * list is applied after loadJson's one-second delay, so both paths redraw the filters.
      */
     fun refreshData() {
         if (!refreshFirst){
             loadJson()
             getListData(false, true)
             refreshFirst = true
         }
    }


    /**
     * The dialog is shown and dismissed only when the network is available at that moment. After
     * 1000 ms, the "atip" entry written by getListData is parsed the same way as a live response.
     * A missing or malformed cache throws and is ignored, leaving the screen as it was.
     */
    fun loadJson(  ){
        // 显示Loading动画
        if (NetWorkUtils.isAvailable(mActivity)){
            LoadingDialog.show(mActivity)
        }
        Handler().postDelayed({
            if (NetWorkUtils.isAvailable(mActivity)){
                LoadingDialog.dismiss()
            }
            try {
                // 读取缓存
                val resp = SPUtils.getInstance(mActivity).getString("atip")

                val json = JSONObject(resp)
                val data = json.getString("data")

                // data is SearchBean
                val searchBean = Gson().fromJson(data, SearchBean::class.java)
                mBind?.rankRv?.visibility = View.VISIBLE
                mAdapter?.setData(searchBean.dataList)
                shopList = searchBean.shopList
                wxGroupList = searchBean.wx_group_list
                categoryList = searchBean.categoryList
                initRight()
            } catch (e: Exception){
            }
        }, 1000)
    }

    /**
     * isMore false asks for page one: idleCount and limit are reset and the result replaces the
     * list; isMore true appends. refreshShop also redraws the filters from a first-page response,
     * and insert routes a first page through insertData instead of setData. Without a network, a
     * toast is shown and the load is treated as failed.
     */
    private fun getListData(isMore: Boolean, refreshShop: Boolean, insert : Boolean = false ) {
        try {
            if (!isMore){
                resetIdleCount()
            }
            if (!NetWorkUtils.isAvailable(mActivity)) {
                MyToast.show(mActivity, "请检查网络设置")
                onLoadFailed(isMore)
                return
            }
            LoadingDialog.show(mActivity)
            if (!isMore)  limit = 0
            val params = ParamBuilder().put("category", category)
                .put("shop", shop)
                .put("wx_group", wx_group)
                .put(
                    "limit",
                    limit.toString()
                )
                .put("pageSize", "20").signParam()
            // The request uses a 30 s timeout. The second lambda handles request errors, while the
            // first handles responses, whose parse errors also end in onLoadFailed.
            Api().setTimeout(30 * 1000L).request(
                ApiPath.getdiscountgoodslist, params,
                { response: String ->
                    if (!isMore) mBind?.rankSwipe?.finishRefresh()
                    LoadingDialog.dismiss()
                    try {
                        val json = JSONObject(response)
                        // The server's "limit" becomes the offset sent by the next load-more
                        // request.
                        limit = json.getInt("limit")
                        val data = json.getString("data")
                        // data is SearchBean
                        val searchBean = Gson().fromJson(data, SearchBean::class.java)
                        if (!isMore) {
                            if (insert){
                                mAdapter?.insertData(searchBean.dataList)
                            }else{
                                mAdapter?.setData(searchBean.dataList)
                            }

                            if (refreshShop) {
                                // 只有更新shop的时候才会另外刷新右侧数据
                                shopList = searchBean.shopList
                                wxGroupList = searchBean.wx_group_list
                                categoryList = searchBean.categoryList
                                initRight()
                            }

                            // save to cache
                            SPUtils.getInstance(mActivity).putString("atip", response)
                        } else {
                            // A load-more result hides the empty view and shows the list before
                            // appending.
                            mBind?.emptyview?.visibility = View.INVISIBLE
                            mBind?.rankRv?.visibility = View.VISIBLE
                            mAdapter?.addData(searchBean.dataList)
                        }
                        // The empty view is then updated from the adapter's total count, which
                        // covers both the replaced and the appended case.
                        val empty: Boolean = mAdapter!!.itemCount == 0
                        if (mBind?.emptyview != null) {
                            mBind?.emptyview!!.ifShow(!empty)
                        }

                    } catch (e: Exception) {
                        Log.e("JIGUODebug", "搜索页报错： $e")
                        Toast.makeText(mActivity, "数据错误", Toast.LENGTH_SHORT).show()
                        onLoadFailed(isMore)
                    }
                }
            ) { _: String? ->
                onLoadFailed(isMore)
            }
        } catch (e: Exception) {
            Log.d(AppConst.TAG, "getListData: e = $e")
            onLoadFailed(isMore)
        }
    }

    /**
     * A failed load-more only closes the loading dialog and keeps the items already shown. Only a
     * first-page failure ends the refresh, shows the empty view and installs a retry that also
     * rebuilds the filters.
     */
    private fun onLoadFailed(loadMore: Boolean) {
        LoadingDialog.dismiss()
        if (loadMore) return
        try {
            mBind?.rankSwipe?.finishRefresh()
            if (mBind?.emptyview != null) {
                mBind?.emptyview?.visibility = View.VISIBLE
            }
            mBind?.emptyview?.setNoNet { getListData(false, true) }
        } catch (ignored: Exception) {
        }
    }



    /**
     * Redraws the category tags from categoryList. With an empty list nothing is removed, so
     * earlier tags stay. Selected beans get the blue outline background, and the rest keep the
     * layout's default.
     */
    private fun initCateTags() {
        try {
            val cateList = categoryList
            if (cateList.size > 0) {
                mBind?.categoryFlowLayout?.removeAllViews()
                var i = 0
                while (i < cateList.size ){
                    val cateBean = cateList[i]
                    val view = LayoutInflater.from(mActivity)
                        .inflate(R.layout.item_flow_tag, mBind?.categoryFlowLayout!!, false)
                    val textView = view.findViewById<TextView>(R.id.tv)
                    textView.isEnabled = true
                    textView.text = cateBean.title
                    if (cateBean.is_select) {
                        textView.setBackgroundResource(R.drawable.blue_kuang_r19) //set background
                    }
                    val index = i
                    textView.setOnClickListener {
                        // Single selection: the clicked tag flips and every other tag is cleared.
                        // Example: with A selected and B not, clicking B gives A false and B true;
                        // clicking B again leaves both false. The tags are then redrawn and the
                        // list is reloaded through onSelect.
                        for (j in 0..cateList.size - 1) {
                            if (index == j) cateList[j].is_select =
                                !cateList[j].is_select else cateList[j].is_select = false
                        }
                        initCateTags()
                        onSelect()
                    }
                    mBind?.categoryFlowLayout?.addView(view)
                    i++
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Turns the selected bean into the category filter, or an empty string when none is selected;
     * if several were selected, the last one wins. With an empty categoryList, the previous
     * category is kept. It then requests page one.
     */
    private fun onSelect() {
        try {
            //设置isSelect 最后再去拿要筛选的categoryStr
            if (categoryList.size > 0) {
                var collected = false
                for (bean in categoryList) {
                    if (bean.is_select) {
                        collected = true
                        category = bean.value
                    }
                }
                if (!collected) {
                    category = ""
                }
            }
            limit = 0
            getListData(false, false)
        } catch (e: Exception) {
        }
    }

    /**
     * Redraws the drawer's tabs and tags and rebinds its two buttons. It runs after each reload of
     * the filter lists and after each reset.
     */
    private fun initRight() {
       try {
            initTabData()

            initCateTags()
            // Reset clears the selection flags on shop and category beans, redraws the drawer,
            // clears the shop and category filters and reloads page one. wx_group is not touched,
            // so the group filter survives a reset.
            mBind?.searchReset?.setOnClickListener { v: View? ->
                if (shopList.size > 0) {
                    for (bean in shopList) {
                        bean.is_select = false
                    }
                }
                if (categoryList.size > 0) {
                    for (bean in categoryList) {
                        bean.is_select = false
                    }
                }
                initRight()
                shop = ""
                category = ""
                limit = 0
                getListData(false, false)
            }
           // Confirm only closes the drawer, since each filter choice has already reloaded the
           // list.
           mBind?.searchSure?.setOnClickListener {
               v: View? -> mBind?.searchDrawer?.visibility = View.GONE
           }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
