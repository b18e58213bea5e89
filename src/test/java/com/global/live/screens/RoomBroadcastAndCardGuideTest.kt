/*
 * Joins a room through RoomFixture using canned replies and checks two sheets the room brings up
 * by itself: the broadcast offer and the member card's guide. Each test queues the get_broadcast
 * or mrt status reply before joining. It then drives the sheet with taps and reads toasts and
 * served-request counts to tell what was sent. func_config, which the guide test sets, is cleared
 * after every test so the flag never carries over.
 */
package com.global.live.screens

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.global.live.Replies
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.room.RoomFixture
import com.global.live.ui.broadcast.BroadCastCreateSheet
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.mic.BaseMicrophoneParentView
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.ui.live.net.json.FuncConfigJson
import com.global.live.ui.live.sheet.LiveUserSheetSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.me.sheet.MrtCardGuideSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * In a joined room: the broadcast offer that the room's get_broadcast reply brings five seconds in,
 * and the card guide that a member card shows when the member's mrt status reply says so.
 */
@RunWith(RobolectricTestRunner::class)
class RoomBroadcastAndCardGuideTest : RoomFixture() {

    /**
     * Paths whose replies the tests queue and whose served counts they check; a count of 0 for
     * postBroadcast proves OK sent nothing.
     */
    private val postBroadcast = "/live/room/post_broadcast"
    private val mrtStatus = "/live/mrt/get_user_status"

    @After
    fun resetConfig() {
        LiveConfig.liveConfig.func_config = null
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The broadcast offer, once the room has asked for it (five seconds after entering). */
    private fun offer(room: LiveRoomActivity): BroadCastCreateSheet {
        // Polls every 500 ms, since the offer arrives about five seconds after joining; the sheet
        // is returned only after the room has settled.
        waitFor("the broadcast offer", stepMillis = 500) { sheets(room, BroadCastCreateSheet::class.java).any { it.isAdded } }
        settle(room)
        return up(room)
    }

    @Test
    fun broadcastOfferSendsTheTypedBroadcastCutAt30AndClosesOnItsReply() {
        // Status 0, display true and an empty broadcast content make the room offer a new
        // broadcast; cost_tips becomes the sheet's limit text.
        reply(LiveServer.liveGetBroadcast, """{"status":0,"display":true,"cost_tips":"Costs 10 coins","broadcast":{"content":"","cost":0,"expires_in":0}}""")
        val room = joinedRoom()
        val sheet = offer(room)
        assertEquals("Costs 10 coins", text(sheet, R.id.tv_limit_time))

        // Nothing typed: OK sends nothing.
        tap(sheet.findViewById(R.id.tv_OK))
        assertEquals(0, Replies.served(postBroadcast))
        val input = sheet.findViewById<EditText>(R.id.et_content)
        // Thirty-five characters typed are cut to 30, and the counter must read 30/30.
        input.setText("x".repeat(35))
        assertEquals("x".repeat(30), input.text.toString())
        assertEquals("30/30", text(sheet, R.id.tv_count))

        // The post reply is queued only now, after the empty OK has already been shown to send
        // nothing.
        reply(postBroadcast, """{"status":1,"display":false,"broadcast":{"content":"","cost":0,"expires_in":0}}""")
        tap(sheet.findViewById(R.id.tv_OK))
        // The sheet closes only after the post reply arrives, shown by the success toast.
        waitFor("the broadcast to be sent") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.Sent_successfully) }
        gone(room, sheet)
    }

    @Test
    fun lockedRoomsBroadcastIsRefused() {
        reply(LiveServer.liveGetBroadcast, """{"status":0,"display":true,"broadcast":{"content":"","cost":0,"expires_in":0}}""")
        // has_password true in the room info makes the room locked, so OK raises the locked toast,
        // sends nothing and leaves the sheet up.
        val room = joinedRoom(roomInfo = ""","has_password":true""")
        val sheet = offer(room)
        sheet.findViewById<EditText>(R.id.et_content).setText("Hello")
        tap(sheet.findViewById(R.id.tv_OK))
        assertEquals(app.getString(R.string.The_room_is_locked), ShadowToast.getTextOfLatestToast())
        assertEquals(0, Replies.served(postBroadcast))
        assertTrue(sheet.isAdded)
    }

    @Test
    fun roomWithABroadcastOffersNone() {
        // A non-empty content means a broadcast is already running; the test waits until the
        // request has been served and then expects no offer.
        reply(LiveServer.liveGetBroadcast, """{"status":0,"display":true,"broadcast":{"content":"Welcome","cost":0,"expires_in":0}}""")
        val room = joinedRoom()
        waitFor("the broadcast request", stepMillis = 500) { Replies.served(LiveServer.liveGetBroadcast) > 0 }
        settle(room)
        assertTrue(sheets(room, BroadCastCreateSheet::class.java).none { it.isAdded })
    }

    /** Member 5's card from the seat, as its user_info reply fills it. */
    private fun card(room: LiveRoomActivity): LiveUserSheetSheet {
        // Member 5's user_info reply is queued before the first seat is tapped, so the card fills
        // from it.
        reply(RoomService.liveUserInfo, """{"member":{"id":5,"name":"five","atted":0},"self_is_speak_enable":1,"coins":0,"is_anchor":0,"medal_url":""}""")
        val seats = room.findViewById<ViewGroup>(R.id.fl_microphone).getChildAt(0) as BaseMicrophoneParentView
        tap(seats.godViews[0])
        val card = shown(room, LiveUserSheetSheet::class.java)
        settle(room)
        return card
    }

    @Test
    fun memberCardShowsTheCardGuideOnceWhenTheMembersStatusReplySaysSo() {
        // bc_e true is the switch that makes the card ask for the member's mrt status.
        LiveConfig.liveConfig.func_config = FuncConfigJson(bc_e = true)
        // The list has member 9 with false and member 5 with true; the card is member 5's, so the
        // guide shows.
        reply(mrtStatus, """{"list":[{"mid":9,"status":false},{"mid":5,"status":true}]}""")
        val room = joinedRoom()
        val card = card(room)
        val guide = shown(room, MrtCardGuideSheet::class.java)
        guide.dismiss()
        card.dismiss()
        gone(room, guide)
        gone(room, card)

        // Shown once: the next card asks again and shows no guide.
        Replies.await(mrtStatus) { card(room) }
        settle(room)
        assertTrue(sheets(room, MrtCardGuideSheet::class.java).none { it.isAdded })
    }
}
