/*
 * Robolectric records started services but does not run them. So the start and stop intents are
 * taken from the application's shadow and delivered by hand to one service built with
 * Robolectric.buildService. The order matters: proxy info exists only after the start intent's
 * startCommand, and it must be null again after the stop intent's startCommand and destroy.
 */
package com.global.live.delegate

import com.global.live.delegate.localproxy.LocalWebRequestProxyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.Socket

/** The web requests' local proxy: start() sends the service its start intent, the service listens on a local port, stop() ends it. */
@RunWith(RobolectricTestRunner::class)
class LocalWebRequestProxyServiceTest {

    @Test
    fun startIntentRunsTheLocalProxyUntilStopped() {
        val app = RuntimeEnvironment.getApplication()
        LocalWebRequestProxyService.start(app)
        val start = shadowOf(app).nextStartedService
        assertEquals(LocalWebRequestProxyService::class.java.name, start.component?.className)

        // create and then startCommand with start id 1 run the start intent's work, which opens
        // the listening port.
        val service = Robolectric.buildService(LocalWebRequestProxyService::class.java, start).create().startCommand(0, 1)
        val info = LocalWebRequestProxyService.getLocalProxyInfo()
        assertNotNull("the proxy listens", info)
        // A real socket connection with a two-second timeout proves the port is actually
        // listening, not just reported.
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", info!!.port), 2000); assertTrue(it.isConnected) }

        LocalWebRequestProxyService.stop(app)
        val stop = shadowOf(app).nextStartedService
        assertEquals(LocalWebRequestProxyService::class.java.name, stop.component?.className)
        // The stop intent goes to the same service instance, with start id 2, before destroy.
        service.withIntent(stop).startCommand(0, 2).destroy()
        assertNull(LocalWebRequestProxyService.getLocalProxyInfo())
    }
}
