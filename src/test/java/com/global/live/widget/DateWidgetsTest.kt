package com.global.live.widget

import android.os.Looper
import android.view.View
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.activity.DateMatchActivity
import com.global.live.ui.chat.ChatActivity
import com.global.live.widget.date.DateMatchTextView
import com.global.live.widget.date.DateMatchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The date match screen's avatar field (DateMatchView) and the date header's text slots. */
@RunWith(RobolectricTestRunner::class)
class DateWidgetsTest : ScreenFixture() {

    @Before
    fun signIn() {
        TestApp.signIn("widget-screens-test")
        // Frames run only as the clock is moved on, so the avatars' endless turns can't hold idle() forever.
        ShadowChoreographer.setPaused(true)
    }

    @Test
    fun dateMatchScreenShowsTheAvatarsInTurn() {
        val host = host()
        val images = (1..14).joinToString(",") { "\"http://127.0.0.1/a$it.jpg\"" }
        // The match config as OpenMatchUtils hands it over from its answer.
        DateMatchActivity.open(host, "{\"img_list\":[$images],\"msg_list\":[],\"remain_cnt\":1,\"msg_matching_list\":[]}")
        val match = Robolectric.buildActivity(DateMatchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val field = match.findViewById<DateMatchView>(R.id.date_match_view)
        assertEquals(14, field.userViewList.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val shown = field.userViewList.count { it.visibility == View.VISIBLE }
        assertTrue("the avatars show: $shown", shown >= 1)
        assertFalse(match.isFinishing)
        field.release()
        assertTrue(field.userViewList.all { it.visibility == View.INVISIBLE })
    }

    @Test
    fun aSimulatedMatchWithoutARateCountsUpAndOpensTheChat() {
        val host = host()
        // A simulated match's partner as the guide hands it over, with no match rate.
        DateMatchActivity.open(host, "{\"img_list\":[],\"msg_list\":[],\"remain_cnt\":1,\"msg_matching_list\":[]}",
            "{\"member\":{\"id\":2,\"name\":\"Ann\"}}")
        val match = Robolectric.buildActivity(DateMatchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The match shows after 1 s, the count ends, and 2 s later the chat with the partner opens.
        waitFor("the chat to open", stepMillis = 100) { match.isFinishing }
        val chat = shadowOf(match).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(2L, chat.getLongExtra("uid", 0))
    }

    @Test
    fun dateHeaderTextShowsOneSlotAtATimeNeverTheSameTwice() {
        val host = host()
        val text = DateMatchTextView(host)
        host.setContentView(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val slots = (1..4).map { text.findViewById<android.widget.TextView>(listOf(com.global.live.R.id.tv_text_1, com.global.live.R.id.tv_text_2, com.global.live.R.id.tv_text_3, com.global.live.R.id.tv_text_4)[it - 1]) }
        text.show(arrayListOf("a", "b", "c", "d"))
        assertTrue(text.visibility == View.VISIBLE)
        var last = -1
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400))
            val now = text.curIndex
            assertTrue("slot $now follows $last", now != last)
            assertEquals("abcd"[now].toString(), slots[now].text.toString())
            last = now
        }
        text.release()
    }
}
