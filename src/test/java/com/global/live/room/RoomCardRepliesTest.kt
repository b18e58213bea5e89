/*
 * Checks the member card, the room's info card and follow button, and the leave flow against
 * canned replies registered with reply(path, json). Taps wrapped in Replies.await go with the path
 * they should call, and Replies.served counts how often a path was asked. Each test joins through
 * joinedRoom, as a member or as owner 1 and sometimes with extra reply fields, then reaches what
 * it checks with seatCard, a tap or a back press. options and option read ll_options and assume
 * all its children are TextViews.
 */
package com.global.live.room

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.Replies
import com.global.live.api.game.GameService
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.api.live.RoomLiveServer
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.base.json.live.LiveUrlJson
import com.global.live.ui.live.gift.LiveGiftSheet
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.activity.LiveRoomInfoEditActivity
import com.global.live.ui.live.sheet.RoomInformationSheet
import com.global.live.ui.live.sheet.giftwall.GiftWallSheet
import com.global.live.ui.family.FamilyDetailsActivity
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.view.LiveGuideMusicAmbientSheet
import com.global.live.ui.live.view.RoomMoreRecommendView
import com.global.live.ui.live.width.InputBulletView
import com.global.live.ui.webview.WebActivity
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * In a joined room, the member card's follow, gift, @ and report/kick buttons, the room's own card
 * (its title) and follow button, and the rooms a guest is offered on leaving, each with the reply
 * its request gets. Unnamed requests fail offline.
 */
@RunWith(RobolectricTestRunner::class)
class RoomCardRepliesTest : RoomFixture() {

    @After
    fun resetConfig() {
        // The report test sets this on the shared LiveConfig object, which would otherwise still
        // hold it in later tests.
        LiveConfig.liveConfig.web_url_config = null
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The texts of a shown option menu. */
    private fun options(menu: SelectBottomSheet): List<String> {
        val list = menu.findViewById<LinearLayout>(R.id.ll_options)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun option(menu: SelectBottomSheet, text: String): View {
        val list = menu.findViewById<LinearLayout>(R.id.ll_options)
        // first throws when no option has that text, so a missing option fails at the lookup.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { (it as TextView).text.toString() == text }
    }

    @Test
    fun cardsFollowFailsOfflineThenFollowsOnTheReplyAndAFollowedMembersButtonAsksNothing() {
        val room = joinedRoom()
        // The card is that of member 5, named five, as the checks on userId 5 and the name five in
        // other tests show.
        val card = seatCard(room)
        assertEquals("Follow", text(card, R.id.tv_sheet_follow))
        assertEquals("no family, gift wall or VIP: no entries' row", View.GONE, card.findViewById<View>(R.id.fl_user_info_aristocracy_family).visibility)
        assertEquals("a member can't manage the seat", View.GONE, card.findViewById<View>(R.id.ll_user_off).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.ll_live_user_voice).visibility)

        tapFailing(card.findViewById(R.id.ll_follow), "the follow")
        settle(room)
        assertEquals("a failed follow changes nothing", "Follow", text(card, R.id.tv_sheet_follow))

        // With isFollow 1 in the reply, the label turns to Following and member.atted becomes 1.
        reply("/live/user/attention_add", """{"isFollow":1}""")
        Replies.await("/live/user/attention_add") { tap(card.findViewById(R.id.ll_follow)) }
        settle(room)
        assertEquals("Following", text(card, R.id.tv_sheet_follow))
        assertEquals(1, card.liveUserJson.member?.atted)

        // Followed: the button no longer asks the server (the card does not unfollow).
        val asked = Replies.served("/live/user/attention_add") + Replies.served("/live/user/attention_cancel")
        tap(card.findViewById(R.id.ll_follow))
        settle(room)
        assertEquals(asked, Replies.served("/live/user/attention_add") + Replies.served("/live/user/attention_cancel"))
        assertTrue(card.isAdded)
    }

    @Test
    fun cardsFamilyAndGiftWallEntriesShowAsTheReplyNamesThemAndOpenTheirPages() {
        val room = joinedRoom()
        // The extra fields give family 3 named Threes and a gift wall at 12 of a limit of 40,
        // shown as 12/40.
        val card = seatCard(room, ""","family":{"family_id":3,"name":"Threes"},"gift_wall_entrance":{"gift_cnt":12,"gift_limit":40}""")
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.fl_sheet_family).visibility)
        assertEquals("Threes", text(card, R.id.tv_family_name))
        assertEquals("12/40", text(card, R.id.tv_gift_guide_cur))
        assertEquals("the entries' row shows", View.VISIBLE, card.findViewById<View>(R.id.fl_user_info_aristocracy_family).visibility)

        val family = opens(room, FamilyDetailsActivity::class.java) { tap(card.findViewById(R.id.tv_family_name)) }
        // Family id 3 travels as the long extra family_id; the default -1 would show it missing.
        assertEquals(3L, family.intent.getLongExtra("family_id", -1L))

        tap(card.findViewById(R.id.cl_gift_guide))
        val wall = shown(room, GiftWallSheet::class.java)
        // The gift wall opens for userId 5, the card's member, and the card is expected to close.
        assertEquals(5L, wall.userId)
        gone(room, card)
    }

    @Test
    fun cardsGiftButtonClosesTheCardAndTheGiftListsReplyOpensTheBoardForThatMember() {
        val room = joinedRoom()
        val card = seatCard(room)
        // One tab with one gift is enough for the board to build; toUserId 5 and from
        // information_card tie it to the card.
        reply(LiveServer.giftList, """{"coins":50,"gifts":[{"tab_id":1000,"tab":"Gifts","list":[
            {"id":11,"name":"Rose","cost":10,"status":1,"show_url":"","enable_send_cnts":[1]}]}]}""")
        tap(card.findViewById(R.id.ll_user_gift))
        waitFor("the gift board") { shownIn<LiveGiftSheet>(room)?.isShown == true }
        val board = shownIn<LiveGiftSheet>(room)!!
        assertEquals("the board sends to the card's member", 5L, board.toUserId)
        assertEquals("information_card", board.from)
        gone(room, card)
    }

    @Test
    fun boardFromASeatedMembersCardSendsToAllMicsWithThatMemberPicked() {
        val room = joinedRoom()
        val card = seatCard(room)
        // The gift list reply for member 5 names the member and the room's seats (member 5 on seat 1).
        reply(LiveServer.giftList, """{"coins":50,"member":{"id":5,"name":"five"},"gifts":[{"tab_id":1000,"tab":"Gifts","list":[
            {"id":11,"name":"Rose","cost":10,"status":1,"show_url":"","enable_send_cnts":[1]}]}],
            "mic_room_info":{"max_mic_cnt":4,"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":2}},
            "mic_list":[{"pos":1,"close_status":0,"on_call":0,"member":{"id":5,"name":"five"}},{"pos":2,"close_status":0,"on_call":-1}]}}""")
        tap(card.findViewById(R.id.ll_user_gift))
        waitFor("the gift board") { shownIn<LiveGiftSheet>(room)?.isShown == true }
        val board = shownIn<LiveGiftSheet>(room)!!
        // All mics: the host (member 2) and member 5 on seat 1, the card's member, are the receivers.
        tap(board.findViewById(R.id.tv_all_mic))
        // The expected set is {2, 5}: member 2 on the anchor seat and member 5 on seat 1; seat 2
        // has no member and adds nobody.
        assertEquals(setOf(2L, 5L), board.curMemberList.map { it.id }.toSet())
        val avatars = board.findViewById<LinearLayout>(R.id.ll_avatar_container)
        // The index in memberList picks the avatar child at the same position, which assumes
        // ll_avatar_container holds one child per entry in that order.
        val five = board.memberList.indexOfFirst { it.id == 5L }
        assertEquals("member 5's avatar shows picked", View.VISIBLE,
            avatars.getChildAt(five).findViewById<View>(R.id.view_select).visibility)
    }

    @Test
    fun cardsMentionClosesTheCardAndOpensTheInputAddressedToTheMember() {
        val room = joinedRoom()
        val input = find(room.window.decorView, InputBulletView::class.java)!!
        // The input is set up some time after joining, so the test polls every 100 ms until isAdd
        // reports it before opening the card.
        waitFor("the input's layout", stepMillis = 100) { input.isAdd() }
        val card = seatCard(room)
        assertTrue(card.findViewById<View>(R.id.ll_at).isShown)
        tap(card.findViewById(R.id.ll_at))
        gone(room, card)
        assertTrue("the input shows", input.isShown)
        assertTrue("it starts with the member's name: " + input.etInput?.text, input.etInput?.text.toString().contains("five"))
    }

    @Test
    fun membersCardMenuOffersOnlyReportWhichOpensTheConfiguredReportPage() {
        // The config reply's report page, where the app keeps it.
        LiveConfig.liveConfig.web_url_config = LiveUrlJson(report_url = "http://127.0.0.1/report")
        val room = joinedRoom()
        val card = seatCard(room)
        tap(card.findViewById(R.id.iv_report))
        val menu = shown(room, SelectBottomSheet::class.java)
        assertEquals("a member may not kick", listOf("Report"), options(menu))
        // Clearing started activities first makes nextStartedActivity return the one the Report
        // option starts, not one started while joining.
        shadowOf(room).clearNextStartedActivities()
        tap(option(menu, "Report"))
        val web = shadowOf(room).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web?.component?.className)
        // The configured report URL reaches WebActivity unchanged as the url extra.
        assertEquals("http://127.0.0.1/report", web!!.getStringExtra("url"))
    }

    @Test
    fun ownersCardMenuKicksTheMemberForThePickedTimeOnceTheReplyAccepts() {
        val room = joinedRoom(owner = 1L)
        val card = seatCard(room)
        assertEquals("the owner may take a seated member off and mute him", View.VISIBLE, card.findViewById<View>(R.id.ll_user_off).visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.ll_live_user_voice).visibility)
        tap(card.findViewById(R.id.iv_report))
        val menu = shown(room, SelectBottomSheet::class.java)
        // Owner 1 gets Kick out after Report, where a member's menu offered only Report.
        assertEquals(listOf("Report", "Kick out"), options(menu))
        tap(option(menu, "Kick out"))
        settle(room)
        assertFalse("the card gives way to the time dialog", card.isAdded)
        // The kick gives way to a time dialog; its positive button sends liveShutUp, and the reply
        // {} yields the success toast.
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)

        reply(RoomService.liveShutUp, "{}")
        Replies.await(RoomService.liveShutUp) { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertEquals("success", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun roomTitleOfAnOfficialRoomToastsAndOfAnOrdinaryOneShowsItsCardWhoseEditIsTheOwners() {
        // show_id 77 gives the ID line, and the first entry of announcements becomes the card's
        // notice.
        val room = joinedRoom(owner = 1L, roomInfo = ""","show_id":77""", extra = ""","announcements":["Be kind"]""")
        val top = room.findViewById<View>(R.id.fl_live_user_top)
        // The title tap first asks whether the room is official; true yields the is_office_room
        // toast and no RoomInformationSheet.
        reply(GameService.offical_game_room, """{"is_official_room":true}""")
        Replies.await(GameService.offical_game_room) { tap(top) }
        settle(room)
        assertTrue("the official room's toast", ShadowToast.showedToast(app.getString(R.string.is_office_room)))
        assertTrue("an official room has no card", sheets(room, RoomInformationSheet::class.java).isEmpty())

        reply(GameService.offical_game_room, """{"is_official_room":false}""")
        tap(top)
        val info = shown(room, RoomInformationSheet::class.java)
        settle(room)
        assertEquals("Seven", text(info, R.id.tv_title))
        assertEquals("ID: 77", text(info, R.id.tv_room_id))
        // Seven and 12 are not in this test's extras, so they come from the room joinedRoom sets
        // up.
        assertEquals("Members: 12", text(info, R.id.tv_member_cnt))
        assertTrue(info.findViewById<View>(R.id.tv_notice_title).isShown)
        assertEquals("the room's first announcement", "Be kind", text(info, R.id.tv_notice))
        // The room is joined as owner 1, so tv_edit is expected to open LiveRoomInfoEditActivity.
        val edit = opens(room, LiveRoomInfoEditActivity::class.java) { tap(info.findViewById(R.id.tv_edit)) }
        assertFalse(edit.isFinishing)
    }

    @Test
    fun roomFollowButtonFollowsOnTheReplyAndHides() {
        val room = joinedRoom()
        val follow = room.findViewById<View>(R.id.iv_live_add_group)
        // The follow button appears only some time after joining, so it is polled for before the
        // reply is registered.
        waitFor("the follow button", stepMillis = 100) { follow.isShown }
        reply(RoomLiveServer.follow, "{}")
        Replies.await(RoomLiveServer.follow) { tap(follow) }
        assertEquals(app.getString(R.string.followed_successfully), ShadowToast.getTextOfLatestToast())
        assertFalse(follow.isShown)
    }

    @Test
    fun aRoomAlreadyFollowedShowsNoFollowButton() {
        // group_info.following true in room_info keeps the follow button hidden from the start.
        val room = joinedRoom(roomInfo = ""","group_info":{"following":true}""")
        settle(room)
        assertFalse(room.findViewById<View>(R.id.iv_live_add_group).isShown)
    }

    private fun recommended(room: LiveRoomActivity): RoomMoreRecommendView {
        // A guest's back press does not leave; it brings up RoomMoreRecommendView, which up
        // returns after idle.
        room.onBackPressed()
        idle()
        return up<RoomMoreRecommendView>(room)
    }

    /** The room titles the recommendation shows. */
    private fun titles(view: RoomMoreRecommendView): List<String> =
        sheets(view, TextView::class.java).map { it.text.toString() }.filter { it != "Keep" && it != "Exit" }

    @Test
    fun guestsBackOffersTheRecommendedRoomsAndATapEntersTheRoomTheJoinReplyGives() {
        val room = joinedRoom()
        reply(RoomService.moreRecRoomOnQuit, """{"list":[{"room_id":8,"title":"Eight","cover":""},{"room_id":9,"title":"Nine","cover":""}]}""")
        val view = recommended(room)
        // Rooms 8 and 9 are expected in reply order.
        waitFor("the recommended rooms", stepMillis = 100) { titles(view) == listOf("Eight", "Nine") }
        assertFalse("back stops at the recommendation", room.isFinishing)

        // Room 8's join reply, with owner 3 and an empty mic list, is enough for instance.roomId
        // to become 8.
        reply(RoomService.liveJoin2,
            """{"room_id":8,"room_info":{"room_id":8,"type":2,"mid":3,"member":{"id":3},"title":"Eight","member_cnt":3,"max_mic_cnt":4},
               "mic_room_info":{"max_mic_cnt":4,"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":3}},"mic_list":[]}}""")
        // The tap comes more than a second after entering room 7 (a quicker one is ignored).
        OpenRoomUtils.lastRoomClickTime = 0L
        shadowOf(room).clearNextStartedActivities()
        // The title's parent is the row a tap on a recommended room goes to.
        val row = sheets(view, TextView::class.java).first { it.text.toString() == "Eight" }.parent as View
        Replies.await(RoomService.liveJoin2) { tap(row) }
        // The new screen is polled for because it starts once the join reply is handled, not
        // within the tap.
        waitFor("room 8's screen", stepMillis = 100) { shadowOf(room).peekNextStartedActivity() != null }
        assertEquals(LiveRoomActivity::class.java.name, shadowOf(room).nextStartedActivity.component!!.className)
        assertEquals(8L, instance.roomId)
        // A null parent means the recommendation was taken off the screen once room 8 was entered.
        assertNull("the recommendation closed", view.parent)
    }

    @Test
    fun guestWithNoRecommendedRoomsIsOfferedKeepOrExitAndASecondBackClosesIt() {
        val room = joinedRoom()
        reply(RoomService.moreRecRoomOnQuit, """{"list":[]}""")
        val view = recommended(room)
        // With an empty list there are no titles to wait for, so the test waits for the reply to
        // be served.
        waitFor("the reply") { Replies.served(RoomService.moreRecRoomOnQuit) > 0 }
        idle()
        assertEquals(emptyList<String>(), titles(view))
        assertTrue(sheets(view, TextView::class.java).any { it.isShown && it.text.toString() == "Exit" })
        room.onBackPressed()
        idle()
        // The second back removes the view while the room stays open.
        assertNull("a second back closes it", view.parent)
        assertFalse(room.isFinishing)
    }

    @Test
    fun ownersBackOffersKeepOrExitAndNoRooms() {
        // The app's preferences outlive a test: this owner has not seen the music guide yet.
        AppInstances.getCommonPreference().edit().putBoolean("key_live_music_ambient_guide", true).apply()
        val room = joinedRoom(owner = 1L)
        // The owner's first back closes the room's music guide, which the owner gets on entering.
        val guide = shown(room, LiveGuideMusicAmbientSheet::class.java)
        room.onBackPressed()
        gone(room, guide)
        // The second back shows roomKeepAndExitView directly, and the served count of zero shows
        // the owner never asked for recommended rooms.
        room.onBackPressed()
        idle()
        assertTrue(room.roomKeepAndExitView.isShown)
        assertNull(shownIn<RoomMoreRecommendView>(room))
        assertEquals("no rooms asked for", 0, Replies.served(RoomService.moreRecRoomOnQuit))
    }
}
