/*
 * Drives two PK invite flows inside a joined room by pushing room messages and reading the sheets
 * they raise. The first takes an invite from a PK-ready room, then pushes two refusals for invite
 * 3: a bare one, after which the waiting sheet's time label reads the Refuse_Invite string and its
 * button reads ok, and one with a tip, whose text then replaces the label. The second pushes an
 * invite from member 8 and checks that its accept sheet outlives a refusal the server fails to
 * take.
 */
package com.global.live.room

import android.view.View
import android.widget.TextView
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.sheet.LiveBottomAcceptPKSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Parts that only a message hands on, reached in a joined room the way the program reaches them.
 */
@RunWith(RobolectricTestRunner::class)
class HandOnTest : PkFixture() {

    @Test
    fun aRefusedPkInviteTurnsTheWaitingSheetToRefusedWithTheServersReasonWhenItGivesOne() {
        val room = roomWithPk()
        val waiting = inviteTaken(room)
        val time = waiting.findViewById<TextView>(R.id.invite_time)
        // This message carries a member but no tip, and the wait below expects the resource string
        // rather than any text from the message.
        push(LiveAction.ACTION_PK_ROOM_REFUSE, """{"invite_id":3,"member":{"id":8}}""")
        waitFor("the refusal") { time.text.toString() == room.getString(com.global.resource.R.string.Refuse_Invite) }
        assertEquals(View.INVISIBLE, waiting.findViewById<View>(R.id.tv_wait_accept_invite).visibility)
        assertEquals(room.getString(com.global.resource.R.string.ok), waiting.findViewById<TextView>(R.id.invite_button).text.toString())
        push(LiveAction.ACTION_PK_ROOM_REFUSE, """{"invite_id":3,"tip":"Busy now"}""")
        waitFor("the server's reason") { time.text.toString() == "Busy now" }
    }

    @Test
    fun anotherRoomsPkInviteShowsTheAcceptSheetWhoseRefusalClosesItOnlyOnceTheServerTakesIt() {
        val room = joinedRoom(owner = 1L)
        push(LiveAction.ACTION_INVITE_JOIN_PK, """{"invite_id":5,"invite_member":{"id":8,"name":"eight"},"type":0}""")
        val accept = sheetOf(room, LiveBottomAcceptPKSheet::class.java)
        assertEquals("eight", accept.findViewById<TextView>(R.id.invited_name).text.toString())
        // Offline the refusal fails: a toast, and the sheet stays for another answer.
        tapFailing(accept.findViewById(R.id.refuse_button), "the refusal")
        settle(room)
        assertTrue(accept.isAdded)
        // With the report call now answered by an empty object, the next tap on refuse goes
        // through, and the sheet is gone once it has no parent.
        reply(RoomService.reportPKInvite, "{}")
        tap(accept.findViewById(R.id.refuse_button))
        waitFor("the sheet to close", stepMillis = 100) { accept.parent == null }
    }
}
