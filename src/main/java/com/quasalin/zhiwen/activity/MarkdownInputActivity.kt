/*
 * Edits a title and a Markdown body, restores or seeds a local draft, and sends the text to server
 * endpoints that delete a record, strip formatting, or split the text into segments for preview.
 * onCreate fills the fields from intent extras and applies the theme through refreshView. setup
 * then falls back to the saved draft or a sample text when both extras are empty. themeIndex is
 * the shared state: the four swatches set it and call refreshView, which picks colors and icons
 * and passes a dark flag to themeRefresh, and goPre forwards it to the server and to
 * MarkdownPreActivity. Drafts are stored under Markdown_Title when the title's Done key is pressed
 * and under Markdown_Content when the keyboard closes.
 */
package com.quasalin.zhiwen.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.bean.MarkdownSegmentInfo
import com.quasalin.zhiwen.databinding.ActivityMarkdownInputBinding
import com.quasalin.zhiwen.util.AppConst
import com.quasalin.zhiwen.util.ClipboardUtil
import com.quasalin.zhiwen.util.JsonHelper
import com.quasalin.zhiwen.util.SPUtils
import com.quasalin.zhiwen.util.ToastUtil
import com.quasalin.zhiwen.util.clickWithTrigger
import com.quasalin.zhiwen.view.LoadingDialog
import com.quasalin.zhiwen.view.MarkdownDialog
import java.lang.reflect.Type

/**
 * Holds the editing screen; every method reads the text from the fields in bindView, while id,
 * title and content keep only what the launching intent passed.
 */
class MarkdownInputActivity : BaseActivity() {
    lateinit var bindView: ActivityMarkdownInputBinding
    var isPre = false
    var hasFocusedInput = false
    var showInput = false
    /**
     * Only 0 to 3 are handled; any other value gives refreshView no branch to run and leaves setup
     * with no swatch selected.
     */
    var themeIndex = 0//0白色   1黄色  2蓝色 3黑色

    /**
     * Empty unless the launching intent supplied one; a non-empty id is what makes clearing also
     * call del_text.
     */
    var id: String = ""
    var title: String = ""
    var content: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView = ActivityMarkdownInputBinding.inflate(layoutInflater)

        // Missing extras become empty strings, which setup treats as no document passed. bg_index
        // arrives as a string, so a non-numeric value makes toInt throw here.
        id = intent.getStringExtra("id") ?: ""
        title = intent.getStringExtra("title") ?: ""
        content = intent.getStringExtra("content") ?: ""
        themeIndex = (intent.getStringExtra("bg_index") ?: "0").toInt()

        if (title.isNotEmpty()) {
            bindView.etTitle.setText(title)
        }
        if (content.isNotEmpty()) {
            bindView.etContent.setText(content)
        }

        // refreshView runs before setContentView, which works because it only touches views
        // already inflated into bindView.
        refreshView()

        // Lets the window resize when the keyboard appears, which the global layout listener below
        // relies on to notice the visible frame shrinking.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setStatusDark()

        setContentView(bindView.root)

        bindView.barBack.clickWithTrigger {
            finish()
        }

        setup()

        //换肤
        bindView.llMarkdownTheme.setOnClickListener {
            // Opens the swatch panel; themeRefresh hides it again once a swatch is chosen.
            bindView.llThemeView.visibility = View.VISIBLE
        }
        //指定 白色
        bindView.ivWhite.setOnClickListener {
            themeIndex = 0
            refreshView()
        }
        //指定 黄色
        bindView.ivYellow.setOnClickListener {
            themeIndex = 1
            refreshView()
        }

        //指定 蓝色
        bindView.ivBlue.setOnClickListener {
            themeIndex = 2
            refreshView()
        }

        //指定 黑色
        bindView.ivBlack.setOnClickListener {
            themeIndex = 3
            refreshView()
        }

        //清空
        bindView.ivClear.setOnClickListener {
            // The lambda runs on confirm; it empties both fields locally and only contacts the
            // server when the screen was opened for an existing id.
            MarkdownDialog().show(this, {
                bindView.etTitle.setText("")
                bindView.etContent.setText("")
                if (id.isNotEmpty()) {
                    del_text()
                }
            }, "此操作将清空内容，是否继续？")
        }

        //去预览
        bindView.ivPre.setOnClickListener {
            goPre()
        }

        //转纯文本
        bindView.ivTxt.setOnClickListener {
            MarkdownDialog().show(this, {
                goClearMarkdown()
            }, "把正文格式转为纯文本，是否继续？")
        }

        //标题输入框响应回车事件
        bindView.etTitle.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                // Pressing Done saves the title as a draft, then drops focus and hides the
                // keyboard; returning true consumes the action, while other actions return false
                // so default handling still runs.
                SPUtils.getInstance(this).putString(
                    "Markdown_Title", bindView.etTitle.text.toString()
                )

                bindView.etTitle.clearFocus()
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        //标题获取焦点
        bindView.etTitle.setOnFocusChangeListener { _, hasFocus->
            if (hasFocus && !hasFocusedInput) {
                hasFocusedInput = true
            }
        }

        //输入框获取焦点
        bindView.etContent.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !hasFocusedInput) {
                hasFocusedInput = true
            }
        }

        //监听键盘变化
        bindView.llBg.viewTreeObserver.addOnGlobalLayoutListener {
            // rootHeight minus the bottom of the visible frame estimates the keyboard height in
            // pixels. Example: a root of 2400 and a visible bottom of 1500 give 900, above 500, so
            // the keyboard counts as open; with it closed the bottom sits near 2400 and the
            // difference stays small.
            val r = Rect()
            bindView.llBg.getWindowVisibleDisplayFrame(r)
            val rootHeight = bindView.llBg.rootView.height
            val keypadHeight = rootHeight - r.bottom
            Log.d(
                AppConst.TAG, "onCreate: rootHeight = $rootHeight" + " r =  $r"
            )
            //遮挡高度超过500视为键盘已弹出
            if (keypadHeight > 500) {
                // showInput remembers the previous state, so the open log and the close handling
                // run only on a transition, not on every layout pass.
                if (!showInput) {
                    Log.d(AppConst.TAG, "onCreate: 显示键盘")
                }
                showInput = true
            } else {
                if (showInput) {
                    // On the open-to-closed transition the body loses focus and is saved as the
                    // draft; an empty body is not written, so the previously saved draft stays.
                    bindView.etContent.clearFocus()
                    Log.d(AppConst.TAG, "onCreate: 关闭键盘")

                    val content = bindView.etContent.text.toString()
                    if (content.isNotEmpty()) {
                        //本地记录
                        SPUtils.getInstance(this).putString("Markdown_Content", content)
                    }

                }
                showInput = false
            }
        }

        //复制
        bindView.tvCopy.setOnClickListener {
            val content = bindView.etContent.text.toString()
            if (content.isNotEmpty()) {
                ClipboardUtil.copyText(this, content)
                ToastUtil.showShortToast("复制成功")
            }else{
                ToastUtil.showShortToast("内容不能为空")
            }
        }

        //粘贴
        bindView.tvZhantie.setOnClickListener {
            // Paste replaces the whole body rather than inserting at the cursor; an empty
            // clipboard leaves the body unchanged.
            val board = ClipboardUtil.getClipboardText(this)
            if(board.isNotEmpty()){
                bindView.etContent.setText(board)
            }
        }
    }

    /**
     * Marks exactly one swatch as selected and asks themeRefresh for dark foregrounds on the light
     * themes, or light foregrounds only for index 3. It then sets the page background, the divider
     * color and the optional background image; setImageResource(0) clears the image for themes
     * that have none.
     */
    fun refreshView() {
        if (themeIndex == 0) {
            bindView.ivWhite.isSelected = true
            bindView.ivYellow.isSelected = false
            bindView.ivBlue.isSelected = false
            bindView.ivBlack.isSelected = false

            //其他地方刷新
            themeRefresh(false)

            bindView.llBg.background = resources.getDrawable(R.color.white)
            bindView.viewLine.setBackgroundColor(Color.parseColor("#F0F0F0"))
            bindView.ivBg.setImageResource(0)
        } else if (themeIndex == 1) {
            bindView.ivWhite.isSelected = false
            bindView.ivYellow.isSelected = true
            bindView.ivBlue.isSelected = false
            bindView.ivBlack.isSelected = false

            themeRefresh(false)
            bindView.llBg.setBackgroundColor(Color.parseColor("#000000"))
            bindView.viewLine.setBackgroundColor(Color.parseColor("#E5DBC4"))
            bindView.ivBg.setImageResource(R.mipmap.markdown_yellow)
        } else if (themeIndex == 2) {
            bindView.ivWhite.isSelected = false
            bindView.ivYellow.isSelected = false
            bindView.ivBlue.isSelected = true
            bindView.ivBlack.isSelected = false

            themeRefresh(false)
            bindView.llBg.setBackgroundColor(Color.parseColor("#D2E6FF"))
            bindView.viewLine.setBackgroundColor(Color.parseColor("#BACEE8"))
            bindView.ivBg.setImageResource(0)
        } else if (themeIndex == 3) {
            bindView.ivWhite.isSelected = false
            bindView.ivYellow.isSelected = false
            bindView.ivBlue.isSelected = false
            bindView.ivBlack.isSelected = true
            themeRefresh(true)
            bindView.llBg.setBackgroundColor(Color.parseColor("#2C2C2C"))
            bindView.viewLine.setBackgroundColor(Color.parseColor("#4B4B4B"))
            bindView.ivBg.setImageResource(0)
        }
    }

    /**
     * Asks the server to delete the record for id with signed parameters; the loading dialog is
     * dismissed in both callbacks, so it closes whichever one runs, and the response body is not
     * read.
     */
    fun del_text() {
        LoadingDialog.show(this)
        val param = ParamBuilder().put("id", id).put("app_name", "zhiwen")
            .signParam()

        Api().request(ApiPath.markdown_del_txt, param, {
            LoadingDialog.dismiss()

        }, {
            LoadingDialog.dismiss()
        })
    }

    /**
     * Sends the current title and body to be stripped of Markdown and replaces the body with the
     * returned data.txt; the title field is left as it is. An empty body stops early with a toast
     * and no request.
     */
    fun goClearMarkdown() {
        val title = bindView.etTitle.text.toString()
        val markdown = bindView.etContent.text.toString()
        if (markdown.isEmpty()) {
            ToastUtil.showShortToast("内容不能为空")
            return
        }
        LoadingDialog.show(this)
        val param = ParamBuilder().put("mark_txt", markdown).put("title", title)
            .put("app_name", "zhiwen").signParam()
        Api().request(ApiPath.markdown_clear_markdown, param, {
            LoadingDialog.dismiss()

            val json = JsonHelper(it).getJson()
            val data = json.getJSONObject("data")
            val txt = data.getString("txt")
            bindView.etContent.setText(txt)
        }, {
            LoadingDialog.dismiss()
        })
    }

    /**
     * Sends the body, the title and the theme index to be split into segments, then opens
     * MarkdownPreActivity with the same text, the same theme and the parsed segment list.
     */
    fun goPre() {
        val title = bindView.etTitle.text.toString()
        val markdown = bindView.etContent.text.toString()
        if (markdown.isEmpty()) {
            ToastUtil.showShortToast("内容不能为空")
            return
        }
        if (!isPre) {
            isPre = true
        }


        LoadingDialog.show(this)

        // themeIndex is sent as its decimal text, so theme 2 is sent as "2".
        val param = ParamBuilder().put("mark_txt", markdown).put("title", title)
            .put("bg_index", "" + themeIndex).put("app_name", "zhiwen").signParam()

        Api().request(ApiPath.markdown_chifen, param, {
            LoadingDialog.dismiss()

            val json = JsonHelper(it).getJson()
            // The data field is read as text and handed to Gson below; isMarkDown is passed on
            // unchanged to the preview screen.
            val segments = json.getString("data")
            val isMarkDown = json.getInt("isMarkDown")

            // The anonymous TypeToken subclass keeps the element type
            // ArrayList<MarkdownSegmentInfo> available at run time, which Gson needs in order to
            // build typed items instead of generic maps; putParcelableArrayListExtra then requires
            // those items to be Parcelable.
            val listType: Type = object : TypeToken<ArrayList<MarkdownSegmentInfo>>() {}.type
            val segmentInfos = Gson().fromJson<ArrayList<MarkdownSegmentInfo>>(segments, listType)
            val intent = Intent(this, MarkdownPreActivity::class.java)
            intent.putExtra("themeIndex", themeIndex)
            intent.putExtra("title", title)
            intent.putExtra("content", markdown)
            intent.putParcelableArrayListExtra("segments", segmentInfos)
            intent.putExtra("isMarkDown", isMarkDown)
            startActivity(intent)

        }, {
            LoadingDialog.dismiss()
        })
    }


    /**
     * Marks the theme refreshView chose earlier in onCreate as selected.
     */
    fun setup() {
        bindView.ivWhite.isSelected = themeIndex == 0
        bindView.ivYellow.isSelected = themeIndex == 1
        bindView.ivBlue.isSelected = themeIndex == 2
        bindView.ivBlack.isSelected = themeIndex == 3

        // Drafts are consulted only when the intent passed neither a title nor content, so opening
        // an existing document never replaces its text with the draft.
        val sp = SPUtils.getInstance(this)

        if (title.isEmpty() && content.isEmpty()) {
            val spTitle = sp.getString("Markdown_Title", "")
            val spContent = sp.getString("Markdown_Content", "")
            // With no draft either, Markdown_Show is set and the fields are seeded with a sample
            // title and a Markdown body containing headings, a table and a code block; the return
            // skips restoring the draft.
            if (spTitle.isEmpty() && spContent.isEmpty()) {
                sp.putBoolean("Markdown_Show", true)
                bindView.etTitle.setText("这是一款智能 Markdown 文本转图片工具！")
                bindView.etContent.setText(
                    "### 一、简介\n" + "\n" + "当前，AI 智能体（如 Deepseek）返回的内容多为 Markdown 格式的文本。为了满足用户分享的需求，我们提供了这款工具。根据输入的标题和 Markdown 格式的内容，它能够自动生成带有层级结构的文字段落或生成图片，以简化用户的创作流程并提升效率。\n" + "\n" + "### 二、主要功能\n" + "\n" + "1. **文转图**：依据标题和 Markdown 格式内容，自动生成带有层级结构的文字段落或图片，简化创作流程。\n" + "\n" + "2. **智能分图**：在文转图预览时，支持智能生成切片图片，适配小红书等平台的多图展示需求。\n" + "\n" + "3. **转纯文本**：把Markdown 格式内容转为纯文本。\n" + "\n" + "4. **皮肤设置**：提供不同皮肤的选择。\n" + "\n" + "### 三、格式支持\n" + "\n" + "目前支持以下格式，如有更多需求可向我们反馈：\n" + "1. **纯文本**\n" + "2. **表格**\n" + "3. **代码**\n" + "\n" + "### 表格示例\n" + "| 类型   | 支持状态     |\n" + "|--------|--------------|\n" + "| 标题   | ✅支持       |\n" + "| 粗体   | ✅支持       |\n" + "| 代码   | ✅支持       |\n" + "| 表格   | ✅支持       |\n" + "| 图片   | ⌛️开发中    |\n" + "| 公式   | ⌛️开发中    |\n" + "\n" + "\n" + "\n" + "### 代码示例\n" + "```python\n" + "   import numpy as np\n" + "   import matplotlib.pyplot as plt\n" + "\n" + "   def plot_heart():\n" + "       # 生成参数t，范围从0到2*pi\n" + "       t = np.linspace(0, 2 * np.pi, 1000)\n" + "\n" + "       # 心形的参数方程\n" + "       x = 16 * np.sin(t)**3\n" + "       y = 13 * np.cos(t) - 5 * np.cos(2*t) - 2 * np.cos(3*t) - np.cos(4*t)\n" + "\n" + "       # 创建图形\n" + "       plt.figure(figsize=(6, 6))\n" + "       plt.plot(x, y, color='red')\n" + "       plt.fill(x, y, color='red')  # 填充颜色\n" + "       plt.title('Heart Shape')\n" + "       plt.axis('equal')  # 保持x和y轴的比例相同\n" + "       plt.show()\n" + "```"
                )
                return
            } else {
                // Either draft value may be empty here; both are still written, so an empty stored
                // title leaves the title field blank.
                bindView.etTitle.setText(spTitle)
                bindView.etContent.setText(spContent)
            }

        }
    }

    /**
     * Applies the foreground set for a dark or light page and hides the theme panel, so choosing a
     * swatch also closes the picker opened by llMarkdownTheme. When isBlack is true it calls
     * setStatusLight and uses white text, the white icons and the area_r5_2c backgrounds; when
     * false it calls setStatusDark and uses dark text, the black icons and the area_r5_f0
     * backgrounds.
     */
    fun themeRefresh(isBlack: Boolean) {
        bindView.llThemeView.visibility = View.GONE

        if (isBlack) {
            setStatusLight()
            bindView.etTitle.setTextColor(Color.parseColor("#FFFFFF"))
            bindView.etContent.setTextColor(Color.parseColor("#FFFFFF"))

            bindView.ivTheme.setImageResource(R.mipmap.markdown_theme_white)
            bindView.tvTheme.setTextColor(Color.parseColor("#FFFFFF"))
            bindView.ivClear.setImageResource(R.mipmap.markdown_clear_white)

            bindView.ivPre.setImageResource(R.mipmap.markdown_pre_white)
            bindView.ivTxt.setImageResource(R.mipmap.markdown_txt_white)
            bindView.ivBack.setImageResource(R.mipmap.back_white)

            bindView.tvZhantie.setTextColor(Color.parseColor("#ffffff"))
            bindView.tvZhantie.setBackgroundResource(R.drawable.area_r5_2c)

            bindView.tvCopy.setTextColor(Color.parseColor("#ffffff"))
            bindView.tvCopy.setBackgroundResource(R.drawable.area_r5_2c)
        } else {
            setStatusDark()
            bindView.etTitle.setTextColor(Color.parseColor("#2C2C2C"))
            bindView.etContent.setTextColor(Color.parseColor("#2C2C2C"))

            bindView.ivTheme.setImageResource(R.mipmap.markdown_theme_black)
            bindView.tvTheme.setTextColor(Color.parseColor("#333333"))
            bindView.ivClear.setImageResource(R.mipmap.markdown_clear_black)

            bindView.ivPre.setImageResource(R.mipmap.markdown_pre_black)
            bindView.ivTxt.setImageResource(R.mipmap.markdown_txt_black)
            bindView.ivBack.setImageResource(R.mipmap.back_black)

            bindView.tvZhantie.setTextColor(Color.parseColor("#333333"))
            bindView.tvZhantie.setBackgroundResource(R.drawable.area_r5_f0)

            bindView.tvCopy.setTextColor(Color.parseColor("#333333"))
            bindView.tvCopy.setBackgroundResource(R.drawable.area_r5_f0)
        }
    }
}
