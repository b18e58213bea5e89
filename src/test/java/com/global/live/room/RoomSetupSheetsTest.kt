/*
 * Robolectric tests that reach room setup screens the way a user would and check what each sheet
 * shows and keeps. The create tests go through createPages(), which signs in, opens
 * LiveCreateActivity3 from the host screen, and then wait for the wanted fragment with page(). The
 * room tests start from the fixture's joinedRoom(), whose reply can be extended with extra JSON
 * such as roomTypes, and use tapFailing and settle to let requests fail offline before checking
 * the sheets. LiveConfig is a shared singleton, so each test that needs a value in it sets that
 * value itself.
 */
package com.global.live.room

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.LiveCreateVideoInfoJson
import com.global.base.json.live.RoomModeItemJson
import com.global.live.Replies
import com.global.live.TestApp
import com.global.live.api.game.GameService
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.create.LiveCreateActivity3
import com.global.live.ui.live.create.LiveCreateAnnouncementSheet
import com.global.live.ui.live.create.LiveCreateCoverSheet
import com.global.live.ui.live.create.LiveCreateMoreSheet
import com.global.live.ui.live.create.LiveCreatePartyFragment
import com.global.live.ui.live.create.LiveCreateVideoFragment
import com.global.live.ui.live.mic.BaseMicrophoneParentView
import com.global.live.ui.live.sheet.JoinRoomMicSheet

import com.global.live.ui.live.sheet.RoomInformationSheet
import com.global.live.ui.live.sheet.SwitchRoomTypeSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Setting a room up: the create pages' cover, announcement and more sheets (reached from the home's
 * create entry), and in a joined party room the room-type switcher of its owner and the room card
 * a member asks for. Servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSetupSheetsTest : RoomFixture() {

    /**
     * Reads the text of the TextView with the given id under root. An id that is missing makes the
     * read throw and fails the test.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The create pages, as the create entry opens them when no room types are configured. */
    private fun createPages(): LiveCreateActivity3 {
        TestApp.signIn("room-setup-test")
        // LiveConfig is shared by all tests, so room_types is cleared here every time rather than
        // left to whatever an earlier test set.
        LiveConfig.getLiveConfig().room_types = null
        val from = host()
        // The block runs the real create entry, and opens(...) returns the LiveCreateActivity3
        // that it started.
        return opens(from, LiveCreateActivity3::class.java) { OpenRoomUtils.openCreateRoom(from) }
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> page(create: LiveCreateActivity3): T {
        // Fragments attach after the activity starts, so this polls every 100 ms until a fragment
        // of type T has a view. Once that holds, the first() below cannot come up empty.
        waitFor("${T::class.java.simpleName}'s view", stepMillis = 100) {
            create.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view != null
        }
        return create.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    @Test
    fun createPagesCoverSheetShowsTheExamplesAndAnnouncementSheetHandsBackTrimmedText() {
        val create = createPages()
        val video = page<LiveCreateVideoFragment>(create).requireView()
        tap(video.findViewById(R.id.cover_preview))
        val cover = shown(create, LiveCreateCoverSheet::class.java)
        val rows = cover.findViewById<LinearLayout>(R.id.cover_examples_list)
        // The examples sit in a grid: two row views, the first of which holds three examples.
        assertEquals("two rows of examples", 2, rows.childCount)
        assertEquals(3, (rows.getChildAt(0) as ViewGroup).childCount)
        tap(cover.findViewById(R.id.iv_close))
        gone(create, cover)

        tap(video.findViewById(R.id.row_video_announcement))
        val sheet = shown(create, LiveCreateAnnouncementSheet::class.java)
        // The counters show typed/limit: 35 for the title and 500 for the content.
        assertEquals("0/35", text(sheet, R.id.tv_title_count))
        sheet.findViewById<EditText>(R.id.et_title).setText("  Hello  ")
        sheet.findViewById<EditText>(R.id.et_content).setText("Welcome")
        // "  Hello  " has two spaces on each side, so it is 9 characters, and the counter counts
        // them untrimmed. The confirmed announcement shows "Hello", and on reopening the counter
        // reads 5/35.
        assertEquals("the counter follows the typing", "9/35", text(sheet, R.id.tv_title_count))
        assertEquals("7/500", text(sheet, R.id.tv_content_count))
        tap(sheet.findViewById(R.id.tv_confirm))
        gone(create, sheet)
        assertEquals("Hello", text(video, R.id.tv_video_announcement))
        // Opened again, the sheet starts from what was confirmed.
        tap(video.findViewById(R.id.row_video_announcement))
        val again = shown(create, LiveCreateAnnouncementSheet::class.java)
        assertEquals("Hello", text(again, R.id.et_title))
        assertEquals("5/35", text(again, R.id.tv_title_count))
        tap(again.findViewById(R.id.iv_close))
        gone(create, again)

        // The party page: an announcement left empty clears it.
        tap(create.findViewById(R.id.tab_party))
        val party = page<LiveCreatePartyFragment>(create).requireView()
        tap(party.findViewById(R.id.row_party_announcement))
        val partySheet = shown(create, LiveCreateAnnouncementSheet::class.java)
        partySheet.findViewById<EditText>(R.id.et_title).setText("Party night")
        tap(partySheet.findViewById(R.id.tv_confirm))
        gone(create, partySheet)
        assertEquals("Party night", text(party, R.id.tv_party_announcement))
        tap(party.findViewById(R.id.row_party_announcement))
        val cleared = shown(create, LiveCreateAnnouncementSheet::class.java)
        // Three spaces trim down to the empty string, so confirming clears the announcement shown
        // on the party page.
        cleared.findViewById<EditText>(R.id.et_title).setText("   ")
        tap(cleared.findViewById(R.id.tv_confirm))
        gone(create, cleared)
        assertEquals("", text(party, R.id.tv_party_announcement))
        // None of the sheets' closes or confirms ended the create screen.
        assertFalse(create.isFinishing)
    }

    @Test
    fun videoPagesMoreSheetListsTheRoomsModesAndOnlyTheLockModeTakesAPassword() {
        val create = createPages()
        val fragment = page<LiveCreateVideoFragment>(create)
        // The create info reply as the create screen hands it to the video page.
        fragment.setCreateInfo(null, LiveCreateVideoInfoJson(mode_id = 0L,
            modes = listOf(RoomModeItemJson(0L), RoomModeItemJson(1L), RoomModeItemJson(3L))))
        // Lets the page rebuild from the new create info before its tools are read.
        idle()
        val tools = fragment.requireView().findViewById<LinearLayout>(R.id.bottom_tools)
        fun more(): LiveCreateMoreSheet {
            // The more entry is the last child of bottom_tools, and the child count is read on
            // each call.
            tap(tools.getChildAt(tools.childCount - 1))
            return shown(create, LiveCreateMoreSheet::class.java)
        }
        val sheet = more()
        val modes = sheet.findViewById<LinearLayout>(R.id.ll_modes)
        assertEquals("one choice per mode", 3, modes.childCount)
        // Finds the sheet's EditText even while it is hidden, so the checks use isShown, and !!
        // fails the test if the sheet has none.
        fun password(s: LiveCreateMoreSheet) = TestApp.find(s, EditText::class.java)!!
        assertFalse("no password outside the lock mode", password(sheet).isShown)
        tap(modes.getChildAt(2))
        assertTrue("the lock mode asks for a password", password(sheet).isShown)
        password(sheet).setText("1234")
        // Moving to mode 1 hides the field; the next tap moves back to lock mode, so the confirmed
        // choice is the lock mode with "1234".
        tap(modes.getChildAt(1))
        assertFalse(password(sheet).isShown)
        tap(modes.getChildAt(2))
        tap(sheet.findViewById(R.id.tv_confirm))
        gone(create, sheet)

        // Opened again it shows the chosen lock mode with its password.
        val again = more()
        assertTrue(password(again).isShown)
        assertEquals("1234", password(again).text.toString())
        tap(again.findViewById(R.id.iv_close))
        gone(create, again)
    }

    @Test
    fun partyPagesStartCreatesARoomWithoutThemesAndEntersTheRepliedRoom() {
        val create = createPages()
        // Unlike the other tests, this one stubs replies so room creation and joining succeed.
        // user_create_room_id is zeroed before the tap and again at the end because LiveConfig
        // outlives the test.
        online()
        LiveConfig.getLiveConfig().user_create_room_id = 0L
        tap(create.findViewById(R.id.tab_party))
        val party = page<LiveCreatePartyFragment>(create).requireView()
        // The create reply names room 77, type 2, mid 1. The join reply adds four mics and puts
        // member 1 on the anchor mic at pos 1000 with an empty mic list.
        reply(RoomService.roomCreate, """{"room_id":77,"room_info":{"room_id":77,"type":2,"mid":1}}""")
        reply(RoomService.liveJoin2, """{"room_id":77,"room_info":{"room_id":77,"type":2,"mid":1,"member":{"id":1},"max_mic_cnt":4},
            "mic_room_info":{"max_mic_cnt":4,"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":1}},"mic_list":[]}}""")
        // The tap runs inside Replies.await, so the test continues only once the join reply has
        // been served.
        Replies.await(RoomService.liveJoin2) { tap(party.findViewById(R.id.btn_join_party)) }
        // The room screen is started after the join, so the test polls for it before taking its
        // intent.
        waitFor("room 77's screen", stepMillis = 100) { shadowOf(create).peekNextStartedActivity() != null }
        assertEquals(LiveRoomActivity::class.java.name, shadowOf(create).nextStartedActivity.component!!.className)
        // Room id 77 here shows that the join reply reached the room instance.
        assertEquals(77L, instance.roomId)
        LiveConfig.getLiveConfig().user_create_room_id = 0L
    }

    /**
     * A JSON fragment starting with a comma, added to the joined room's reply. It lists party
     * (type 2) and game (type 5) with two games, so the switcher shows 4 rows: party, the "Games"
     * header, Ludo and Uno.
     */
    private val roomTypes = ""","room_types":{"default":"Switch the room","list":[
        {"name":"party","title":"Party","room_type":2},
        {"name":"game","title":"Game","header_title":"Games","room_type":5,"list":[{"game_tag":"ludo","title":"Ludo"},{"game_tag":"uno","title":"Uno"}]}]}"""

    private fun partyView(room: LiveRoomActivity): View {
        // live_content and its party user view only exist after the join has been handled, so the
        // test waits for the game button before returning the view.
        waitFor("the room's top bar", stepMillis = 100) { room.live_content?.live_partyroom_user_view?.findViewById<View>(R.id.iv_game_room_game) != null }
        return room.live_content!!.live_partyroom_user_view!!
    }

    @Test
    fun ownersRoomTypeButtonListsTheTypesAndAFailedSwitchLeavesTheSheetUp() {
        // owner = 1L is what this test expects to show the type button; the member test below,
        // without it, expects the button hidden.
        val room = joinedRoom(owner = 1L, extra = roomTypes)
        val top = partyView(room)
        waitFor("the owner's room type button", stepMillis = 100) { top.findViewById<View>(R.id.ll_game_room_game).isShown }
        tap(top.findViewById(R.id.iv_game_room_game))
        val sheet = shown(room, SwitchRoomTypeSheet::class.java)
        assertEquals("Switch the room", text(sheet, R.id.tv_title))
        val types = sheet.findViewById<LinearLayout>(R.id.ll_types)
        assertEquals("party's row, the games' header and one row per game", 4, types.childCount)
        assertEquals("Games", (types.getChildAt(1) as TextView).text.toString())
        // Index 2 is the first game row, Ludo. tapFailing taps it and waits for the switch request
        // to fail offline.
        tapFailing(types.getChildAt(2), "the switch request")
        settle(room)
        assertTrue("a failed switch leaves the sheet up", sheet.isAdded)
        assertFalse(room.isFinishing)
    }

    @Test
    fun membersRoomTitleAsksWhetherTheRoomIsOfficialAndOfflineShowsNoCardAndAnOrdinaryRoomShowsIt() {
        // No owner is given here, and the test expects the type button hidden.
        val room = joinedRoom(extra = roomTypes)
        val top = partyView(room)
        assertFalse("a member can't switch the type", top.findViewById<View>(R.id.ll_game_room_game).isShown)
        // The room card waits for the server's answer on whether the room is an official one.
        tapFailing(top.findViewById(R.id.fl_live_user_top))
        settle(room)
        assertTrue(sheets(room, RoomInformationSheet::class.java).isEmpty())
        assertFalse(room.isFinishing)
        reply(GameService.offical_game_room, """{"is_official_room":false}""")
        tap(top.findViewById(R.id.fl_live_user_top))
        shown(room, RoomInformationSheet::class.java)
    }

    @Test
    fun emptySeatOfAMembersOnlyRoomOffersTheMembershipWhoseFailedJoinLeavesItUp() {
        // up_mic_status 1 with ticket 20 is the room setup under which the test expects an empty
        // seat to offer a membership showing the fee of 20.
        val room = joinedRoom(roomInfo = ""","up_mic_status":1,"ticket":20""")
        val seats = room.findViewById<ViewGroup>(R.id.fl_microphone).getChildAt(0) as BaseMicrophoneParentView
        tap(seats.godViews[1])
        val sheet = shown(room, JoinRoomMicSheet::class.java)
        assertTrue("the fee is shown", sheet.findViewById<TextView>(R.id.tv_ticket).let { it.isShown && it.text.contains("20") })
        tapFailing(sheet.findViewById(R.id.tv_join), "the join request")
        settle(room)
        assertTrue("a failed join leaves the offer up", sheet.isAdded)
        // The failed join left the sheet up, so the test dismisses it itself before the next tap.
        sheet.dismiss()
        gone(room, sheet)

        // A member of the room's group takes the seat at once: no offer.
        instance.roomJson!!.group_info = com.global.base.json.live.GroupInfoJson(joined = true)
        tap(seats.godViews[1])
        settle(room)
        // Checks none { isAdded } rather than emptiness, because the dismissed sheet may still be
        // listed.
        assertTrue(sheets(room, JoinRoomMicSheet::class.java).none { it.isAdded })
    }

    @Test
    fun ownersTapOnAnEmptySeatOffersLockTakeAndInviteAndAFailedLockLeavesTheSeatOpen() {
        val room = joinedRoom(owner = 1L)
        val seats = room.findViewById<ViewGroup>(R.id.fl_microphone).getChildAt(0) as BaseMicrophoneParentView
        tap(seats.godViews[1])
        val menu = shown(room, SelectBottomSheet::class.java)
        val options = menu.findViewById<LinearLayout>(R.id.ll_options)
        // The expected labels come from string resources, so the check holds in any locale. The
        // order is lock, take, invite.
        assertEquals(listOf(R.string.lock_the_seat, R.string.take_the_seat, R.string.invite_to_seat).map { app.getString(it) },
            (0 until options.childCount).map { (options.getChildAt(it) as TextView).text.toString() })
        // The first option is lock. After the lock request fails, is_blocked may be null or false;
        // both count as open.
        tapFailing(options.getChildAt(0), "the lock request")
        assertTrue("the seat stays open", seats.godViews[1].micJson?.is_blocked != true)
        assertTrue(sheets(room, JoinRoomMicSheet::class.java).isEmpty())
    }
}
