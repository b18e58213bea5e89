/*
 * Checks room rules through what a joined room's screen shows. A pushed chat line reaches the
 * message list; the more sheet's clear-screen entry hides that list and drops chat until the
 * screen is shown again; the server's close finishes the room screen; and the chat pace set by the
 * server stops a line sent too soon. Chat arrives as member 5, and the send test counts the
 * liveSendText requests the server was served.
 */
package com.global.live.room

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.global.live.Replies
import com.global.live.TestApp
import com.global.live.api.room.RoomService
import com.global.live.ui.live.width.InputBulletView
import com.global.live.app.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.view.LiveBulletView
import com.global.live.ui.live.view.LiveMsgView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The room's rules seen on its screen: another member's chat line in the message list and the clear
 * screen that hides and filters it, and the server closing the room under a member.
 */
@RunWith(RobolectricTestRunner::class)
class RoomRulesOnScreenTest : RoomFixture() {

    /**
     * The text is put into the JSON as it is, so callers pass text without quotes or backslashes.
     */
    private fun chat(text: String) = """{"member":{"id":5,"name":"five"},"msg":"$text"}"""

    /**
     * Only LiveMsgView rows carry chat text; the list's other row types are skipped.
     */
    private fun texts(list: LiveBulletView) =
        rows(list).filterIsInstance<LiveMsgView>().map { it.text.toString() }

    /** The more sheet's Clear screen entry (party and video rooms), tapped. */
    private fun tapClearScreen(room: Activity) {
        tap(room.findViewById(R.id.iv_bottom_activity))
        val more = shown(room, LiveBottomActivitySheet2::class.java)
        settle(room)
        val label = app.getString(com.global.resource.R.string.Ic_clear_screen)
        // The entry is found by its label, then the loop climbs the parents up to the view that
        // holds the click listener, since the label itself may have none.
        var item: View = sheets(more, TextView::class.java).first { it.text.toString() == label }
        while (!item.hasOnClickListeners()) item = item.parent as View
        tap(item)
        settle(room)
    }

    @Test
    fun anotherMembersChatLineShowsInTheListAndAClearedScreenHidesTheListAndDropsChatUntilShownAgain() {
        val room = joinedRoom()
        laidOut(room)
        val list = find(room.window.decorView, LiveBulletView::class.java)!!
        // Rows are counted against this starting count rather than against zero, because the list
        // may already hold rows from joining.
        val before = list.adapter!!.itemCount
        push(LiveAction.ACTION_BULLET, chat("hello"))
        waitFor("the chat line") { list.adapter!!.itemCount == before + 1 }
        assertTrue(texts(list).toString(), texts(list).any { it.contains("hello") })

        tapClearScreen(room)
        assertTrue("the room's screen is cleared", instance.isRoomClear)
        assertFalse("the message list is hidden", list.isShown)
        val back = room.findViewById<View>(R.id.iv_clear_screes)
        assertTrue(back.isShown)
        // This line is pushed while the screen is cleared; the count at the end shows it never
        // reached the list, even after the screen came back.
        push(LiveAction.ACTION_BULLET, chat("unseen"))

        // Its button shows the screen again; chat comes in again.
        tap(back)
        settle(room)
        assertFalse(instance.isRoomClear)
        assertTrue(list.isShown)
        push(LiveAction.ACTION_BULLET, chat("again"))
        // The wait uses >= so that an extra row cannot make it hang; the exact count is checked
        // after a further 200 ms.
        waitFor("the next chat line") { list.adapter!!.itemCount >= before + 2 }
        TestApp.idle(200)
        assertEquals("the line sent while cleared is dropped", before + 2, list.adapter!!.itemCount)
        assertFalse(texts(list).any { it.contains("unseen") })
    }

    @Test
    fun theServerClosingTheRoomClosesAMembersRoomScreen() {
        val room = joinedRoom()
        push(LiveAction.ACTION_ROOM_CLOSE, "{}")
        TestApp.idle(400)
        assertFalse(instance.isJoin)
        assertTrue("the room screen closes", room.isFinishing)
    }

    @Test
    fun chatIsSentAtMostOnceInTheTimeTheRoomSetsBetweenLines() {
        val room = joinedRoom()
        // The push sets instance.text_fre to 3, which the last assertion reads as 3 s between
        // lines.
        push(2016, """{"text_fre":3}""")
        waitFor("the room's chat pace") { instance.text_fre == 3 }
        val input = find(room.window.decorView, InputBulletView::class.java)!!
        waitFor("the input's layout", stepMillis = 100) { input.isAdd() }
        fun say(text: String) {
            input.etInput!!.setText(text)
            tap(input.findViewById(R.id.iv_send))
        }
        // The clock is idled first, so the first line starts a fresh pace window.
        TestApp.idle(5_000)
        // The first line is sent as a request and waited on. "two" follows at once, inside the 3 s
        // window, so it is never sent.
        Replies.await(RoomService.liveSendText) { say("one") }
        say("two")
        // 4 s after "one" is past its 3 s window, so "three" goes out, making two requests served
        // in all.
        TestApp.idle(4_000)
        Replies.await(RoomService.liveSendText) { say("three") }
        TestApp.idle(200)
        assertEquals("the line within 3 s of the first is not sent", 2, Replies.served(RoomService.liveSendText))
    }
}
