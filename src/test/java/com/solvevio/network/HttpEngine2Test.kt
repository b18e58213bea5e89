/*
 * Makes an account API call against the servers set by TestApp.signIn and waits on a latch for
 * either callback. It then sends two requests through a copy of HttpEngine2's client whose DNS
 * records and refuses every host. The recorded names show that only a request to the default
 * server is moved to the server in use.
 */
package com.solvevio.network

import cn.galbelor.tieba.ServerConstants
import com.global.live.TestApp
import com.global.live.api.account.AccountApi
import okhttp3.Dns
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/** The app's HTTP engine: an API call with no server listening, and the move to the server in use. */
@RunWith(RobolectricTestRunner::class)
class HttpEngine2Test {

    @After
    fun servers() = TestApp.signIn("http-engine-test")

    @Test
    fun apiCallWithNoServerListeningFailsFastWithANetworkError() {
        TestApp.signIn("http-engine-test")
        val error = AtomicReference<Throwable>()
        val done = CountDownLatch(1)
        AccountApi().accountProfile("test").subscribe({ done.countDown() }, { error.set(it); done.countDown() })
        // The 10-second wait bounds the test; false means neither the success nor the error
        // callback ran.
        assertTrue("the call ends", done.await(10, TimeUnit.SECONDS))
        assertTrue("a network error, not a reply: ${error.get()}", error.get() is IOException)
    }

    @Test
    fun requestsOnTheDefaultServerGoToTheServerInUseAndOthersStay() {
        ServerConstants.default_server = "127.0.0.1"
        ServerConstants.successServer = "server-in-use.test"
        val looked = mutableListOf<String>()
        val client = HttpEngine2.getHTTPClient().newBuilder().dns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> {
                looked.add(hostname)
                throw UnknownHostException(hostname)
            }
        }).build()
        for (url in listOf("https://127.0.0.1/account/profile", "https://cdn.test/a.png")) {
            // Each call fails at lookup and runCatching absorbs the failure, since only the host
            // names asked for are checked.
            runCatching { client.newCall(Request.Builder().url(url).build()).execute() }
        }
        assertEquals(listOf("server-in-use.test", "cdn.test"), looked.distinct())
    }
}
