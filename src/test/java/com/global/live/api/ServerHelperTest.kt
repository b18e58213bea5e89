/*
 * Checks how ServerHelper builds web addresses for the member that TestApp.signIn sets up: a page
 * root taken from the h5Root setting, and a header url that adds the member's token and id to a
 * page's query.
 */
package com.global.live.api

import android.net.Uri
import cn.galbelor.tieba.ServerConstants
import com.global.live.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The web server is a setting, and a web page's url carries the signed-in member's header. */
@RunWith(RobolectricTestRunner::class)
class ServerHelperTest {

    @Test
    fun webServerIsASettingAndPagesCarryTheHeader() {
        TestApp.signIn("server-helper-test")
        val host = ServerConstants.successServer
        assertEquals("http://$host/help", ServerHelper.getH5Server("help"))
        val saved = ServerHelper.h5Root
        ServerHelper.h5Root = null
        try {
            assertEquals("https://h5.$host/help", ServerHelper.getH5Server("/help"))
        } finally {
            ServerHelper.h5Root = saved
        }

        // signIn stores member 1 with this token, so the header url should carry
        // token=server-helper-test and h_m=1, while the page's lang and its #/route fragment stay
        // as they were.
        val url = Uri.parse(ServerHelper.getHeaderUrl("http://$host/page?lang=xx#/route", null))
        assertEquals("server-helper-test", url.getQueryParameter("token"))
        assertEquals("1", url.getQueryParameter("h_m"))
        assertEquals("the page's own value stays", "xx", url.getQueryParameter("lang"))
        assertEquals("/route", url.fragment)
        // Exactly one lang value means the header url added its own parameters without adding a
        // second lang.
        assertTrue(url.getQueryParameters("lang").size == 1)
    }
}
