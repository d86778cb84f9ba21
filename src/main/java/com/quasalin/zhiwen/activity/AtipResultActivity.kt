/*
 * Shows a paged list of discounted goods for one wid, with a side drawer that filters by WeChat
 * group, shop and category. Every fetch goes through getListData, which sends the current filter
 * fields plus a limit cursor and either replaces or appends the adapter's rows. The first
 * successful load also stores the filter lists from the response and builds the drawer through
 * initRight. Each filter tap updates one filter field and starts a fresh load from limit 0, while
 * scrolling to the last row starts a load-more that reuses the cursor from the previous response.
 */
package com.quasalin.zhiwen.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.adapter.AtipAdapter
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.bean.SearchBean
import com.quasalin.zhiwen.bean.SeckillTabBean
import com.quasalin.zhiwen.databinding.ActivityAtipResultBinding
import com.quasalin.zhiwen.util.AppConst
import com.quasalin.zhiwen.util.AppUtils
import com.quasalin.zhiwen.util.NetWorkUtils
import com.quasalin.zhiwen.util.SPUtils
import com.quasalin.zhiwen.util.SingleClickListener
import com.quasalin.zhiwen.view.LoadingDialog
import com.quasalin.zhiwen.view.MyToast
import com.quasalin.zhiwen.view.TabCateView
import com.quasalin.zhiwen.view.TabShopTextView

import org.json.JSONObject

class AtipResultActivity : BaseActivity(), TextView.OnEditorActionListener {
    var mBind: ActivityAtipResultBinding? = null

    /**
     * Paging cursor sent as "limit". It is set to 0 before each fresh load and replaced by the
     * server's "limit" after every parsed response, so a load-more continues where the last page
     * ended.
     */
    private var limit = 0
    private var mAdapter: AtipAdapter? = null

    /**
     * Counts how often the list has come to rest after scrolling. Only the scroll listener
     * increases it, and it goes back to 0 whenever the screen pauses.
     */
    private var idleCount = 0

    fun resetIdleCount() {
        idleCount = 0
    }

    private var wid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no "wid" extra, toString on the null result yields the text "null", and getListData
        // sends that text as wid.
        wid = intent.getStringExtra("wid").toString()
        mBind = ActivityAtipResultBinding.inflate(LayoutInflater.from(this)).also {
            setContentView(it.root)
        }


        initView()
        // The filter lists are still empty here, so this call only clears the tab containers. The
        // real tabs are built after the first response, in initRight.
        initTabData()
        // isFirst is true only for this call, so only its response fills the filter lists and
        // builds the drawer.
        getListData(false, true)

    }


    override fun onPause() {
        super.onPause()
        resetIdleCount()
    }

    private var tabList: ArrayList<SeckillTabBean>? = null

    private fun initView() {
        findViewById<View>(R.id.bar_back).setOnClickListener {
            finish()
        }


        mAdapter = AtipAdapter(this, ArrayList()).also {
            it.from = "search"
        }
        mBind?.rankRv?.adapter = mAdapter
        initLoadMoreListener()
        // Pull-to-refresh always restarts from the first page with the current filters.
        mBind?.rankSwipe?.setOnRefreshListener {
            getListData(false, false)
        }

        mBind?.shaixuanBtn?.setOnClickListener {
            mBind?.searchDrawer?.visibility = View.VISIBLE
        }

        mBind?.searchDrawerBg?.setOnClickListener {
            mBind?.searchDrawer?.visibility = View.GONE
        }


        mBind?.topEt?.setOnEditorActionListener(this)
    }


    private fun initLoadMoreListener() {
        mBind?.rankRv?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Index of the last row on screen. It is updated on every scroll step and read when
            // scrolling stops.
            var lastVisibleItem = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads the next page only when scrolling stops with the final row visible.
                    // With 20 rows, position 19 gives 19 + 1 == 20. mAdapter is read with !!,
                    // which holds because initView creates it before attaching this listener.
                    if (lastVisibleItem + 1 == mAdapter!!.itemCount) {
                        getListData(true, false)
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    idleCount += 1
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisibleItem =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        })
    }

    /**
     * Only the search action opens AtipSearchActivity, passing the typed text as "key". The method
     * returns true for every action, so other editor actions are consumed with no effect.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            val intent = Intent(this@AtipResultActivity, AtipSearchActivity::class.java)


            Log.d(AppConst.TAG, "onEditorAction: key = "+v!!.text )
            intent.putExtra("key", v.text.toString())


            startActivity(intent)
            hideKeyboard(mBind?.topEt!!)


        }
        return true
    }

    private fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * The three filter values sent with every request. Each stays empty until a tab or tag sets
     * it.
     */
    var wx_group = ""
    private var shop = ""
    private var category = ""

    /**
     * Filled once, from the first response. The drawer's views are built from these lists.
     */
    private var wxGroupList: List<SearchBean.ShopItemBean> = listOf()
    private var shopList: List<SearchBean.ShopItemBean> = listOf()
    private var categoryList: List<SearchBean.CategoryItemBean> = listOf()

    private fun initTabData() {
        try {
            // Both rows are cleared first, so a rebuild from initRight does not add a second set
            // of tabs.
            mBind?.llWxGroup?.removeAllViews()
            mBind?.llShop?.removeAllViews()

            //微信群
            for (i in wxGroupList.indices) {
                val tagBean = wxGroupList[i]
                val cateView = TabCateView(this)
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // The tab of the group being filtered is drawn selected, the first one while none
                // is.
                if (i != 0) {
                    layoutParams.leftMargin = AppUtils.dp2px(this, 23f)

                }
                cateView.selectMe(if (wx_group.isEmpty()) i == 0 else tagBean.value == wx_group)
                cateView.layoutParams = layoutParams
                mBind!!.llWxGroup.addView(cateView)
                cateView.bindViewModelWX(tagBean)

                cateView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(v: View) {
                        // Tapping a group tab can't unselect it. The tap only moves the selection,
                        // then reloads from the first page.
                        wx_group = tagBean.value

                        mBind!!.llWxGroup.apply {
                            for (j in 0 until childCount) {
                                (getChildAt(j) as TabCateView).selectMe(false)
                            }
                        }
                        cateView.selectMe(true)
                        getListData(false, false)
                    }

                })
            }

            //店铺
            for (i in shopList.indices) {
                val bean = shopList[i]
                // Shop tabs are always built unselected, even when shop already holds a value.
                val view = TabShopTextView(this)

                val layoutParams =
                    LinearLayout.LayoutParams(
                        AppUtils.dp2px(this, 62f),
                        AppUtils.dp2px(this, 26f)
                    )

                if (i != 0) {
                    layoutParams.leftMargin = AppUtils.dp2px(this, 10f)

                }
                // Tabs get 10dp between them, none before the first one and 12dp after the last
                // one.
                if (i == shopList.size - 1) {
                    layoutParams.rightMargin = AppUtils.dp2px(this, 12f)
                }
                view.layoutParams = layoutParams
                mBind?.llShop?.addView(view)

                view.setText(bean.title)

                view.isXF = true

                view.selectMe(false)


                view.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(v: View) {
                        // Shop tabs toggle. Tapping the chosen tab clears shop. Tapping another
                        // tab unselects all of them, selects this one and takes its value, so at
                        // most one shop is chosen. Either way the list reloads from the first
                        // page.
                        if(view.isChosen){
                            view.selectMe(false)
                            shop = ""
                        }else{
                            mBind!!.llShop.apply {
                                for (j in 0 until childCount) {
                                    val shopView = getChildAt(j) as TabShopTextView
                                    shopView.selectMe(false)
                                }
                            }


                            view.selectMe(true)
                            shop = bean.value

                        }

                        getListData(false, false)
                    }

                })
            }
        } catch (e: Exception) {

        }

    }


    fun getTabList(): ArrayList<SeckillTabBean>? {
        return tabList
    }


    fun setTabList(list: ArrayList<SeckillTabBean>?) {
        tabList = list
    }


    /**
     * isMore chooses between appending and replacing, and it keeps the cursor. isFirst also takes
     * the filter lists from the response. Every failure ends in onLoadError with the same isMore:
     * no network, a request error, a parse error or an exception while building the request.
     */
    fun getListData(isMore: Boolean, isFirst: Boolean) {
        try {
            if (NetWorkUtils.isAvailable(this)) {
                // The dialog opened here is closed by the success callback or by onLoadError.
                LoadingDialog.show(this)

                if (!isMore) {
                    limit = 0
                }

                // For a fresh load with only a shop chosen, this sends category "", the shop
                // value, wx_group, wid, limit "0" and pageSize "20", all signed by signParam.
                val data =
                    ParamBuilder()
                        .put("category", category)
                        .put("shop", shop)
                        .put("wx_group", wx_group)
                        .put("wid", wid)
                        .put("limit", "" + limit)
                        .put("pageSize", "" + 20)
                        .signParam()
                val api = Api().setTimeout(30000)
                api.request(ApiPath.getdiscountgoodslist, data, {
                    // Only fresh loads come from pull-to-refresh or filter changes, so only they
                    // close the refresh indicator.
                    if (!isMore) mBind?.rankSwipe?.finishRefresh()
                    LoadingDialog.dismiss()
                    try {
                        val jsonObject = JSONObject(it)
                        // The cursor is taken before data is parsed. If parsing then fails, the
                        // next load-more still uses the new cursor.
                        limit = jsonObject.getInt("limit")
                        val dataString = jsonObject.getString("data")

                        val dataBean = Gson().fromJson(dataString, SearchBean::class.java)
                        if (!isMore) {
                            mAdapter?.setData(dataBean.dataList)

                            if (isFirst) {
                                wxGroupList = dataBean.wx_group_list
                                shopList = dataBean.shopList
                                categoryList = dataBean.categoryList
                                initRight()
                            }
                        } else {
                            // Only load-more responses are saved, as raw text under "atip". They
                            // also make the list visible and hide the empty view before appending.
                            SPUtils.getInstance(this).putString("atip", it)
                            mBind?.emptyview?.visibility = View.INVISIBLE
                            mBind?.rankRv?.visibility = View.VISIBLE
                            mAdapter?.addData(dataBean.dataList)
                        }
                        // itemCount is read after the replace or append, so ifShow receives
                        // whether the list now holds any rows.
                        val itemCount = mAdapter!!.itemCount
                        mBind?.emptyview?.ifShow(itemCount != 0)

                    } catch (e: Exception) {
                        Log.e("JIGUODebug", "搜索页报错： ${e}")
                        Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show()
                        onLoadError(isMore)
                    }
                }, {
                    onLoadError(isMore)
                })
            } else {
                MyToast.show(this, "请检查网络设置")
                onLoadError(isMore)
            }
        } catch (e: Exception) {
            onLoadError(isMore)
        }
    }

    private fun onLoadError(isMore: Boolean) {
        // Only a fresh load shows the empty view with a retry. A failed load-more leaves the
        // current list as it is; either way the loading dialog closes.
        LoadingDialog.dismiss()
        if (!isMore) {
            try {
                mBind?.rankSwipe?.finishRefresh()
                mBind?.emptyview?.visibility = View.VISIBLE
                mBind?.emptyview?.setNoNet {
                    getListData(false, false)
                }
            } catch (e: Exception) {

            }
        }


    }


    /**
     * Builds one tag per category from item_flow_tag and outlines it in blue when is_select is
     * set. A tap makes the tapped tag the only selected one, or clears it if it was already
     * selected. It then rebuilds every tag from the list and reloads through onSelect. An empty
     * list leaves the layout untouched.
     */
    private fun initCateTags() {
        try {
            val cateList = categoryList
            if (cateList.isNotEmpty()) {
                mBind?.categoryFlowLayout?.removeAllViews()
                for (i in cateList.indices) {
                    val item = cateList.get(i)
                    val view = LayoutInflater.from(this)
                        .inflate(R.layout.item_flow_tag, mBind?.categoryFlowLayout!!, false)
                    val tv: TextView = view.findViewById(R.id.tv)
                    tv.isEnabled = true
                    tv.text = item.title
                    if (item.is_select) {
                        tv.setBackgroundResource(R.drawable.blue_kuang_r19)
                    }
                    tv.setOnClickListener {
                        for (j in cateList.indices) {
                            if (i == j) {
                                cateList.get(j).is_select = !cateList.get(j).is_select
                            } else {
                                cateList.get(j).is_select = false
                            }
                        }
                        initCateTags()
                        onSelect()
                    }
                    mBind?.categoryFlowLayout?.addView(view)

                }
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Copies the selected category's value into category, or "" when none is selected. If several
     * are flagged, the last one wins. With an empty list, category keeps its old value. A reload
     * from the first page follows every time.
     */
    private fun onSelect() {
        try {
            if (categoryList.isNotEmpty()) {
                var has = false
                for (item in categoryList) {
                    if (item.is_select) {
                        has = true
                        category = item.value
                    }
                }

                if (!has) {
                    category = ""
                }
            }
            limit = 0

            getListData(false, false)
        } catch (e: Exception) {

        }
    }


    /**
     * Runs after the first response and again on reset. It rebuilds both tab rows and the tags
     * from the stored lists and re-attaches the drawer's two buttons.
     */
    private fun initRight() {
        try {
            initTabData()
            initCateTags()
            mBind?.searchReset?.setOnClickListener {
                // Reset clears the selection flags on shop and category items and the shop and
                // category fields, then reloads. wx_group and its tab are left unchanged. The
                // confirm button only closes the drawer, because each tap has already reloaded.
                for (item in shopList) {
                    item.is_select = false
                }


                for (item in categoryList) {
                    item.is_select = false
                }

                initRight()
                shop = ""
                category = ""
                limit = 0
                getListData(false, false)

            }
            mBind?.searchSure?.setOnClickListener {
                mBind?.searchDrawer?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }



}
