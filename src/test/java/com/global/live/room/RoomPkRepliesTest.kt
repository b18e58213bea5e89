/*
 * Checks two PK sheets in a joined room. The first is the gained-buff card brought by a push,
 * which closes by itself and does not show at all for an empty buff. The second is the in-room PK
 * boss seat, whose contributor sheet shows only when the contributor-list request gets a reply.
 */
package com.global.live.room

import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.TestApp
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.sheet.PKGainBuffSheet
import com.global.live.ui.live.sheet.PkUserSheet
import com.global.live.ui.live.view.PkBossSeatView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's PK sheets that a server's reply or push brings up in a joined party room. */
@RunWith(RobolectricTestRunner::class)
class RoomPkRepliesTest : RoomFixture() {

    @Test
    fun gainedBuffShowsOnceTheEntryQueueIsFreeAndClosesAndAnEmptyBuffShowsNothing() {
        val room = joinedRoom()
        // buff "5" is the number the card's text must begin with, padded by spaces.
        push(LiveAction.ACTION_PK_GIFT_GAIN_BUFF, """{"buff":"5"}""")
        // The room's queue tick hands it on once no entry effect plays.
        waitFor("the buff card", stepMillis = 200) { sheets(room, PKGainBuffSheet::class.java).isNotEmpty() }
        val buff = sheets(room, PKGainBuffSheet::class.java).single()
        assertTrue(buff.findViewById<TextView>(R.id.tv_gain_num).text.startsWith(" 5 "))
        // 3.5 s pass before the check that the card has closed by itself.
        TestApp.idle(3500)
        settle(room)
        assertNull("it closes by itself", buff.parent)
        // With no buff field, no card has shown after 3 s.
        push(LiveAction.ACTION_PK_GIFT_GAIN_BUFF, "{}")
        TestApp.idle(3000)
        assertTrue(sheets(room, PKGainBuffSheet::class.java).isEmpty())
    }

    @Test
    fun runningInRoomPksBossSeatShowsItsTeamsContributorsFromTheReplyAndNothingOffline() {
        // pk_info with status 1 puts the joined room in an already running PK, with one red
        // contributor.
        val room = joinedRoom(roomInfo = ""","pk_info":{"pk_id":3,"status":1,"countdown":60,"red_contributor_list":[{"mid":5,"avatar":"a"}]}""")
        waitFor("the boss seats", stepMillis = 100) { sheets(room, PkBossSeatView::class.java).any { it.isShown } }
        // Only the shown seat of the red team is tapped.
        val seat = sheets(room, PkBossSeatView::class.java).first { it.isShown && it.isRed }
        // Offline the list fails: a toast, no sheet.
        tapFailing(seat, "the list")
        settle(room)
        assertTrue(sheets(room, PkUserSheet::class.java).isEmpty())
        // Two contributors in the reply make the two rows counted below.
        reply(RoomService.pkUserList, """{"list":[{"member":{"id":5,"name":"five"},"contribution":30,"index":1},
            {"member":{"id":6,"name":"six"},"contribution":10,"index":2}]}""")
        tap(seat)
        val team = shown(room, PkUserSheet::class.java)
        assertEquals("a row a contributor", 2, team.findViewById<LinearLayout>(R.id.ll_list).childCount)
    }
}
