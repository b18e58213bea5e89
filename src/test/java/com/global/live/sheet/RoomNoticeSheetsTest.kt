/*
 * Joins a party room through RoomFixture, pushes long-connection messages with push(action, json)
 * and checks which notice sheet each brings up, what it shows and how it goes away. sheetOf waits
 * until a sheet of exactly the given class is shown among BaseParentSheet's sheet views, and the
 * tests then read its texts or tap its buttons. A sheet counts as closed when its view has lost
 * its parent after settle. Two tests set fields of the shared LiveConfig.liveConfig before joining
 * and put them back to null in finally, so later tests start without them.
 */
package com.global.live.sheet

import android.view.View
import android.widget.TextView
import com.global.live.app.R
import com.global.live.room.RoomFixture
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.view.LiveExtendItemRoomVoteStartEndLayout
import com.global.live.ui.sheet.ActivitySharingSheet
import com.global.live.ui.sheet.ExpenseVoteSheet
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ui.sheet.LiveGiftPieceRemindSheet
import com.global.live.ui.sheet.NewUserJoinUnionGuideSheet
import com.global.live.ui.sheet.PkReslutSheet
import com.global.live.ui.sheet.RoomPkAnimSheet
import com.global.live.ui.sheet.SingerUpAnimSheet
import com.global.live.ui.sheet.SongPkResultSheet
import com.global.live.ui.sheet.SongPkVoteSheet
import com.global.live.ui.sheet.TaskDoneSheet
import com.global.live.TestApp
import com.global.live.ui.live.net.json.LiveConfigJson
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The room's notice sheets of ui.sheet, reached in a joined party room as the program reaches them: a
 * long-connection message that RoomInstance hands to the room screen's content view (or its banner
 * manager), or the guide that the content view posts once the room is up.
 */
@RunWith(RobolectricTestRunner::class)
class RoomNoticeSheetsTest : RoomFixture() {

    private fun <T : View> sheetOf(room: LiveRoomActivity, type: Class<T>): T {
        // Matches on javaClass equality, so a subclass of type does not count.
        waitFor("${type.simpleName} to show") { BaseParentSheet.getSheetViews<View>(room).any { it.javaClass == type && it.isShown } }
        return type.cast(BaseParentSheet.getSheetViews<View>(room).last { it.javaClass == type })
    }

    private fun text(sheet: View, id: Int) = sheet.findViewById<TextView>(id).text.toString()

    @Test
    fun pkAndSingerMessagesShowTheirAnimationsWhichCloseByThemselves() {
        val room = joinedRoom()
        push(2054, """{"type":3}""")
        val pk = sheetOf(room, RoomPkAnimSheet::class.java)
        assertEquals(room.getString(R.string.room_pk_anim_effect), text(pk, R.id.tv_pk))
        push(2034, """{"type":1,"text":"Gold singer","reward_list":[{"img_url":"","reward_cnt":"x2"}]}""")
        val singer = sheetOf(room, SingerUpAnimSheet::class.java)
        assertEquals("Gold singer", text(singer, R.id.tv_text))
        assertEquals("a picture and a count per reward", 2, singer.findViewById<android.view.ViewGroup>(R.id.ll_reward).childCount)
        // TestApp.idle(3100) is the only step between showing and the checks below, so both sheets
        // must close on their own time, with no tap.
        TestApp.idle(3100)
        settle(room)
        assertNull("the PK animation closes", pk.parent)
        assertNull("the singer animation closes", singer.parent)
    }

    @Test
    fun songPkVotingIsUpdatedInPlaceAndTheResultNamesTheWinner() {
        val room = joinedRoom()
        // Each push of this action carries a stage and both sides' total_score; stages 5 and 6
        // keep the vote sheet, and stage 7 brings the result.
        push(2026, """{"stage":5,"current_pair":{"blue_info":{"total_score":3},"red_info":{"total_score":4}}}""")
        val vote = sheetOf(room, SongPkVoteSheet::class.java)
        assertEquals("3", text(vote, R.id.tv_blue_score))
        push(2026, """{"stage":6,"current_pair":{"blue_info":{"total_score":9},"red_info":{"total_score":4}}}""")
        // The stage 6 push with blue at 9 must update the same sheet's text rather than add a
        // sheet; waitFor polls the view held from the first push.
        waitFor("the open vote sheet to take the new score") { text(vote, R.id.tv_blue_score) == "9" }
        assertEquals("one vote sheet", 1, sheets(room, SongPkVoteSheet::class.java).size)

        push(2026, """{"stage":7,"current_pair":{"blue_info":{"total_score":9},"red_info":{"total_score":4}}}""")
        val result = sheetOf(room, SongPkResultSheet::class.java)
        settle(room)
        assertNull("the result closes the vote sheet", vote.parent)
        // With blue 9 and red 4 the expected title is the blue-win string; the later push with 5
        // and 5 expects the draw string.
        assertEquals(room.getString(R.string.song_pk_result_blue_win), text(result, R.id.tv_title))
        tap(result.findViewById(R.id.iv_close))
        settle(room)
        assertNull(result.parent)

        push(2026, """{"stage":7,"current_pair":{"blue_info":{"total_score":5},"red_info":{"total_score":5}}}""")
        val draw = sheetOf(room, SongPkResultSheet::class.java)
        assertEquals(room.getString(R.string.song_pk_result_draw), text(draw, R.id.tv_title))
    }

    @Test
    fun pkResultAndTaskMessagesShowTheirCardsWhoseButtonsClose() {
        val room = joinedRoom()
        // red_score 10 against blue_score 5 with winner 0 is expected to show the win mark
        // iv_right_win.
        push(LiveAction.ACTION_PK_RESULT, """{"result":{"winner":0,"red_score":10,"blue_score":5}}""")
        val pk = sheetOf(room, PkReslutSheet::class.java)
        assertEquals(View.VISIBLE, pk.findViewById<View>(R.id.iv_right_win).visibility)
        tap(pk.findViewById(R.id.iv_close))
        settle(room)
        assertNull(pk.parent)

        // A task refresh without a finished task shows nothing; a finished one its card.
        push(LiveAction.ACTION_TASK_REFRESH, """{"toast":{"status":0,"msg":"Done"}}""")
        settle(room)
        assertTrue(sheets(room, TaskDoneSheet::class.java).isEmpty())
        // Status 1 brings the card where status 0 above did not; its tv_btn shows the btn text,
        // and tapping it closes the card.
        push(LiveAction.ACTION_TASK_REFRESH, """{"toast":{"status":1,"msg":"Task done","btn":"Claim","url":""}}""")
        val task = sheetOf(room, TaskDoneSheet::class.java)
        assertEquals("Claim", text(task, R.id.tv_btn))
        tap(task.findViewById(R.id.tv_btn))
        settle(room)
        assertNull(task.parent)
    }

    /** A running vote gets its entry (which opens the vote too); its end removes the entry; one vote sheet at a time. */
    @Test
    fun voteMessagesShowTheVoteAndTheEntryWhileItRuns() {
        val room = joinedRoom()
        // Seconds since the epoch, so end_timestamp now + 600 lies ten minutes ahead and the vote
        // counts as running, while the later now - 10 lies in the past and ends it.
        val now = System.currentTimeMillis() / 1000
        push(3101, """{"vote_id":1,"end_timestamp":${now + 600}}""")
        val vote = sheetOf(room, ExpenseVoteSheet::class.java)
        settle(room)
        assertTrue("its info request fails offline; the sheet stays", vote.isShown)
        tap(vote.findViewById(R.id.btn_close))
        settle(room)
        assertNull(vote.parent)

        // shownIn finds the entry view the running vote added to the room; tapping it opens a
        // second ExpenseVoteSheet after the first was closed.
        val entry = shownIn<LiveExtendItemRoomVoteStartEndLayout>(room)
        assertTrue("the running vote's entry shows", entry?.isShown == true)
        tap(entry!!)
        val again = sheetOf(room, ExpenseVoteSheet::class.java)

        // Same vote_id with an end already past: the entry and the sheet opened from it must go,
        // while exactly one ExpenseVoteSheet stays added.
        push(3101, """{"vote_id":1,"end_timestamp":${now - 10}}""")
        settle(room)
        assertNull("the ended vote's entry is removed", shownIn<LiveExtendItemRoomVoteStartEndLayout>(room))
        assertNull("the open vote sheet gives way", again.parent)
        assertEquals("one vote sheet", 1, sheets(room, ExpenseVoteSheet::class.java).count { it.isAdded })
    }

    @Test
    fun giftPieceMessageShowsTheReminderWhichClosesAfterThreeSeconds() {
        val room = joinedRoom()
        push(LiveAction.ACTION_GIFT_PIECE_REMIND, """{"gift_id":3,"multiple":5,"content":"A piece","bag":true}""")
        val remind = sheetOf(room, LiveGiftPieceRemindSheet::class.java)
        // multiple 5 is shown as X5; content is shown as sent.
        assertEquals("X5", text(remind, R.id.tv_times))
        assertEquals("A piece", text(remind, R.id.tv_content))
        TestApp.idle(3100)
        settle(room)
        assertNull(remind.parent)
    }

    @Test
    fun unionHostIsGuidedToTheFirstMemberOnASeat() {
        // As the live config reply of a union host fills it.
        LiveConfig.liveConfig.chatting_config = LiveConfigJson.ChattingConfigJson(is_union_host = true)
        // finally clears the field even when an assertion fails, so later tests start with it
        // null.
        try {
            val room = joinedRoom()
            // The guide is posted once the room is up, so time is let pass before sheetOf looks
            // for it.
            TestApp.idle(2100)
            val guide = sheetOf(room, NewUserJoinUnionGuideSheet::class.java)
            assertTrue(guide.isShown)
        } finally {
            LiveConfig.liveConfig.chatting_config = null
        }
    }
    /** The share entry a welcome room's anchor gets in the more panel opens the activity share list. */
    @Test
    fun welcomeRoomAnchorsShareEntryOpensTheActivityShareList() {
        LiveConfig.liveConfig.is_wnp_anchor = true // as the live config reply of such an anchor fills it
        try {
            // extra carries "is_welcome_room":true for the joined room, written with a leading
            // comma as a further JSON field.
            val room = joinedRoom(extra = ""","is_welcome_room":true""")
            tap(room.findViewById(R.id.iv_bottom_activity))
            val more = shown(room, LiveBottomActivitySheet2::class.java)
            // settle lets the tool list lay out, because findViewHolderForAdapterPosition returns
            // null for a position with no laid-out holder.
            settle(room)
            val share = more.findViewById<RecyclerView>(R.id.rcl_tool).findViewHolderForAdapterPosition(0)
            assertNotNull("the share entry comes first", share)
            tap(share!!.itemView)
            val list = shown(room, ActivitySharingSheet::class.java)
            settle(room)
            assertTrue("its list request fails offline; the sheet stays", list.isShown)
        } finally {
            LiveConfig.liveConfig.is_wnp_anchor = null
        }
    }
}
