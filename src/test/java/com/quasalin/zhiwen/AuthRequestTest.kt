/*
 * Checks that AuthRequest.send signs its parameters with HMAC-SHA256 and reports back through a
 * MobileExtendParamsService. Calls appends every callback argument in order to seen, so the test
 * reads the parameters, the signature and the success flag by index. The parameters are Base64 of
 * an outer JSON object whose base64EncodedJsonParams field is Base64 of an inner JSON object
 * holding the token and phone.
 */
package com.quasalin.zhiwen

import android.util.Base64
import com.meltera.doraemon.service.MobileExtendParamsService
import com.meltera.doraemon.service.request.AuthRequest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthRequestTest {
    private class Calls : MobileExtendParamsService {
        val seen = ArrayList<Any?>()
        override fun invoke(params: String?, signature: String?) { seen.addAll(listOf(params, signature)) }
        override fun message(msg: String?) { seen += "message" }
        override fun success(ok: Boolean) { seen += ok }
    }

    private fun send(key: String?) = Calls().also {
        AuthRequest("tok-1", "13800000017", key, RuntimeEnvironment.getApplication(), it).send()
    }

    @Test
    fun envelopeIsSignedWithTheKeyAndAFailureReportsNulls() {
        val signed = send("k3y")
        val params = signed.seen[0] as String
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("k3y".toByteArray(), "HmacSHA256")) }
        // The expected signature is the HMAC of the Base64 parameter string's bytes, written as
        // two lowercase hex digits per byte.
        assertEquals(mac.doFinal(params.toByteArray()).joinToString("") { "%02x".format(it) }, signed.seen[1])
        assertEquals(true, signed.seen[2])
        val outer = JSONObject(String(Base64.decode(params, Base64.NO_WRAP)))
        assertEquals("com.meltera.doraemon", outer.getString("appId"))
        val inner = JSONObject(String(Base64.decode(outer.getString("base64EncodedJsonParams"), Base64.NO_WRAP)))
        assertEquals("tok-1", inner.getString("accessToken"))
        assertEquals("13800000017", inner.getString("phoneNumber"))

        // With a null key, invoke gets two nulls, then message and success(false) follow, in that
        // order.
        assertEquals(listOf(null, null, "message", false), send(null).seen)
    }
}
