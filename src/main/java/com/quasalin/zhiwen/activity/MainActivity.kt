/*
 * Hosts four pages in the one container f, attaching only the selected page's view and restyling
 * the four bottom tabs to match. onCreate builds the page models in tab order, wires each tab view
 * to setIndex with its number, shows page 0 and then calls HomePopManager.create. An Intent
 * carrying toIndex can switch pages through onNewIntent. The EventBus messages pay_suc and
 * unregist are passed to the mine model. The static instance points at this activity from onCreate
 * until onDestroy.
 */
package com.quasalin.zhiwen.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.bean.EventMsg
import com.quasalin.zhiwen.databinding.ActivityMainBinding
import com.quasalin.zhiwen.model.AtipModel
import com.quasalin.zhiwen.model.HomeModel
import com.quasalin.zhiwen.model.MineModel
import com.quasalin.zhiwen.model.ToolModel
import com.quasalin.zhiwen.model.UIModel
import com.quasalin.zhiwen.util.HomePopManager
import com.quasalin.zhiwen.util.SingleClickListener
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val mBind: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Pages indexed by tab number. This stays null until onCreate runs, so showPage throws on the
     * !! if it is called earlier.
     */
    var uis: MutableList<UIModel>? = null
    private var homeModel: HomeModel? = null
    private var atipModel: AtipModel? = null
    private var toolModel: ToolModel? = null
    private var meModel: MineModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBind.root)
        // Paired with unregister in onDestroy; onEventBus is the subscriber this registration
        // enables.
        EventBus.getDefault().register(this)
        instance = this
        // The order of the adds below sets each page's tab index: home 0, atip 1, tool 2, mine 3.
        uis = LinkedList()
        // The ?.let is needed because the field is a nullable var. A null model would skip its add
        // and shift every later page's index.
        homeModel = HomeModel().init(this, mBind.f)
        homeModel?.let { uis?.add(it) }
        atipModel = AtipModel().init(this, mBind.f)
        atipModel?.let { uis?.add(it) }
        toolModel = ToolModel().init(this, mBind.f)
        toolModel?.let { uis?.add(it) }
        meModel = MineModel().init(this, mBind.f)
        meModel?.let { uis?.add(it) }
        // These tab numbers must match the add order above, or a tab would show another tab's
        // page.
        setListen(mBind.llBiji, 0)
        setListen(mBind.llAtip, 1)
        setListen(mBind.llTool, 2)
        setListen(mBind.llMe, 3)
        setIndex(0)
        HomePopManager.create(this)
    }

    /**
     * A null view gets no listener; otherwise each click passes the captured i to setIndex.
     */
    private fun setListen(view: View?, i: Int) {
        view?.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                setIndex(i)
            }
        })
    }

    fun setIndex(index: Int) {
        // Selecting the atip tab calls refreshData, which loads the deals on the first selection
        // only.
        if (index == 1) {
            showPage(1)
            atipModel?.refreshData()
        } else {
            showPage(index)
        }
    }

    /**
     * Each tab layout must hold an ImageView at child 0 and a TextView at child 1, or the casts
     * throw. A tab is drawn selected only when its number equals index. For example, index 2 gives
     * the tool tab tool_select and the color text, while the other three get their plain icons and
     * text_t.
     */
    fun showPage(index: Int) {
        // An index outside 0..3 throws on uis after f has already been emptied, before any tab is
        // restyled.
        mBind.f.removeAllViews()
        mBind.f.addView(uis!![index].view)
        (mBind.llBiji.getChildAt(0) as ImageView).setImageResource(
            if (index == 0) R.mipmap.biji_select else R.mipmap.biji
        )
        (mBind.llBiji.getChildAt(1) as TextView).setText("笔记")
        (mBind.llBiji.getChildAt(1) as TextView).setTextColor(
            resources.getColor(
                if (index == 0) R.color.text else R.color.text_t
            )
        )
        (mBind.llAtip.getChildAt(0) as ImageView).setImageResource(
            if (index == 1) R.mipmap.atip_select else R.mipmap.atip
        )
        (mBind.llAtip.getChildAt(1) as TextView).setText("线报")
        (mBind.llAtip.getChildAt(1) as TextView).setTextColor(
            resources.getColor(
                if (index == 1) R.color.text else R.color.text_t
            )
        )
        (mBind.llTool.getChildAt(0) as ImageView).setImageResource(
            if (index == 2) R.mipmap.tool_select else R.mipmap.tool
        )
        (mBind.llTool.getChildAt(1) as TextView).setText("工具")
        (mBind.llTool.getChildAt(1) as TextView).setTextColor(
            resources.getColor(
                if (index == 2) R.color.text else R.color.text_t
            )
        )
        (mBind.llMe.getChildAt(0) as ImageView).setImageResource(
            if (index == 3) R.mipmap.me_select else R.mipmap.me
        )
        (mBind.llMe.getChildAt(1) as TextView).setText("我的")
        (mBind.llMe.getChildAt(1) as TextView).setTextColor(
            resources
                .getColor(if (index == 3) R.color.text else R.color.text_t)
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // -1 marks a missing extra, so only values from 0 up switch pages. A value above 3 still
        // reaches showPage and throws.
        val toIndex = intent.getIntExtra("toIndex", -1)
        if (toIndex > -1) {
            setIndex(toIndex)
        }
    }

    override fun onDestroy() {
        // Clearing instance here undoes the assignment made in onCreate.
        instance = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(msg: EventMsg) {
        // Any exception from the mine model calls is caught and dropped.
        try {
            if (msg.what == "pay_suc") {
                meModel?.getUserInfo(true)
            }
            if (msg.what == "unregist") {
                meModel?.setLogin()
            }
        } catch (ex: Exception) {
        }
    }

    companion object {
        @JvmField
        var instance: MainActivity? = null
    }
}
