/*
 * Checks one member's entry into a joined room, and one's own chat line. An entry push built by
 * entering() carries a welcome text and a join-bar flag. It shows a message-list line and, unless
 * the room switches entry effects off, the RoomEnterView banner; the switched-off case is checked
 * against EffectManager's queues after ten simulated seconds. The chat test sends through
 * InputBulletView twice, first with no reply set and then with an empty one, and resets the room's
 * last-send time before and after.
 */
package com.global.live.room

import android.view.View
import android.widget.TextView
import com.global.live.Replies
import com.global.live.TestApp
import com.global.live.api.room.RoomService
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.EffectManager
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.view.LiveBulletView
import com.global.live.ui.live.view.LiveMsgView
import com.global.live.ui.live.view.RoomEnterView
import com.global.live.ui.live.width.InputBulletView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The room's lines of one member: an entry (ROOM_IN 801), its line in the message list and its entry
 * banner; one's own chat line sent from the room's input.
 */
@RunWith(RobolectricTestRunner::class)
class RoomOwnLinesTest : RoomFixture() {

    private val welcome = "has arrived"

    /**
     * show_join_bar set to true and an "en" welcome in wel_msg_map ask for the entry banner;
     * welcome is the text that banner must show.
     */
    private fun entering(id: Long, name: String) =
        """{"member":{"id":$id,"name":"$name","live_privilege":{"vfx":{"show_join_bar":true,"wel_msg_map":{"en":"$welcome"}}}},"msg":"came in"}"""

    /** The room's entry view, once its layout (inflated off the main thread) is in. */
    private fun enterView(room: LiveRoomActivity): RoomEnterView {
        val view = find(room.window.decorView, RoomEnterView::class.java)!!
        // Waits until isAdd() reports the view's layout is in, since the banner's children are
        // looked up by id afterwards.
        waitFor("the entry view's layout", stepMillis = 100) { view.isAdd() }
        return view
    }

    /**
     * The banner counts as shown only when it is visible and its text is the welcome.
     */
    private fun bannerShows(view: RoomEnterView) =
        view.findViewById<View>(R.id.ll_enter).visibility == View.VISIBLE &&
            view.findViewById<TextView>(R.id.tv_enter).text.toString() == welcome

    @Test
    fun aMemberEnteringShowsTheEntryBannerWithTheirWelcome() {
        val room = joinedRoom()
        val enter = enterView(room)
        push(LiveAction.ACTION_ROOM_IN, entering(9, "nine"))
        waitFor("the entry banner", stepMillis = 100) { bannerShows(enter) }
    }

    @Test
    fun entryEffectsSwitchedOffKeepTheLineButShowNoBanner() {
        // The test uses status 2 in user_entry_effects_switch as the room setting that turns entry
        // effects off.
        val room = joinedRoom(extra = ""","user_entry_effects_switch":{"status":2}""")
        laidOut(room)
        val enter = enterView(room)
        val list = find(room.window.decorView, LiveBulletView::class.java)!!
        val before = list.adapter!!.itemCount
        push(LiveAction.ACTION_ROOM_IN, entering(9, "nine"))
        waitFor("the entry line") { list.adapter!!.itemCount == before + 1 }
        // The last LiveMsgView row is taken as the entry's line; rows of other kinds are skipped.
        val row = rows(list).filterIsInstance<LiveMsgView>().last()
        assertTrue(row.text.toString(), row.text.toString().contains("nine came in"))
        // The room's queue ticks run on the main clock: 10 s would have queued and shown the entry.
        for (i in 1..10) TestApp.idle(1000)
        val effects = EffectManager.getInstance()
        // Member 9 must be in none of the entry queue and the two bottom queues, so nothing is
        // left waiting to show later either.
        assertFalse("no entry queued", effects.enterList.any { it.id == 9L } ||
            (effects.bottomtList1 + effects.bottomtList2).any { it.member?.id == 9L })
        assertFalse("no entry banner", bannerShows(enter))
        // The banner's text never held the welcome at all.
        assertNotEquals(welcome, enter.findViewById<TextView>(R.id.tv_enter).text.toString())
    }

    @Test
    fun aChatLineSentClearsTheInputAndAFailedSendKeepsTheText() {
        val room = joinedRoom()
        val input = find(room.window.decorView, InputBulletView::class.java)!!
        waitFor("the input's layout", stepMillis = 100) { input.isAdd() }
        fun send(text: String) {
            // Past the room's pace between lines (RoomApi.liveSendText).
            TestApp.idle(5_000)
            input.etInput!!.setText(text)
            Replies.await(RoomService.liveSendText) { tap(input.findViewById(R.id.iv_send)) }
        }
        // The pace's last-send time outlives a test, whose clock starts over.
        instance.lastSendTime = 0
        // Earlier toasts are cleared so the wait below sees only this send's toast.
        ShadowToast.reset()
        send("hello")
        // With no reply set the send fails, and the failure shows a toast.
        waitFor("the failed send's toast") { ShadowToast.getLatestToast() != null }
        assertEquals("a failed send keeps the text", "hello", input.etInput!!.text.toString())

        // An empty reply lets the second send succeed.
        reply(RoomService.liveSendText, "{}")
        send("hello again")
        waitFor("the input emptied") { input.etInput!!.text.isNullOrEmpty() }
        // Reset again, so a later test's first send is not held back by this one.
        instance.lastSendTime = 0
    }
}
