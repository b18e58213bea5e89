/*
 * Drives the room's PK sheets by taps and by pushed long-connection messages in a joined room,
 * then checks which sheet opens, what it shows and when it closes. Each test builds a fresh room,
 * usually through roomWithPk. The server answers nothing unless reply has queued an answer for a
 * service, so that reply must come before the step whose request it serves; unanswered requests
 * show their error or toast. A sheet that must appear is fetched with sheetOf, and a sheet whose
 * view has lost its parent counts as closed. Where a test checks that something stays absent or
 * unchanged, it calls settle first.
 */
package com.global.live.room

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.api.room.RoomService
import com.global.live.TestApp
import com.global.live.app.R
import com.global.base.json.live.PKBannerJson
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.sheet.LiveBottomInvitePKSheet
import com.global.live.ui.live.sheet.LiveBottomPKSheet
import com.global.live.ui.live.sheet.LiveBottomRandomPKSheet
import com.global.live.ui.live.sheet.PkContributionSheet
import com.global.live.ui.live.sheet.PkCreateSheet
import com.global.live.ui.live.sheet.PkGoldCoinBoostSheet
import com.global.live.ui.live.sheet.PkSendGiftGuideSheet
import com.global.live.ui.live.view.PkRoomView
import com.global.live.ui.live.view.RoomRandomPkView
import com.global.live.ui.live.sheet.PkRoomStageSheet
import com.global.live.ui.live.sheet.RoomPkSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.moshi.MoshiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The room's PK sheets, reached in a joined party room the way the program reaches them: the owner's
 * PK button and the menus it opens, a long-connection message, a tap on the room's PK views.
 */
@RunWith(RobolectricTestRunner::class)
class RoomPkSheetsTest : PkFixture() {

    @Test
    fun ownersPkButtonOpensTheMenuWhoseCrossRoomEntryOpensThePkSheetWithItsInviteList() {
        val room = roomWithPk()
        // The visibility is checked before the tap, so a failure here points at the button and not
        // at the menu that should follow.
        val pk = room.findViewById<View>(R.id.iv_pk)
        assertTrue("the owner's PK button shows", pk.isShown)
        tap(pk)
        val menu = sheetOf(room, LiveBottomPKSheet::class.java)
        // im_room_pk is the menu's cross-room PK entry. Taps inside an open sheet go through
        // tapIn, and taps on the room's own views go through tap.
        tapIn(room, menu.findViewById(R.id.im_room_pk))
        // A null parent means the menu's view was taken off the screen. Every test here uses this
        // as its sign that a sheet closed.
        assertNull("the menu closes", menu.parent)
        val pkSheet = sheetOf(room, RoomPkSheet::class.java)
        // The owner's entertainment page asks for the rooms to invite; no one answers: its error shows, with a retry.
        waitFor("the invite list to fail") { pkSheet.findViewById<View>(R.id.ll_error).isShown }
        val error = pkSheet.findViewById<TextView>(R.id.tv_error)
        // The error text is blanked first, so the wait below can only pass once the retry has
        // written the failure text again, and not on the first failure's leftover text.
        error.text = ""
        tap(pkSheet.findViewById(R.id.tv_refresh))
        // Both checks are needed: the text proves that a new failure arrived, and isShown proves
        // that the error panel is visible again after the retry.
        waitFor("the retry to fail") { error.text.toString() == room.getString(com.global.resource.R.string.Network_request_failed) && error.isShown }
        // The season's stage card waits on pkRankReward's reply, which no one gives.
        assertTrue(sheets(room, View::class.java).none { it is PkRoomStageSheet })
    }

    @Test
    fun pkMatchMessageShowsTheOwnersWaitingSheetWhoseCancelFailsOfflineAndThePkCancelMessageClosesIt() {
        val room = roomWithPk()
        // The message alone opens the waiting sheet, with no tap on the PK button; type 1 is the
        // body this test sends.
        push(LiveAction.ACTION_PK_MATCH, """{"type":1}""")
        val waiting = sheetOf(room, LiveBottomRandomPKSheet::class.java)
        // visibility is compared rather than isShown, so this check and the GONE check at the end
        // test the same property.
        assertTrue("the waiting animation stands in for the PK button", room.findViewById<View>(R.id.tv_pk_wait_time).visibility == View.VISIBLE)
        // Stopping the match is asked of the server; no one answers: a toast, and the sheet stays.
        tapFailing(waiting.findViewById(R.id.invite_button), "the stop request")
        // The failed stop request must leave the sheet up; only the server's cancel below closes
        // it.
        assertTrue(waiting.isShown)
        // The server's PK cancel ends the wait: the sheet closes and the PK button is back.
        push(LiveAction.ACTION_PK_CANCEL, "{}")
        settle(room)
        assertNull(waiting.parent)
        assertEquals(View.GONE, room.findViewById<View>(R.id.tv_pk_wait_time).visibility)
    }

    @Test
    fun coinBoostMessageShowsItsCardOnlyWithTheCompetitionOn() {
        // A plain joined room is used, because here the card depends on the config's
        // competition_banner and not on a running PK.
        val room = joinedRoom()
        push(LiveAction.ACTION_PK_COIN_BOOST_ATTENTION, """{"count_down":30}""")
        settle(room)
        // Before any banner is set, the same message opens nothing.
        assertTrue("no competition in the config: no card", sheets(room, View::class.java).none { it is PkGoldCoinBoostSheet })
        // An empty object is enough: the card needs only that a banner object is present.
        LiveConfig.liveConfig.competition_banner = MoshiUtils.parseObject("{}", PKBannerJson::class.java)
        try {
            push(LiveAction.ACTION_PK_COIN_BOOST_ATTENTION, """{"count_down":30}""")
            val boost = sheetOf(room, PkGoldCoinBoostSheet::class.java)
            assertEquals(room.getString(com.global.live.room.R.string.rs_pk_coin_boost), boost.findViewById<TextView>(R.id.tv_title).text.toString())
            tapIn(room, boost.findViewById(R.id.tv_ok))
            assertNull(boost.parent)
        } finally {
            LiveConfig.liveConfig.competition_banner = null
        }
    }

    @Test
    fun runningRoomPkShowsItsPanelWithTheGiftGuideAndItsBarOpensTheContributions() {
        // owner = 2L makes this another member's room. The pk block lists two rooms, 7 scoring 10
        // and 8 scoring 4, with 300 s left; RoomRulesTest shows that two rooms plus a positive
        // count_down are what make a party room's PK run.
        val room = roomWithPk(owner = 2L, extra = ""","pk":{"id":3,"count_down":300,"type":1,
            "pk_info_list":[{"room_id":7,"score":10,"room_owner":{"mid":2,"name":"two"}},{"room_id":8,"score":4,"room_owner":{"mid":9,"name":"nine"}}]}""")
        // The panel is in the view tree before it shows, so it is found first and then waited on
        // until visible.
        val panel = find(room.window.decorView, PkRoomView::class.java)!!
        waitFor("the PK panel", stepMillis = 100) { panel.isShown }
        // The first PK panel shows the send-gift guide once; a tap closes it.
        val guide = sheetOf(room, PkSendGiftGuideSheet::class.java)
        tapIn(room, guide)
        assertNull(guide.parent)
        // view_pk_room_bg is the panel's score bar, and tapping it opens the contribution sheet.
        tap(panel.findViewById(R.id.view_pk_room_bg))
        val contributions = sheetOf(room, PkContributionSheet::class.java)
        tapIn(room, contributions.findViewById(R.id.iv_pk_charm))
        assertTrue("its charm page is picked and it stays", contributions.isShown)
    }

    @Test
    fun pkMenusInRoomEntryOpensTheCreateSheetWhichRefusesFactionPkWhileTheScoreboardRuns() {
        // A room whose scoreboard (competition PK) is running.
        val room = roomWithPk(roomInfo = ""","scoreboard_status":1""")
        tap(room.findViewById(R.id.iv_pk))
        val menu = sheetOf(room, LiveBottomPKSheet::class.java)
        // im_combat is the in-room PK entry, as against the cross-room im_room_pk.
        tapIn(room, menu.findViewById(R.id.im_combat))
        val create = sheetOf(room, PkCreateSheet::class.java)
        val start = create.findViewById<TextView>(R.id.tv_start)
        // The sheet opens on the running competition, so its button offers to end it.
        assertEquals("a running competition can be ended", room.getString(com.global.live.room.R.string.End), start.text.toString())
        // Picking the faction type turns the button back to Start; the refusal only comes once
        // that start is tapped.
        tap(create.findViewById(R.id.tv_pk_type_faction))
        assertEquals(room.getString(com.global.live.room.R.string.Start), start.text.toString())
        val refused = room.getString(com.global.live.room.R.string.The_room_is_using_the_scoreboard)
        // This is checked false first, so the later true can only come from the start tap and not
        // from toasts shown while the sheet opened.
        assertFalse(ShadowToast.showedToast(refused))
        tapIn(room, start)
        // Other requests of the room fail offline meanwhile: the refusal is one of the toasts shown.
        assertTrue(ShadowToast.showedToast(refused))
        assertTrue("the sheet stays", create.isShown)
    }

    @Test
    fun crossRoomEntryShowsTheSeasonCardOfTheRankRewardReplyWhoseCloseClosesIt() {
        val room = roomWithPk()
        // The reply is queued before the entry is tapped, because the season card is built from
        // this answer. hide false lets the card show; Gold and 120 fill the level and score, and
        // the one list entry makes one reward row.
        reply(RoomService.pkRankReward, """{"hide":false,"season":{"title":"Season 3"},"level_info":{"pk_level":"Gold","pk_score":120},
            "list":[{"title":"Crown","content":"7 days"}]}""")
        pkMenuRoomEntry(room)
        val stage = sheetOf(room, PkRoomStageSheet::class.java)
        assertEquals("Gold", stage.findViewById<TextView>(R.id.tv_level).text.toString())
        assertEquals("120", stage.findViewById<TextView>(R.id.tv_score).text.toString())
        assertEquals("one reward row", 1, stage.findViewById<LinearLayout>(R.id.ll_reward_list).childCount)
        tapIn(room, stage.findViewById(R.id.iv_close))
        assertNull(stage.parent)
    }

    @Test
    fun inviteListRowsPkButtonShowsTheWaitingSheetOnceTheInviteIsTakenAndItsCancelGoesBackToThePkSheet() {
        val room = roomWithPk()
        // invitePk gives the PK button of an invite-list row; that row's owner is named eight, as
        // the waiting sheet checks below.
        val pk = invitePk(room)
        // Offline the invite fails: no waiting sheet.
        tapFailing(pk, "the invite")
        settle(room)
        assertTrue(sheets(room, LiveBottomInvitePKSheet::class.java).isEmpty())
        // An empty object is all that invitePK's answer needs to hold for the invite to count as
        // taken.
        reply(RoomService.invitePK, "{}")
        tap(pk)
        val waiting = sheetOf(room, LiveBottomInvitePKSheet::class.java)
        assertEquals("eight", waiting.findViewById<TextView>(R.id.invite_name).text.toString())
        // Its button takes the invite back (action 1) and opens the PK sheet again.
        tapIn(room, waiting.findViewById(R.id.invite_button))
        // The sheet closes some time after the tap, so the close is waited for rather than checked
        // at once.
        waitFor("the waiting sheet to close", stepMillis = 100) { waiting.parent == null }
        // The PK sheet is found among the sheets by isAdded, which shows it was opened again.
        assertTrue(sheets(room, RoomPkSheet::class.java).any { it.isAdded })
    }

    @Test
    fun aHiddenSeasonShowsNoCardAndAnEmptyInviteListShowsItsEmptyStateWithInvitesTaken() {
        val room = roomWithPk()
        // hide true keeps the card away even though level_info is present.
        reply(RoomService.pkRankReward, """{"hide":true,"level_info":{"pk_level":"Gold"}}""")
        // Both replies are queued before the entry opens the sheet, since opening it asks for
        // both.
        reply(RoomService.invitePKList, """{"list":[],"accept_pk":0}""")
        pkMenuRoomEntry(room)
        val page = find(sheetOf(room, RoomPkSheet::class.java), RoomRandomPkView::class.java)!!
        waitFor("the empty list") { page.findViewById<View>(R.id.tv_empty).isShown }
        assertTrue("accept_pk 0: invites are taken", page.findViewById<View>(R.id.im_accept_invite).isSelected)
        // This is settled after the list checks, so a late pkRankReward answer has had its chance
        // to open a card before the card's absence is asserted.
        settle(room)
        assertTrue(sheets(room, PkRoomStageSheet::class.java).isEmpty())
    }

    @Test
    fun anUnansweredInviteTurnsToNoResponseAfterItsCountdownAndItsOkGoesBackToThePkSheet() {
        val room = roomWithPk()
        // inviteTaken gives the waiting sheet of an invite the server has taken.
        val waiting = inviteTaken(room)
        // 15 s of idle time is past the sheet's countdown, after which its time line reads the
        // no-response text.
        TestApp.idle(15_000)
        assertEquals(room.getString(com.global.resource.R.string.No_respose_pk), waiting.findViewById<TextView>(R.id.invite_time).text.toString())
        val ok = waiting.findViewById<TextView>(R.id.invite_button)
        assertEquals(room.getString(com.global.resource.R.string.ok), ok.text.toString())
        // Once the countdown has run out, the button reads ok; tapping it closes the sheet and
        // brings back the PK sheet instead of taking the invite back.
        tapIn(room, ok)
        assertNull(waiting.parent)
        assertTrue(sheets(room, RoomPkSheet::class.java).any { it.isAdded })
    }
}

