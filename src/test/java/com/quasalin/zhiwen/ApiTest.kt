/*
 * Tests Api.request against the test server's note-list path. Each request goes through call,
 * which turns the success and error callbacks into a pair whose unused side stays null. Order
 * matters: the first call is made signed out, then signIn gives the later calls a token.
 */
package com.quasalin.zhiwen

import com.quasalin.zhiwen.api.Api
import com.quasalin.zhiwen.api.ApiPath
import com.quasalin.zhiwen.api.ParamBuilder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private fun call(url: String, body: String): Pair<String?, String?> {
        var ok: String? = null
        var err: String? = null
        Api().request(url, body, { ok = it }, { err = it })
        waitFor { ok != null || err != null }
        return ok to err
    }

    @Test
    fun signedOutCallsShowLoginAndASignedBodyIsAccepted() {
        // Even an empty title yields a signed body; signed out, the error callback gets the login
        // prompt, and a toast shows it too.
        val (_, err) = call(ApiPath.markdown_bijie, ParamBuilder().put("title", "").signParam())
        assertEquals("请先登录", err)
        assertEquals("请先登录", myToast())

        signIn("13800000301")
        val (notes, _) = call(ApiPath.markdown_bijie, ParamBuilder().put("title", "").signParam())
        assertEquals(0, JSONObject(notes!!).getJSONArray("data").length())
        val (_, refused) = call(ApiPath.markdown_bijie, "{\"title\":null}") // a null field is still sent
        assertEquals("签名错误", refused)
    }
}
