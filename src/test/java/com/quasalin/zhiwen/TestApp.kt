package com.quasalin.zhiwen

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import com.quasalin.zhiwen.stub.StubServer
import com.quasalin.zhiwen.util.TokenHelper
import com.quasalin.zhiwen.util.UserHelper
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream

/**
 * The tests' Application: starts the API stand-in once and points the app's setting at it before
 * MyApplication reads it.
 */
class TestApp : MyApplication() {
    override fun onCreate() {
        System.setProperty("zhiwen.base_url", server.baseUrl())
        super.onCreate()
    }

    companion object {
        val server: StubServer by lazy { StubServer.start(0) }
    }
}

/** Pumps the main looper until [done] holds (network answers arrive on worker threads). */
fun waitFor(timeoutMs: Long = 8000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(20)
    }
}

/** Signs in against the stand-in (SMS code, then login), storing token and user as the sign-in screen does. */
fun signIn(phone: String = "13800000000") {
    Api().post(ApiPath.sendCode, ParamBuilder().put("phone", phone).signParam())
    val code = TestApp.server.lastCode(phone)
    val body = JSONObject(Api().post(ApiPath.login, ParamBuilder().put("phone", phone).put("code", code).signParam()))
    val res = body.getJSONObject("result")
    TokenHelper.getInstance().saveToken(res.getString("token"))
    UserHelper.getInstance().saveUser(res.getJSONObject("user"))
}

/** The device's gallery is a host part: a small media provider keeping each inserted row and its bytes. */
class GalleryProvider : ContentProvider() {
    val rows = ArrayList<Pair<ContentValues, ByteArrayOutputStream>>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows.add(values!! to ByteArrayOutputStream())
        val row = ContentUris.withAppendedId(uri, rows.size.toLong())
        shadowOf(context!!.contentResolver).registerOutputStream(row, rows.last().second)
        return row
    }
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri) = "image/png"
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
