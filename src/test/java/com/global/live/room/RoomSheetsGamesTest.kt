package com.global.live.room

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.GameScore
import com.global.base.json.live.PkSongInfoJson
import com.global.live.Replies
import com.global.live.TestApp
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomSongInstance
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.mic.sheet.KtvPkStartSheet
import com.global.live.ui.live.mic.sheet.RequestASeatSwapSheet
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.LiveBottomPkPickSongSheet
import com.global.live.ui.live.sheet.effectmanager.EffectsManagerSheet
import com.global.live.ui.live.sheet.broadcasts.BroadCastsHomeSheet
import com.global.live.ui.live.sheet.LiveBottomBroadCastSheet
import com.global.base.json.live.LiveRoomUnionJoinJson
import com.global.live.ui.live.sheet.giftwall.GiftWallRuleSheet
import com.global.live.ui.live.sheet.giftwall.GiftWallSheet
import com.global.live.ui.live.sheet.gamescore.GameScoreAlertSheet
import com.global.live.ui.live.sheet.gamescore.GameScoreCreateSheet
import com.global.live.ui.live.sheet.gamescore.GameScoreManagerResultSheet
import com.global.live.ui.live.sheet.gamescore.GameScoreManagerSheet
import com.global.live.ui.live.sheet.gamescore.GameScoreRankNormalUserSheet
import com.global.live.ui.live.sheet.union.AnchorInviteJoinUnionSheet
import com.global.live.ui.live.sheet.union.LiveUnionJoinSheet
import com.global.live.ui.live.sheet.union.UserGetInviteUnionSheet
import com.global.live.utils.moshi.MoshiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The room's sheets of unions, KTV, game score and effects, reached from a joined party room the way
 * the program reaches them: a long-connection message handed to RoomInstance (which passes it to the
 * room screen's content), the more sheet's entry, or the caller's own line with its reply.
 * Servers point at this machine, where no one answers: each sheet's request fails offline.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSheetsGamesTest : RoomFixture() {

    private fun text(sheet: View, id: Int) = sheet.findViewById<TextView>(id).text.toString()

    @Test
    fun unionPushesShowTheirSheetsWhoseButtonsAskTheServer() {
        val room = joinedRoom()
        // The room's union offered to a listener (push 2055): one offer at a time, none without a union.
        // A member invited into a union: the invitation's union; join applies, and offline the sheet stays.
        push(LiveAction.ACTION_USER_GET_INVITE_JOIN_UNION,
            """{"title":"Join us","union_id":31,"union_name":"Stars","union_cnt":12,"member_avatars":["a","b"],"source":1}""")
        val invite = shown(room, UserGetInviteUnionSheet::class.java)
        assertEquals("Stars", text(invite, R.id.tv_union_name))
        assertEquals("12", text(invite, R.id.tv_people_num))
        tapFailing(invite.findViewById(R.id.tv_join_guild))
        assertTrue("a failed join leaves the invitation up", invite.isAdded)
        tap(invite.findViewById(R.id.iv_close))
        gone(room, invite)

        // The host is reminded to invite a member: the button confirms the invitation.
        push(LiveAction.ACTION_REMIND_ANCHOR_INVITE_JOIN_UNION,
            """{"id":"r1","title":"Invite five","content":"five is a regular","mid":5,"union_id":31,"kind":1}""")
        val remind = shown(room, AnchorInviteJoinUnionSheet::class.java)
        assertEquals("Invite five", text(remind, R.id.tv_title))
        tapFailing(remind.findViewById(R.id.tv_ok))
        assertTrue(remind.isAdded)
        tap(remind.findViewById(R.id.iv_close))
        gone(room, remind)

    }

    @Test
    fun roomsUnionOfferShowsOneAtATimeAndNoneWithoutAUnion() {
        val room = joinedRoom()
        assertEquals("the room is joined", 7L, instance.roomId)
        // Push 2055 as LiveContentView takes it (parsed, then showSheetWithLimit with the room's id).
        val stars = MoshiUtils.parseObject("""{"title":"Stars","union_id":31,"union_cnt":12}""", LiveRoomUnionJoinJson::class.java)!!
        LiveUnionJoinSheet.showSheetWithLimit(7L, stars, room)
        val offer = shown(room, LiveUnionJoinSheet::class.java)
        LiveUnionJoinSheet.showSheetWithLimit(7L, LiveRoomUnionJoinJson(title = "Moons", union_id = 32L), room)
        settle(room)
        assertEquals("a second offer waits for the first", 1, sheets(room, LiveUnionJoinSheet::class.java).count { it.isAdded })
        tapFailing(offer.findViewById(R.id.tv_ok))
        tap(offer.findViewById(R.id.iv_close))
        gone(room, offer)
        LiveUnionJoinSheet.showSheetWithLimit(7L, LiveRoomUnionJoinJson(title = "No union"), room)
        settle(room)
        assertTrue("an offer naming no union shows nothing", sheets(room, LiveUnionJoinSheet::class.java).none { it.isAdded })
        LiveUnionJoinSheet.showSheetWithLimit(7L, LiveRoomUnionJoinJson(title = "Moons", union_id = 32L), room)
        val moons = shown(room, LiveUnionJoinSheet::class.java)
        assertEquals("Moons", text(moons, R.id.tv_title))
        tap(moons.findViewById(R.id.iv_close))
        gone(room, moons)

    }

    @Test
    fun ktvPushesShowTheSeatSwapAskAndThePkStartWhichOpensThePicker() {
        val room = joinedRoom()
        push(2031, """{"text":"five asks for your seat"}""")
        val swap = shown(room, RequestASeatSwapSheet::class.java)
        assertEquals("five asks for your seat", text(swap, R.id.tv_text))
        tap(swap.findViewById(R.id.tv_ok))
        gone(room, swap)
        // A push without text (or not JSON at all) still says what is asked.
        push(2031, "not json")
        assertEquals(app.getString(R.string.seat_swap_default_text), text(shown(room, RequestASeatSwapSheet::class.java), R.id.tv_text))

        // The song PK enters choosing (2028): shown only while the room's pk_song_info is choosing (status 1).
        push(2028, "{}")
        settle(room)
        assertTrue("no song PK, no start sheet", sheets(room, KtvPkStartSheet::class.java).isEmpty())
        room.live_content!!.roomDetailJson!!.pk_song_info = PkSongInfoJson(status = 1)
        push(2028, "{}")
        val start = shown(room, KtvPkStartSheet::class.java)
        assertTrue("shown once a PK", RoomSongInstance.instance.isKtvStartSheet)
        tap(start.findViewById(R.id.tv_pick))
        shown(room, LiveBottomPkPickSongSheet::class.java)
        gone(room, start)
    }

    @Test
    fun gameScorePushesShowTheSetUpNoticeTheResultAndTheRankNoticeThatClosesItself() {
        val room = joinedRoom()
        // A round set up by the office (status 1): the notice names its start time.
        push(2050, """{"status":1,"st":"20:00"}""")
        val notice = shown(room, GameScoreAlertSheet::class.java)
        assertTrue(text(notice, R.id.tv_content).contains("20:00"))
        tap(notice.findViewById(R.id.tv_confirm))
        gone(room, notice)

        // The round ends (status 4): the manager's result (typ 1) with its total and ranking.
        push(2050, """{"status":4,"typ":1,"total_num_coin":900,"game_types":[{"text":"Ludo"}],
            "list":[{"rank":1,"member":{"id":5,"name":"five"},"score":40}]}""")
        val result = shown(room, GameScoreManagerResultSheet::class.java)
        assertTrue(result.findViewById<View>(R.id.rank_view).isShown)
        tap(result.findViewById(R.id.tv_confirm))
        gone(room, result)

        // A player's rank (typ 2): "3th", and the notice closes itself after 5 seconds.
        push(2050, """{"status":4,"typ":2,"rank":3}""")
        val rank = shown(room, GameScoreAlertSheet::class.java)
        assertTrue(text(rank, R.id.tv_content).contains("3th"))
        TestApp.idle(4000)
        assertTrue(rank.isAdded)
        TestApp.idle(1500)
        gone(room, rank)
    }

    @Test
    fun gameScoreRepliesShowTheCreateTheManagerAndTheRankSheets() {
        val room = joinedRoom()
        // The caller's lines (LiveRoomActivity.getGameScore) with the reply they are handed.
        val none = MoshiUtils.parseObject("""{"game_types":[{"text":"Ludo"},{"text":"Domino"}]}""", GameScore::class.java)!!
        GameScoreCreateSheet(room, none).showOption()
        val create = shown(room, GameScoreCreateSheet::class.java)
        val types = create.findViewById<LinearLayout>(R.id.ll_game_types)
        assertEquals(2, types.childCount)
        tap(create.findViewById(R.id.tv_create))
        assertTrue("nothing ticked, nothing created", create.isAdded)
        (types.getChildAt(1) as CheckBox).isChecked = true
        tapFailing(create.findViewById(R.id.tv_create))
        assertTrue("a failed create leaves the sheet up", create.isAdded)
        create.dismiss()
        gone(room, create)

        val running = MoshiUtils.parseObject(
            """{"round_info":{"total_num_coin":900,"round_id":3,"st":"20:00","et":"21:00","countdown":600,"role":1,
               "game_types":[{"text":"Ludo"},{"text":"Domino"}]},"list":[{"rank":1,"member":{"id":5,"name":"five"},"score":40}]}""",
            GameScore::class.java)!!
        GameScoreManagerSheet(room, running).showOption()
        val manager = shown(room, GameScoreManagerSheet::class.java)
        assertEquals("Ludo,Domino", text(manager, R.id.tv_games))
        tapFailing(manager.findViewById(R.id.tv_end_early))
        assertTrue("a failed end leaves the round up", manager.isAdded)
        manager.dismiss()
        gone(room, manager)

        GameScoreRankNormalUserSheet(room, running).showOption()
        assertTrue(shown(room, GameScoreRankNormalUserSheet::class.java).findViewById<View>(R.id.rank_page_view).isShown)
    }

    @Test
    fun hostsInvitationsFromTheLongConnectionAskOneAtATime() {
        val room = joinedRoom()
        // The host invites this member onto a mic (828): one invitation at a time.
        push(LiveAction.ACTION_ANCHOR_INIVITE_MIC, """{"pos":2,"member":{"id":2,"name":"host"}}""")
        val invite = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(invite.isShowing)
        assertTrue(invite.findViewById<TextView>(android.R.id.message)!!.text.toString().contains("host"))
        push(LiveAction.ACTION_ANCHOR_INIVITE_MIC, """{"pos":2,"member":{"id":2,"name":"host"}}""")
        assertSame("a second invitation waits", invite, ShadowDialog.getLatestDialog())
        invite.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(invite.isShowing)
        push(LiveAction.ACTION_ANCHOR_INIVITE_MIC, """{"pos":2,"member":{"id":2,"name":"host"}}""")
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotSame("once ignored, the next invitation shows", invite, again)
        // Accept asks to go up on the mic; offline that fails and the room stays.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(again.isShowing)
        assertFalse(room.isFinishing)

        // The host invites this member into the union's hall chat (853, parsed off the main thread).
        push(LiveAction.ACTION_INVITE_GROUP, """{"member":{"id":2,"name":"host"}}""")
        fun invitation() = ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it !== again && it.isShowing } as AlertDialog?
        waitFor("the union invitation") { invitation() != null }
        val group = invitation()!!
        group.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(group.isShowing)
    }

    /** The host's mic invitation v2 (2018): ignored offline, the next one still shows; accepting sends one answer, not a refusal too. */
    @Test
    fun hostsSecondInvitationShowsAfterAnIgnoredOneFailedOfflineAndAcceptIsAnsweredOnce() {
        val room = joinedRoom()
        push(2018, """{"msg":"Come up","invite_from":2}""")
        val invite = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(invite.isShowing)
        // Ignore sends the refusal, which fails offline.
        tapFailing(invite.getButton(DialogInterface.BUTTON_NEGATIVE), "the refusal")
        assertFalse(invite.isShowing)
        push(2018, """{"msg":"Come up","invite_from":2}""")
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotSame("a failed refusal doesn't silence the next invitation", invite, again)
        assertTrue(again.isShowing)
        val answers = Replies.served(RoomService.updateInviteStatus)
        reply(RoomService.updateInviteStatus, "{}")
        Replies.await(RoomService.updateInviteStatus) { again.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Time for a refusal that the closing dialog would send after the accept.
        repeat(25) { Thread.sleep(20); idle() }
        assertEquals("accept is answered once, with no refusal after it", answers + 1, Replies.served(RoomService.updateInviteStatus))
        assertFalse(room.isFinishing)
    }

    @Test
    fun giftWallsRulePageClosesAloneAndASecondWallReplacesTheFirst() {
        val room = joinedRoom()
        GiftWallSheet.openGiftWall(5L, room, "profile_card")
        val wall = shown(room, GiftWallSheet::class.java)
        settle(room)
        assertTrue("its failed load leaves the wall up", wall.isAdded)
        tap(wall.findViewById(R.id.tv_rule))
        val rule = shown(room, GiftWallRuleSheet::class.java)
        assertTrue(rule.findViewById<View>(R.id.tv_text).isShown)
        tap(rule.findViewById(R.id.iv_back))
        gone(room, rule)
        assertTrue("back leaves the wall", wall.isAdded)

        GiftWallSheet.openGiftWall(2L, room, "room")
        settle(room)
        assertFalse("one wall at a time", wall.isAdded)
        assertEquals(2L, shown(room, GiftWallSheet::class.java).userId)
    }

    @Test
    fun broadcastEntryAsksForTheTopicAndOfflineOpensNothing() {
        val room = joinedRoom()
        var opened = false
        // The input's broadcast button (InputBulletView) and the activity center's notice item call this.
        val toasts = ShadowToast.shownToastCount()
        BroadCastsHomeSheet.openSheet(room, "message_broadcast") { opened = true }
        waitFor("the topic request to fail") { ShadowToast.shownToastCount() > toasts }
        assertFalse("the caller stays open", opened)
        assertTrue(sheets(room, LiveBottomBroadCastSheet::class.java).isEmpty())
        assertFalse(room.isFinishing)
    }

    @Test
    fun moreSheetsEffectsEntryOpensTheEffectsSheetWhereRoomAnimationOffSilencesTheRoom() {
        val room = joinedRoom()
        tap(room.findViewById(R.id.iv_bottom_activity))
        val more = shown(room, LiveBottomActivitySheet2::class.java)
        settle(room)
        val label = app.getString(com.global.resource.R.string.Effects)
        val entry = sheets(more, TextView::class.java).firstOrNull { it.text.toString() == label }
        assertNotNull("the more sheet lists Effects", entry)
        var item: View = entry!!
        while (!item.hasOnClickListeners()) item = item.parent as View
        tap(item)
        val effects = shown(room, EffectsManagerSheet::class.java)
        gone(room, more)

        val animation = effects.findViewById<CompoundButton>(R.id.switch_room_animation)
        val sound = effects.findViewById<CompoundButton>(R.id.switch_room_sound)
        assertTrue(animation.isChecked && sound.isChecked)
        animation.isChecked = false
        assertFalse("no sound without the animation", sound.isChecked)
        animation.isChecked = true
        assertTrue("the sound comes back with it", sound.isChecked)
        // Nothing changed: save just closes.
        tap(effects.findViewById(R.id.tv_save))
        gone(room, effects)
    }
}
