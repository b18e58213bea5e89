package com.global.live.test

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.base.utils.LiveLogUtils
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.api.ServerHelper
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.ui.test.ChatLogDetailsActivity
import com.global.live.ui.test.LiveLogActivity
import com.global.live.ui.test.LiveLogDetailsActivity
import com.global.live.ui.test.LogDetailsActivity
import com.global.live.ui.test.PushLogActivity
import com.global.live.ui.test.TestActivity
import com.global.live.ui.test.TestLanguageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The test build's screens: the Me tab's test row (shown in debug mode) opens the test screen,
 * whose rows list the saved room logs and the received pushes and open each one in full.
 */
@RunWith(RobolectricTestRunner::class)
class LogScreensTest : ScreenFixture(500) {
    private val debug = ServerHelper.isSwitchDebug

    @Before
    fun debugBuild() {
        TestApp.signIn("log-test")
        ServerHelper.isSwitchDebug = true
        LiveLogUtils.isSwitchDebug = true
        // The download library's service runs in its own process on a device: none is bound here.
    }

    @After
    fun back() {
        ServerHelper.isSwitchDebug = debug
    }

    /** The row of [activity]'s list that shows [text], once the screen is laid out. */
    private fun rowWith(activity: Activity, text: String): View {
        laidOut(activity)
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView) ?: throw AssertionError("a row shows $text")
    }

    private fun testScreen(): TestActivity {
        val main = show(MainActivity::class.java)
        val me = meTab(main)
        val row = me.requireView().findViewById<View>(R.id.menu_test)
        assertTrue("the test row shows in debug mode", row.isShown)
        tap(row)
        return startLatest(main, TestActivity::class.java)
    }

    /** A saved room log is listed under "room/file" and opens with the text that was saved. */
    @Test
    fun roomLogIsListedAndOpensWithItsText() {
        val text = "{\"msg\":\"room log\"}"
        LiveLogUtils.log(text, 42L, 3)
        waitFor("the log to be written") { LiveLogUtils.list.firstOrNull()?.startsWith("42/") == true }
        val entry = LiveLogUtils.list.first()
        assertTrue(entry, entry.endsWith("-3.txt"))

        val test = testScreen()
        tap(test.findViewById(R.id.tv_live_connection))
        val logs = startLatest(test, LiveLogActivity::class.java)
        tap(rowWith(logs, entry))
        val details = startLatest(logs, LiveLogDetailsActivity::class.java)
        waitFor("the log to load") { details.strDetails != null }
        assertEquals(text, details.strDetails)
    }

    @Test
    fun receivedPushesListAndOpenAndTheTranslationCheckOpens() {
        val push = "{\"title\":\"a push\"}"
        PushLogActivity.pushList.add(push)
        val test = testScreen()
        tap(test.findViewById(R.id.menu_push_log))
        val pushes = startLatest(test, PushLogActivity::class.java)
        tap(rowWith(pushes, push))
        val details = startLatest(pushes, LogDetailsActivity::class.java)
        assertEquals(push, details.findViewById<TextView>(R.id.tv_desc2).text.toString())

        tap(test.findViewById(R.id.tv_language))
        startLatest(test, TestLanguageActivity::class.java)
    }

    /** Nothing in the app opens a chat log; it comes up through its own open(...) with a saved one. */
    @Test
    fun chatLogOpensThroughItsOwnOpen() {
        LiveLogUtils.chatlog("{\"msg\":\"chat log\"}", 2L, 1, 2)
        waitFor("the chat log to be written") { LiveLogUtils.chatList.isNotEmpty() }
        val main = show(MainActivity::class.java)
        ChatLogDetailsActivity.open(main, LiveLogUtils.chatList.first())
        startLatest(main, ChatLogDetailsActivity::class.java)
    }
}
