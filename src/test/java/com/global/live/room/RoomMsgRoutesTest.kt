/*
 * Pushes room messages of many types into a joined party room and checks what each one visibly
 * does. The checks cover the gift banner and its list line, the prop notice, and the shared push
 * banner's queue of world, gift, box and red-packet pushes. They also cover rocket pushes of a
 * level without a picture, the gift rain, the owner's seat-request bubble, the upgrade sheet, the
 * VIP reminder row, and the video room's PK invite and refusal sheets. The video PK tests set
 * replies with reply(...) or wait on one request with Replies.await, then drive the sheets by taps
 * in the order the screens open them.
 */
package com.global.live.room

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.PushMsgJson
import com.global.base.json.live.RocketPushJson
import com.global.live.Replies
import com.global.live.TestApp
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.json.account.MemberJson
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.sheet.CrossRoomPkSheet
import com.global.live.ui.live.sheet.LiveBottomAcceptPKSheet
import com.global.live.ui.live.sheet.LiveBottomInvitePKSheet
import com.global.live.ui.live.sheet.LiveBottomRandomPKSheet
import com.global.live.ui.live.view.LiveBulletView
import com.global.live.ui.live.view.LiveGiftNewView
import com.global.live.ui.live.view.LiveGuideMicApplyView
import com.global.live.ui.live.view.LiveMsgView
import com.global.live.ui.live.view.LivePropsMsgView
import com.global.live.ui.live.view.LiveTurntablePushView
import com.global.live.ui.live.view.LiveWheelPushView
import com.global.live.ui.live.view.RoomUpgradeSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Room messages that the room screen hands to its content view and that had no branch there: each is
 * pushed in a joined party room as the long connection brings it, and what it shows is checked.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMsgRoutesTest : RoomFixture() {

    /**
     * A "member" key and a "to_members" array, spliced into each gift or prop line: the sender is
     * five and the only receiver is six.
     */
    private val fromFive = """"member":{"id":5,"name":"five"},"to_members":[{"id":6,"name":"six"}]"""

    @Test
    fun aGiftInTheRoomShowsItsBannerAndItsLineInTheMessageList() {
        val room = joinedRoom()
        laidOut(room)
        val list = find(room.window.decorView, LiveBulletView::class.java)!!
        val before = list.adapter!!.itemCount
        val gifts = find(room.window.decorView, LiveGiftNewView::class.java)!!
        // Both pushes share combo_id 11 and differ only in combo_num, so the second push continues
        // the same combo.
        fun gift(combo: Int) = """{"gift_id":3,$fromFive,"name":"Rose","cnt":1,"type":0,"room_id":7,"combo_id":11,"combo_num":$combo}"""
        push(LiveAction.ACTION_GIFT, gift(1))
        waitFor("the gift's banner", stepMillis = 200) {
            // The banner shows the sender's name, while the list line checked below names the
            // receiver.
            sheets(gifts, TextView::class.java).any { it.id == R.id.tv_nick_from && it.isShown && it.text.toString() == "five" }
        }
        waitFor("the gift's line") { list.adapter!!.itemCount == before + 1 }
        // Looks up the row at the first new position afresh on each call, so the later check sees
        // the updated text of that same row.
        fun line() = rows(list).let { list.findViewHolderForAdapterPosition(before)?.itemView as LiveMsgView }
        assertTrue("the line names the receiver: '${line().text}'", line().text.toString().contains("six"))
        // The same combo again while its banner shows: the line's count grows, no second line.
        push(LiveAction.ACTION_GIFT, gift(2))
        waitFor("the combo's count") { line().text.toString().contains("x2") }
        // Still only one new row: the second combo step changed the existing row instead of adding
        // another.
        assertEquals(before + 1, list.adapter!!.itemCount)
    }

    @Test
    fun aPropShowsWhoUsedItOnWhom() {
        val room = joinedRoom()
        push(LiveAction.ACTION_PROPS, """{$fromFive,"name":"Magic","thumbUrl":""}""")
        val props = find(room.window.decorView, LivePropsMsgView::class.java)!!
        // The notice reads sender, prop name and first receiver joined by arrows; single() also
        // fails if the prop view holds more than one TextView.
        waitFor("the prop's notice", stepMillis = 200) { sheets(props, TextView::class.java).single().text.toString() == "five → Magic → six" }
    }

    @Test
    fun worldPushesShowOnThePushBannerButNotThisRoomsOwnGift() {
        val room = joinedRoom()
        // All the pushes below land on this one banner view and are read through its child
        // TextViews by id.
        val banner = room.findViewById<LiveWheelPushView>(R.id.live_push_view)
        fun text(id: Int) = banner.findViewById<TextView>(id).text.toString()
        // This room's own gift (room 7) shows as the room's gift, not as a world banner.
        push(LiveAction.ACTION_GIFT_NOTIFY, """{"gift_id":3,$fromFive,"name":"Rose","cnt":2,"room_id":7}""")
        push(LiveAction.ACTION_WORLD_PUSH, """{"desc":"Seven moved up","scheme":"","icon":""}""")
        waitFor("the world push", stepMillis = 200) { text(R.id.tv_win) == "Seven moved up" }
        // The gift-name field stayed empty, so only the world push reached the banner and the
        // own-room gift did not.
        assertEquals("no gift banner", "", text(R.id.tv_nick_gift_bottom))
        // Another room's gift comes once the banner before it has gone.
        push(LiveAction.ACTION_GIFT_ALL, """{"gift_id":3,$fromFive,"name":"Rose","cnt":2,"room_id":9}""")
        // A longer step, because the banner shows its pushes one after another and this one must
        // wait for the world push to leave.
        waitFor("the other room's gift", stepMillis = 500) { text(R.id.tv_nick_gift_bottom) == "six" }
        assertEquals("x2", text(R.id.tv_count_gift))
        push(LiveAction.ACTION_BOX, """{"member":{"id":5,"name":"five"},"win_cnt":30,"url":""}""")
        waitFor("the box win", stepMillis = 500) { text(R.id.tv_cnt) == "30" }
        push(LiveAction.ACTION_WORLD_RED_PACKET, """{"coins":500,"sender_member":{"id":5,"name":"five"}}""")
        waitFor("the world red packet", stepMillis = 500) { text(R.id.tv_count_red) == "500" }
    }

    @Test
    fun aRocketOfALevelWithoutItsPictureLeavesThePushBannerToTheNextPush() {
        val room = joinedRoom()
        val banner = room.findViewById<LiveWheelPushView>(R.id.live_push_view)
        // The rocket is pushed only after the banner's content exists, so its fields can be read.
        waitFor("the banner's layout", stepMillis = 100) { banner.findViewById<View>(R.id.ll_content) != null }
        // Only levels 1 to 3 have a rocket picture.
        push(LiveAction.ACTION_ROCKET_BOX, """{"member":{"id":5,"name":"five"},"room_id":9,"level":4}""")
        // tv_nick_rocket_top is read null-safely, so the wait keeps polling until that field
        // exists and shows the sender.
        waitFor("the rocket on the banner", stepMillis = 100) { banner.tv_nick_rocket_top?.text?.toString() == "five" }
        push(LiveAction.ACTION_WORLD_PUSH, """{"desc":"Seven moved up","scheme":"","icon":""}""")
        // The world push showing after the level-4 rocket proves that the rocket freed the
        // banner's queue.
        waitFor("the world push after it", stepMillis = 500) { banner.findViewById<TextView>(R.id.tv_win).text.toString() == "Seven moved up" }
    }

    @Test
    fun aRocketOfALevelWithoutItsPictureLeavesTheTurntableBannerToTheNextPush() {
        TestApp.signIn("room-test")
        // No room screen places this banner: it goes on a plain screen, and its queue is started by hand.
        val screen = host()
        // The banner becomes the plain screen's whole content, so its layout is attached without
        // any room.
        val banner = LiveTurntablePushView(screen).also { screen.setContentView(it) }
        waitFor("the banner's layout", stepMillis = 100) { banner.findViewById<View>(R.id.ll_content) != null }
        // The rocket is handed straight to the banner's push method rather than sent as a room
        // message. Its arguments are 5, 9 and 4, the same numbers as the previous test's rocket
        // line.
        banner.onTurnTablePush(PushMsgJson(rocketPushJson = RocketPushJson(MemberJson(5L), 9L, 4)))
        // checkQueue starts the banner's queue; nothing else in this test would start it.
        banner.checkQueue()
        TestApp.idle(500)
        // isEnd being true after half a second means the rocket did not keep hold of the banner.
        assertTrue("the next push may start", banner.isEnd)
    }

    @Test
    fun aGiftRainFallsOverTheRoom() {
        val room = joinedRoom()
        val container = room.findViewById<ViewGroup>(R.id.fl_gift_falling_container)
        // The rain starts once its piece's picture loads (a picture that fails to load rains nothing): a data link loads offline.
        val icon = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        push(LiveAction.ACTION_GIFT_FALLING_ANIM, """{"icon":"$icon","rain_level":2}""")
        // Any child in the container means falling pieces were added.
        waitFor("the rain", stepMillis = 200) { container.childCount > 0 }
        TestApp.idle(500)
        // Half a second later the container still has children, so the rain kept going after it
        // started.
        assertTrue("its picture loaded: the rain goes on", container.childCount > 0)
    }

    @Test
    fun aSeatRequestShowsTheOwnerTheRequestBubble() {
        // The bubble is meant for the room's owner, so the room is joined with owner 1.
        val room = joinedRoom(owner = 1L)
        push(LiveAction.ACTION_APPLY_MIC, """{"pos":2,"member":{"id":6,"name":"six"}}""")
        waitFor("the request bubble") { sheets(room, LiveGuideMicApplyView::class.java).any { it.isShown } }
    }

    @Test
    fun aRoomUpgradeShowsTheNewLevelAndWhatItUnlocksWhichATapCloses() {
        val room = joinedRoom()
        // unlock_map is keyed by language, and the test expects the "en" text under its locale.
        push(LiveAction.ACTION_ROOM_UPGRADE, """{"level":3,"unlock_map":{"en":"Two more seats"}}""")
        val up = sheetOf(room, RoomUpgradeSheet::class.java)
        assertEquals("Two more seats", up.findViewById<TextView>(R.id.tv_text).text.toString())
        // A tap on the sheet's own layout closes it, as the assertion that follows checks.
        tapIn(room, up.findViewById(R.id.layout_sheet_dialog))
        assertTrue(sheets(room, RoomUpgradeSheet::class.java).none { it.isShown })
    }

    @Test
    fun aVipExchangeReminderShowsItsOwnRowInTheMessageList() {
        val room = joinedRoom()
        laidOut(room)
        val list = find(room.window.decorView, LiveBulletView::class.java)!!
        val before = list.adapter!!.itemCount
        push(LiveAction.ACTION_VIP_EXCHANGE_REMIND, """{"name":"VIP","coin":100,"icon":"","jump_url":""}""")
        waitFor("the reminder's row") { list.adapter!!.itemCount == before + 1 }
        // The reminder's row is a ComposeView, unlike the LiveMsgView rows of ordinary lines.
        assertTrue(rows(list).last() is ComposeView)
    }

    @Test
    fun aVideoRoomShowsAnotherRoomsPkInviteWhoseAcceptTakesTheVideoPathUntilItIsCancelled() {
        val video = ownVideoRoom()
        // The accept sheet shows the inviter's name; the cancel push below carries the same
        // invite_id 5.
        push(LiveAction.ACTION_INVITE_JOIN_PK, """{"invite_id":5,"invite_member":{"id":8,"name":"eight"},"type":0}""")
        val accept = sheetOf(video, LiveBottomAcceptPKSheet::class.java)
        assertEquals("eight", accept.findViewById<TextView>(R.id.invited_name).text.toString())
        // The accept fails offline, and the sheet stays.
        Replies.await(RoomService.videoReportPKInvite) { tap(accept.findViewById(R.id.accept_button)) }
        // The video room's own PK manager closes it when the inviter cancels.
        push(LiveAction.ACTION_VIDEO_PK_INVITE_CANCEL, """{"invite_id":5}""")
        gone(video, accept)
    }

    @Test
    fun aVideoRoomsWaitingInviteShowsTheRefusal() {
        // Replies are set before the room opens: the random-PK start, an invite list holding one
        // room 8, and an empty answer to the invite itself.
        reply(RoomService.videoStartRandomPK, "{}")
        reply(RoomService.videoInvitePKList, """{"list":[{"id":8,"name":"eight"}],"accept_pk":1,"rule":""}""")
        reply(RoomService.videoInvitePK, "{}")
        val video = ownVideoRoom()
        // status 1 brings up the random PK sheet whose invite button the next tap uses.
        push(LiveAction.ACTION_VIDEO_PK_MATCH_STATUS, """{"status":1}""")
        tapIn(video, sheetOf(video, LiveBottomRandomPKSheet::class.java).findViewById(R.id.invite_button))
        val cross = sheetOf(video, CrossRoomPkSheet::class.java)
        waitFor("the invite list") { (cross.findViewById<RecyclerView>(R.id.rv_pk_list).adapter?.itemCount ?: 0) > 0 }
        // The adapter's holder type is not known here, so it is cast to the base type in order to
        // create and bind a row by hand.
        @Suppress("UNCHECKED_CAST")
        val adapter = cross.findViewById<RecyclerView>(R.id.rv_pk_list).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row is built and bound directly at position 0, instead of waiting for the
        // RecyclerView to lay it out, so that its button can be tapped.
        val row = adapter.createViewHolder(cross.findViewById(R.id.rv_pk_list), adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        // Tapping the row's PK button sends the invite, which gets the empty reply set above, and
        // opens the waiting sheet.
        tap(row.itemView.findViewById(R.id.tv_pk))
        val waiting = sheetOf(video, LiveBottomInvitePKSheet::class.java)
        push(LiveAction.ACTION_PK_ROOM_REFUSE, """{"invite_id":3,"tip":"Busy now"}""")
        // The refusal's tip replaces the waiting sheet's timer text.
        waitFor("the refusal") { waiting.findViewById<TextView>(R.id.invite_time).text.toString() == "Busy now" }
    }
}
