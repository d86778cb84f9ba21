package com.quasalin.zhiwen

import com.quasalin.zhiwen.stub.StubServer
import org.robolectric.shadows.ShadowLooper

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
