/*
 * Extension helpers for Android views, dates, strings and Gson JSON. Click throttling keeps the
 * last accepted click time and a delay in view tags, and clickEnable compares them on each click.
 * The date helpers use SimpleDateFormat with the default locale and time zone, and return null
 * instead of throwing. Strings holding epoch seconds feed timeStr and snapTimeStr; snapTimeStr
 * uses differentDays to choose a label by calendar day. The platform predicates match keywords,
 * and hackTextClock adds reflective actions to a RemoteViews so a clock view shows a countdown.
 */
package com.quasalin.zhiwen.util

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.gson.Gson
import com.quasalin.zhiwen.R
import com.quasalin.zhiwen.activity.BaseActivity
import com.quasalin.zhiwen.activity.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * Sets the delay that clickEnable reads and returns the same view, so it can be chained before
 * click or other setup.
 */
fun <T : View> T.withTrigger(delay: Long = 600): T {
    triggerDelay = delay
    return this
}

/**
 * The cast back to T holds because the listener is attached to this very view.
 */
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener { block(it as T) }

/**
 * Stores the delay, then runs block only when clickEnable accepts the click; a rejected click
 * neither runs block nor restarts the timer.
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

/**
 * Per-view state kept as a view tag. With no tag the getter returns -601, so the first click
 * always passes the check.
 */
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else -601L
    set(value) {
        setTag(1123460103, value)
    }
/**
 * Falls back to 600 ms when withTrigger or clickWithTrigger has not set a tag.
 */
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else 600
    set(value) {
        setTag(1123461123, value)
    }

/**
 * Accepts a click when the time since the last accepted click is at least the delay, and records
 * the time only then. With a 600 ms delay and a click accepted at 1000, a click at 1500 is
 * rejected (500) and one at 1600 is accepted.
 */
fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    if (currentClickTime - triggerLastTime >= triggerDelay) {
        flag = true
        triggerLastTime = currentClickTime
    }
    return flag
}

fun Date.toTimeFormat(format: String = "MM-dd HH:mm"): String {
    return SimpleDateFormat(format).format(this)
}

/**
 * Counts calendar days by day of year. Across years it adds the length of each year from year1 up
 * to year2 - 1. From Dec 31 2023 (day 365) to Jan 1 2024 (day 1) that gives 1 - 365 + 365 = 1.
 */
fun differentDays(beforeDate: Date, afterDate: Date): Int {
    // 日历
    val cal = Calendar.getInstance()
    cal.time = beforeDate
    val cal2 = Calendar.getInstance()
    cal2.time = afterDate
    val day1 = cal.get(Calendar.DAY_OF_YEAR) // 第几天
    val day2 = cal2.get(Calendar.DAY_OF_YEAR) // 第几天
    val year1 = cal.get(Calendar.YEAR)
    val year2 = cal2.get(Calendar.YEAR)
    return if (year1 == year2) {
        day2 - day1
    } else {
        var dayTotal = 0
        for (i in year1 until year2) {
            // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400.
            dayTotal += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                366; // 闰年
            } else {
                365; // 不是闰年
            }
        }
        day2 - day1 + dayTotal;
    }
}

/**
 * Goes through the JSON text, and reified T supplies the target class; Gson throws when the JSON
 * does not fit T.
 */
inline fun <reified T> JSONObject.toObj(): T {
    return Gson().fromJson(this.toString(), T::class.java)
}

fun Any.toJson(): String {
    return Gson().toJson(this)
}

/**
 * Data-binding attribute isSelect; it sets the selected state and asks for a redraw from any
 * thread.
 */
@BindingAdapter("isSelect")
fun View.setSelectState(select: Boolean) {
    isSelected = select
    postInvalidate()
}

/**
 * Hides the keyboard using this field's window token, then drops focus so it does not reopen.
 */
fun EditText.hideSoftInput() {
    val imm: InputMethodManager =
        this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0) //强制隐藏键盘
    this.clearFocus()
}

/**
 * Returns null when the text does not match the pattern.
 */
fun String.toTime(format: String = "yyyy-MM-dd HH:mm:ss"): Date? {
    return try {
        SimpleDateFormat(format).parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * The string holds epoch seconds, turned into milliseconds: "1" becomes Date(1000). Non-numeric
 * text gives null.
 */
fun String.secondToStr(format: String = "yyyy-MM-dd HH:mm:ss"): String? =
    try {
        (Date(this.toLong() * 1000)
            .format(format))
    } catch (e: Exception) {
        null
    }


fun String.secondToDate(): Date? =
    try {
        (Date(this.toLong() * 1000))
    } catch (e: Exception) {
        null
    }

/**
 * Null when the pattern is invalid, because SimpleDateFormat throws then.
 */
fun Date.format(format: String = "yyyy-MM-dd HH:mm:ss"): String? {
    return try {
        SimpleDateFormat(format).format(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Sets or clears only the strike-through bit and leaves the other paint flags as they are.
 */
fun TextView.showDelete(isDelete:Boolean){
    paintFlags=if(isDelete) (paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
    else (paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
}

/**
 * A null netSrc leaves the image untouched.
 */
@BindingAdapter("netSrc")
fun ImageView.showImage(netSrc: String?) {
    if (netSrc != null) {
        ImgLoader.loadAllUrl(netSrc, this)
    }
}

/**
 * A null url does nothing. When rid is null, R.mipmap.defult_bg_img is passed to ImgLoader
 * instead.
 */
fun ImageView.loadImage(url: String?, rid: Int? = null) {
    if (url != null) {
        if (rid == null) {
            ImgLoader.loadImage(this, url, R.mipmap.defult_bg_img)
        } else {
            ImgLoader.loadImage(this, url, rid)
        }
    }
}

/**
 * Opens MainActivity with CLEAR_TOP and TASK_ON_HOME, then finishes the calling activity.
 */
fun BaseActivity.toHome() {
    val intent = Intent(this, MainActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_TASK_ON_HOME
    this.startActivity(intent)
    this.finish()
}

fun getWeekByDate(date: Date): String {
    val weekDays = arrayListOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    val cal = Calendar.getInstance()
    cal.time = date

    // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 indexes the list, which starts at 周日.
    var w = cal[Calendar.DAY_OF_WEEK] - 1
    if (w < 0) w = 0
    return weekDays[w]
}

/**
 * Drops a trailing ".00" or ".0": "12.00" and "12.0" become "12", while "12.50" stays the same.
 */
fun String.remove0(): String {
    var netPrice = this
    try {
        if (netPrice.endsWith(".00")) {
            netPrice = netPrice.substring(0, netPrice.lastIndexOf(".00"))
        } else if (netPrice.endsWith(".0")) {
            netPrice = netPrice.substring(0, netPrice.lastIndexOf(".0"))
        }
    } catch (e: Exception) {

    }
    return netPrice
}

/**
 * Keeps digits and dots in order, so "¥12.5元" gives "12.5". Text with none of them gives an empty
 * string.
 */
fun String.getNumInStr(): String {
    var ret = ""
    try {
        val chars = this.toCharArray()
        for (i in chars.indices) {
            if ("0123456789.".indexOf("" + chars[i]) != -1) {
                ret += chars[i]
            }
        }
    } catch (e: Exception) {
    }
    return ret
}

/**
 * Throws JSONException when the text is not a JSON object.
 */
@Throws(JSONException::class)
fun String.jsonO(): JSONObject {
    return JSONObject(this)
}

/**
 * Latin keywords are checked in lowercase. Any text containing "tb" matches.
 */
fun String.isTB(): Boolean {
    return contains("淘宝") || contains("天猫") || contains("聚划算") ||
            lowercase().contains("taobao.com") ||
            lowercase().contains("tmall.com") ||
            lowercase().contains("tb.cn") ||
            lowercase().contains("tb")
}

/**
 * Case-insensitive, so any text containing "jd" matches.
 */
fun String.isJD(): Boolean {
    return contains("京东") ||
            lowercase().contains("jd") ||
            lowercase().contains("jd.com")
}

/**
 * Case-sensitive: "PDD" does not match.
 */
fun String.isPDD(): Boolean {
    return contains("拼多多") || contains("pdd")
}

fun String.isDouyin(): Boolean {
    return contains("抖音") || contains("douyin")
}

fun String.isSuning(): Boolean {
    return contains("苏宁") || contains("suning")
}

fun String.isDamai(): Boolean {
    return contains("大麦") || contains("damai")
}

/**
 * This and the following can/has/show predicates only combine the platform checks above.
 */
fun String.canMutilPay(): Boolean {
    return this.isTB() || this.isPDD()
}

fun String.hasMoreDownLink(): Boolean {
    return this.isTB() || this.isPDD() || this.isJD() || this.isDouyin()
}

fun String.isXiaoMiYouPin(): Boolean {
    return contains("小米") || contains("xm") || contains("小米有品")
}

fun String.canXF(): Boolean {
    return isTB() || isJD() || isSuning() || isDamai()
}

fun String.canMutilSnap(): Boolean {
    return isTB() || isPDD()
}

fun String.canPasswordPay(): Boolean {
    return isTB() || isJD()
}

//区分pdd
fun String.showStock(): Boolean {
    return isTB() || isPDD()
}


fun Date.dayOfMonth(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar[Calendar.DAY_OF_MONTH]
}

/**
 * Compares year, month and day in the default time zone with the current time.
 */
fun Date.isToday(): Boolean {
    val currentDate = Date()
    return currentDate.year == this.year
            && currentDate.month == this.month
            && currentDate.date == this.date
}

/**
 * Adds one calendar day and rolls over the month and year as needed.
 */
fun Date.getTomorrow(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.apply {

        this.add(
            Calendar.DATE,
            1
        )
    }.time
}

/**
 * The string holds epoch seconds. 90 s ago gives "1分钟前", 3600 s gives "60分钟前", 3660 s gives "1小时前"
 * and 86400 s gives "1天前". Non-numeric text throws, and the setter ignores its value.
 */
var String.timeStr: String
    get() {
        val nowTime = Date().time
        val time = nowTime / 1000 - this.toLong()
        val min = time / 60
        val hour = time / (3600)
        val day = time / 86400
        return when {
            min < 1L -> "刚刚"
            min <= 60L -> "${min}分钟前"
            hour < 24L -> "${hour}小时前"
            else -> "${day}天前"
        }
    }
    set(value) {}

/**
 * Keeps the first three characters and everything from index 7, so "12345678901" becomes
 * "123****8901". Strings of seven characters or fewer give an empty string.
 */
var String.secretPhone: String
    get() = if (this.length > 7) this.substring(0, 3) + "****" + this.substring(
        7,
        this.length
    ) else ""
    set(value) {}

/**
 * The string holds the start time in epoch seconds. A start more than one calendar day ahead shows
 * the date. Tomorrow shows 明天. Later today shows hours when at least two whole hours are left,
 * otherwise minutes. A past start shows the full date.
 */
var String.snapTimeStr: String
    get() = run {
        val startDate = Date(this.toLong() * 1_000)
        val nowDate = Date()
        // Seconds left until the start; zero or negative takes the past-start branch.
        val sec = this.toLong() - (nowDate.time / 1000)
        val min = sec / 60
        val hour = sec / (3600)
        val dayDiff =
            differentDays(beforeDate = nowDate, afterDate = Date(this.toLong() * 1_000))
        when {
            sec > 0L -> {
                val dateWithSec = startDate.format("MM-dd HH:mm:ss")
                val dateNoSec = startDate.format("MM-dd HH:mm")
                when {
                    dayDiff > 1 -> {
                        // Seconds are shown only when the remaining time is not a whole number of
                        // minutes.
                        if (sec % 60 > 0) {
                            "${dateWithSec}开抢"
                        } else {
                            "${dateNoSec}开抢"
                        }
                    }
                    dayDiff == 1 -> {
                        val tomorrowWithSec = startDate.format("明天 HH:mm:ss")
                        val tomorrowNoSec = startDate.format("明天 HH:mm")
                        if (sec % 60 > 0) {
                            "${tomorrowWithSec}开抢"
                        } else {
                            "${tomorrowNoSec}开抢"
                        }
                    }
                    else -> {
                        when {
                            // hour > 1 needs at least 7200 s. At 7199 s, hour is 1, so the text
                            // shows "119分后开抢".
                            hour > 1 -> {
                                "${hour}小时后开抢"
                            }
                            else -> {
                                "${min}分后开抢"
                            }
                        }
                    }
                }
            }
            else -> {
                "${startDate.format("yyyy-MM-dd HH:mm")}"
            }
        }
    }
    set(value) {}

var Rect.width:Int
    get()=right-left
    set(value){
        // Keeps left and moves right; width and height setters resize, while x and y move one edge
        // only.
        right=left+value
    }

var Rect.height:Int
    get()=bottom-top
    set(value){
        bottom=top+value
    }
var Rect.x:Int
    get()=left
    set(value){
        // Moving left without changing right changes the width.
        left=value
    }
var Rect.y:Int
    get()=top
    set(value){
        top=value
    }

/**
 * Reads the private mActions list by reflection and appends two ReflectionAction instances: one
 * sets a 24-hour "HH:mm:ss" format, the other passes a Runnable to onTimeChanged. If a field,
 * class or constructor is missing, the exception is printed and ignored.
 */
fun RemoteViews.hackTextClock(viewId: Int, targetTimeMillis: Long) {
    try {
        val field = RemoteViews::class.java.getDeclaredField("mActions")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val mActions = field.get(this) as ArrayList<Any>
        val actionClass = Class.forName("android.widget.RemoteViews\$ReflectionAction")
        val constructor = actionClass.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Any::class.java
        )
        constructor.isAccessible = true
        // 设置格式
        mActions.add(constructor.newInstance(viewId, "setFormat24Hour", "java.lang.CharSequence", "HH:mm:ss"))

        // 时间变化时刷新倒计时文本
        val mRun:Runnable= object : Runnable {
            override fun run() {
                // Milliseconds until the target. Zero or less shows 00:00:00.
                val millis = targetTimeMillis - System.currentTimeMillis()
                if (millis <= 0 ) {
                    setTextViewText(viewId, "00:00:00")
                    return
                }
                // For 3,725,000 ms: 3725 s gives 1 h, 2 min and 5 s, shown as "01:02:05". Hours
                // are not capped at 24.
                val seconds = millis / 1000
                val h: Long = seconds / 3600
                val m: Long = seconds % 3600 / 60

                val s: Long = seconds % 60
                setTextViewText(viewId, String.format("%02d:%02d:%02d", h, m, s))
            }
        }
        mActions.add(constructor.newInstance(viewId, "onTimeChanged", "java.lang.Runnable", mRun))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
