/*
 * Tests that each member list or card in a joined room shows what its request's reply holds. Each
 * test registers replies with reply before the tap that opens a sheet, because the sheet sends its
 * request when it opens. It then waits for the sheet and checks what it shows. The helpers build a
 * member card reply (card), find a shown text view by its text (textView) and climb from a view to
 * its list row (rowOf).
 */
package com.global.live.room

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.api.room.RoomService
import com.global.live.Replies
import com.global.live.app.R
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.live.mic.BaseMicrophoneParentView
import com.global.live.ui.live.sheet.LiveContributionSheet
import com.global.live.ui.live.sheet.LiveUserSheetSheet
import com.global.live.ui.live.sheet.RoomOnline2Sheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room's member lists and member card, filled by their requests' replies. */
@RunWith(RobolectricTestRunner::class)
class RoomListRepliesTest : RoomFixture() {

    /**
     * Builds the liveUserInfo reply for member [id]; [more] goes inside the member object, so it
     * must begin with a comma: card(5, "five", ",\"is_mystery\":true") gives a member
     * {"id":5,"name":"five","is_mystery":true}.
     */
    private fun card(id: Long, name: String, more: String = "") =
        """{"member":{"id":$id,"name":"$name"$more},"self_is_speak_enable":1,"coins":0,"is_anchor":0,"medal_url":""}"""

    /** The shown text view in [root]'s tree whose text is [text], if any. */
    private fun textView(root: View, text: String): TextView? =
        sheets(root, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }

    /** The list row (a RecyclerView's child) that holds [view]. */
    private fun rowOf(view: View): View {
        // Climbs parent by parent until the parent is the RecyclerView; [view] must sit inside a
        // list, or the climb reaches a parent that is not a View and the cast throws.
        var v = view
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    @Test
    fun onlineCountsListShowsTheRepliedMembersAndARowsCardFromItsReplyOpensTheChat() {
        val room = joinedRoom()
        // Both replies are set before the tap: the count tap asks for the online list, and the row
        // tap asks for member 8's card.
        reply(RoomService.liveOnlineUserList, """{"list":[{"member":{"id":8,"name":"eight"}}],"more":0,"member_cnt":1,"aristocracy_cnt":0}""")
        reply(RoomService.liveUserInfo, card(8, "eight"))
        tap(room.findViewById(R.id.tv_user_count))
        val list = up<RoomOnline2Sheet>(room)
        waitFor("the online member's row", stepMillis = 200) { textView(list, "eight") != null }

        // The tap goes to the whole row that holds the name, found by rowOf, not to the name's
        // text view.
        tap(rowOf(textView(list, "eight")!!))
        val card = shown(room, LiveUserSheetSheet::class.java)
        settle(room)
        assertEquals("ID:8", card.findViewById<TextView>(R.id.tv_user_id).text.toString())

        val shadow = shadowOf(room)
        // Clears earlier starts so that nextStartedActivity can only be the one the chat button
        // starts.
        shadow.clearNextStartedActivities()
        tap(card.findViewById(R.id.ll_chat))
        assertEquals("chat opens with the member", ChatActivity::class.java.name, shadow.nextStartedActivity?.component?.className)
        gone(room, card)
    }

    @Test
    fun seatMembersCardShowsTheFullOrTheMysteryLayoutAsTheReplySays() {
        val room = joinedRoom()
        // The seat view is the first child of the microphone container; its first god seat is
        // tapped to open that seat's member card.
        val seats = room.findViewById<ViewGroup>(R.id.fl_microphone).getChildAt(0) as BaseMicrophoneParentView
        reply(RoomService.liveUserInfo, card(5, "five"))
        tap(seats.godViews[0])
        val card = shown(room, LiveUserSheetSheet::class.java)
        assertTrue(card.findViewById<View>(R.id.cl_detail).isShown)
        assertFalse(card.findViewById<View>(R.id.cl_mystery).isShown)
        card.dismiss()
        gone(room, card)

        // A mystery member gets the reduced card: no details.
        reply(RoomService.liveUserInfo, card(5, "five", ""","is_mystery":true"""))
        tap(seats.godViews[0])
        val mystery = shown(room, LiveUserSheetSheet::class.java)
        assertTrue(mystery.findViewById<View>(R.id.cl_mystery).isShown)
        assertFalse(mystery.findViewById<View>(R.id.cl_detail).isShown)
    }

    private fun rankingList(room: LiveRoomActivity): LiveContributionSheet {
        val bar = room.findViewById<ViewGroup>(R.id.fl_party_ranking_layout_container)
        // The ranking bar is added to its container after the room comes up, so the tap waits
        // until the container has a child.
        waitFor("the ranking bar", stepMillis = 200) { bar.childCount > 0 }
        tap(bar.findViewById(R.id.fll_live_top_user_rank))
        return up<LiveContributionSheet>(room)
    }

    @Test
    fun contributionRankingShowsTheRepliedRowsAndOwnPlaceAndAsksNoMoreAfterTheLastPage() {
        val room = joinedRoom()
        fun row(rank: Int, id: Long, name: String, score: Int) =
            """{"rank":$rank,"contribution":$score,"member":{"id":$id,"name":"$name"}}"""
        reply(RoomService.liveContributionList, """{"list":[${row(1, 5, "five", 1500)},${row(2, 6, "six", 900)}],
            "my_rank":${row(0, 1, "me", 0)},"more":0}""")
        // Counts the list's served replies before the sheet opens, so the check at the end can
        // show that exactly one page was asked for.
        val before = Replies.served(RoomService.liveContributionList)
        val list = rankingList(room)
        val rows = list.findViewById<RecyclerView>(R.id.rv_list)
        waitFor("the replied rows", stepMillis = 200) { rows.adapter!!.itemCount == 2 }
        settle(room)
        assertNotNull(textView(rows, "five"))
        assertNotNull(textView(rows, "six"))
        val own = list.findViewById<View>(R.id.item_own)
        assertTrue("the viewer's own place is under the list", own.isShown)
        // The own place comes from my_rank, whose rank is 0 here, and it shows as "-".
        assertEquals("unranked", "-", own.findViewById<TextView>(R.id.tv_rank).text.toString())
        assertEquals(View.GONE, list.findViewById<View>(R.id.tv_empty).visibility)

        // more = 0: the laid-out list, whose end is in view, asks for no further page.
        assertEquals("no page is asked after the last", before + 1, Replies.served(RoomService.liveContributionList))
        assertEquals(2, rows.adapter!!.itemCount)
    }

    @Test
    fun emptyContributionReplyShowsTheEmptyStateAndNoOwnPlace() {
        val room = joinedRoom()
        reply(RoomService.liveContributionList, """{"list":[],"more":0}""")
        val list = rankingList(room)
        waitFor("the empty state") { list.findViewById<View>(R.id.tv_empty).isShown }
        // With no my_rank in the reply, the own place stays hidden while the list is empty.
        assertEquals(View.GONE, list.findViewById<View>(R.id.item_own).visibility)
    }
}
