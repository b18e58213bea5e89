package com.global.live.room

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.RushMsgJson
import com.global.live.TestApp
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.event.RushMsgEvent
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.sheet.GameOnlineSheet
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.LiveRushUserAgreeSheet
import com.global.live.ui.live.sheet.RoomRushSheet
import com.global.live.ui.live.sheet.RushInviteSheet
import com.global.live.ui.live.sheet.RushMsgSheet
import com.global.live.ui.live.sheet.RushSoundSetSheet
import com.global.live.ui.live.sheet.rush.RushGuideManager
import com.global.live.ui.live.sheet.rush.RushGuideRecommendSheet1
import com.global.live.ui.live.sheet.rush.RushGuideRecommendSheet2
import com.global.live.ui.live.sheet.rush.RushGuideRecommendSheet3
import com.global.live.ui.live.sheet.rush.RushGuideSheet1
import com.global.live.ui.live.sheet.rush.RushRecommendGameSheet
import com.global.live.ui.live.view.LiveContentView
import com.global.live.ui.webview.MlWebView
import com.global.live.utils.ActivityStackManager
import com.global.live.widget.AppSwitch
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The rush room's sheets, reached from a joined rush room (type 1009, its game page from room_types)
 * the way the program reaches them: the top bar's buttons, the rush message (RushMsgEvent), the back
 * press, the game page's bridge and the rush song guide after the settings sheet closes. Servers point
 * at this machine: requests fail unless a test answers them (reply).
 */
@RunWith(RobolectricTestRunner::class)
class RoomGreedyRushTest : RoomFixture() {

    @Before
    fun freshGuides() {
        // The guide state is cached in statics that outlive each test's preferences (the common preferences too).
        AppInstances.getCommonPreference().edit().remove("key_rush_room_guide").commit()
        RushGuideSheet1.release()
        RushGuideRecommendSheet1.setCloseGameSheetShowGuide(null)
        RushGuideRecommendSheet2.showGuide = false
    }

    /** The rush page's load asks for the room's game list; the back press reads what its reply left. */
    private fun gameListArrived() = waitFor("the room's game list") {
        RushGuideManager::class.java.getDeclaredField("recommendData").apply { isAccessible = true }.get(RushGuideManager) != null
    }

    /** Rush room 7 of member [owner], game 3 of its room types at this machine. */
    private fun rushRoom(owner: Long = 1L): LiveRoomActivity = joinedRoom(
        owner = owner,
        roomInfo = ""","type":1009,"mp_music_room_id":3,"is_mp_music_wnp":false""",
        extra = ""","room_types":{"list":[{"room_type":1009,"list":[{"mp_music_room_id":3,"mp_music_game_url":"http://127.0.0.1/rush"}]}]}"""
    )

    /** Rush room 7 of member 1 once the room's game list (functionList "rush_recommend", [games] its play_list) has come. */
    private fun rushRoomWithGames(games: String): LiveRoomActivity {
        reply(RoomService.functionList, """{"play_list":[$games]}""")
        val room = rushRoom()
        // The room comes up: its initLive runs 100 ms after the content (back then goes through the room's flow).
        TestApp.idle(200)
        gameListArrived()
        return room
    }

    @Test
    fun rushMessagesInviteOnlyToARoomAndCloseTheRoomWhenTheGameEnds() {
        val room = rushRoom(owner = 2L)
        assertFalse("a listener may not invite", room.findViewById<View>(R.id.iv_rush_invite).isShown)
        // A rush invitation (type 3) to another room, while the room screen is in front.
        EventBus.getDefault().post(RushMsgEvent(RushMsgJson(type = 3, room_id = 9L)))
        idle()
        val msg = shown(room, RushMsgSheet::class.java)
        tap(msg.findViewById(R.id.tv_rush_reject))
        gone(room, msg)
        // Without a room, or of another type, nothing is offered.
        EventBus.getDefault().post(RushMsgEvent(RushMsgJson(type = 3)))
        EventBus.getDefault().post(RushMsgEvent(RushMsgJson(type = 4, room_id = 9L)))
        settle(room)
        assertTrue(sheets(room, RushMsgSheet::class.java).none { it.isAdded })
        // The picture goes to the room: the sheet closes.
        EventBus.getDefault().post(RushMsgEvent(RushMsgJson(type = 3, room_id = 9L)))
        idle()
        val again = shown(room, RushMsgSheet::class.java)
        tap(again.findViewById(R.id.layout_sheet_dialog))
        gone(room, again)

        // The game is over for this room (type 5): the member leaves it.
        EventBus.getDefault().post(RushMsgEvent(RushMsgJson(type = 5)))
        idle()
        assertNull("the room is left", instance.roomDetailJson)
    }

    @Test
    fun gamePageAsksForTheGuideOnceAndItClosesItselfAfterTenSeconds() {
        // The page's sheet is shown over the screen in front, which the app's activity tracker knows.
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(app)
        val room = rushRoom()
        val game = find(room.findViewById<FrameLayout>(R.id.fl_rush), MlWebView::class.java)!!
        pageCalls(game, "showGameGuide", null)
        val guide = shown(room, RushGuideRecommendSheet3::class.java)
        assertTrue(RushGuideRecommendSheet2.isShowGuide())
        pageCalls(game, "showGameGuide", null)
        assertEquals("once per member", 1, sheets(room, RushGuideRecommendSheet3::class.java).size)
        TestApp.idle(10_500)
        gone(room, guide)
        assertFalse("a guide left unanswered is dropped", RushGuideRecommendSheet2.isShowGuide())
    }

    @Test
    fun rushSongGuideShowsOnceTheNextSheetCloses() {
        val room = rushRoom()
        // The rush song switched on the first time (the rushSongEnableSet reply) marks the guide.
        LiveContentView::class.java.getDeclaredField("showRushGuide").apply { isAccessible = true }.setBoolean(room.live_content, true)
        tap(room.findViewById(R.id.iv_live_settings))
        val sound = up<RushSoundSetSheet>(room)
        room.onBackPressed()
        gone(room, sound)
        val agree = shown(room, LiveRushUserAgreeSheet::class.java)
        assertFalse(room.live_content!!.showRushGuide)
        assertTrue(agree.findViewById<TextView>(R.id.tv_rule).paintFlags and android.graphics.Paint.UNDERLINE_TEXT_FLAG != 0)
        tap(agree.findViewById(R.id.tv_ok))
        gone(room, agree)
        assertTrue("shown once", sheets(room, LiveRushUserAgreeSheet::class.java).none { it.isAdded })
    }

    @Test
    fun rushRoomTopBarOpensTheSoundSettingsAndTheInviteList() {
        val room = rushRoom()
        // Settings: the background sound switch shows the room's sound and sets it off.
        tap(room.findViewById(R.id.iv_live_settings))
        val sound = up<RushSoundSetSheet>(room)
        val bgm = sound.findViewById<AppSwitch>(R.id.switch_setting_bgm)
        assertTrue("background sound on", bgm.isChecked)
        bgm.isPressed = true
        bgm.performClick()
        idle()
        assertTrue("the switch turned off mutes the game's sound", instance.isGreedMute)
        room.onBackPressed()
        gone(room, sound)

        // The owner invites: the invitation list's first page names one member, whose button invites.
        reply("/" + RoomService.rushInviteList, """{"list":[{"member":{"id":9,"name":"nine"},"last_invite_time":"1h"}],"offset":1,"more":0}""")
        reply("/" + RoomService.rushInvite, "{}")
        val invite = room.findViewById<View>(R.id.iv_rush_invite)
        assertTrue("the owner of a room without winners may invite", invite.isShown)
        tap(invite)
        val list = up<RushInviteSheet>(room)
        val rows = list.findViewById<RecyclerView>(R.id.rv_rush_invite)
        waitFor("the first page") { rows.adapter!!.itemCount == 1 && rows.childCount == 1 }
        assertFalse(list.findViewById<View>(R.id.tv_empty).isShown)
        val button = rows.getChildAt(0).findViewById<View>(R.id.ll_invite)
        tap(button)
        waitFor("the invitation sent") { rows.getChildAt(0)?.findViewById<View>(R.id.ll_invite)?.isEnabled == false }
        assertEquals(0.4f, rows.getChildAt(0).findViewById<View>(R.id.ll_invite).alpha, 0f)
        instance.isGreedMute = false
    }

    @Test
    fun rushRoomTopBarHasNoGameShop() {
        val room = rushRoom()
        assertFalse("the shop is a game room's", room.findViewById<View>(R.id.iv_live_shop).isShown)
    }

    @Test
    fun inviteListWithNoOneSaysSoAndAFailedPageLeavesItEmpty() {
        val room = rushRoom()
        reply("/" + RoomService.rushInviteList, """{"list":[],"more":0}""")
        tap(room.findViewById(R.id.iv_rush_invite))
        val empty = up<RushInviteSheet>(room)
        waitFor("the empty page") { empty.findViewById<View>(R.id.tv_empty).isShown }
        room.onBackPressed()
        gone(room, empty)
        forgetReplies()
        val toasts = ShadowToast.shownToastCount()
        tap(room.findViewById(R.id.iv_rush_invite))
        val failed = up<RushInviteSheet>(room)
        waitFor("the page to fail offline") { ShadowToast.shownToastCount() > toasts }
        assertEquals(0, failed.findViewById<RecyclerView>(R.id.rv_rush_invite).adapter!!.itemCount)
        assertTrue("the list stays up", failed.isAdded)
    }

    @Test
    fun firstBackInARushRoomRecommendsGamesOnceThenGuidesToTheMoreButton() {
        val room = rushRoomWithGames("""{"name":"Ludo","origin_name":"ludo"},{"name":"Domino","origin_name":"domino"}""")
        assertTrue("joined", room.isEnableBack)
        assertEquals("no recommendation yet", 0, RushGuideSheet1.rushRecommendState)
        room.onBackPressed()
        val recommend = shown(room, RushRecommendGameSheet::class.java)
        assertFalse("back stops at the recommendation", room.isFinishing)
        assertEquals(2, recommend.findViewById<RecyclerView>(R.id.recycler_rush_game_view).adapter!!.itemCount)
        assertEquals("shown once per member", 1, RushGuideSheet1.rushRecommendState)

        // Closed without a pick: step 1 of the guide points at the more button, whose next opens it.
        tap(recommend.findViewById(R.id.iv_rush_close))
        val guide = shown(room, RushGuideRecommendSheet1::class.java)
        gone(room, recommend)
        tap(guide.findViewById(R.id.tv_next))
        assertTrue("the more panel then points at its games", RushGuideRecommendSheet2.isShowGuide())
        val more = shown(room, LiveBottomActivitySheet2::class.java)
        gone(room, guide)

        // Back closes the panel; the next back goes on to leaving: no second recommendation.
        room.onBackPressed()
        gone(room, more)
        room.onBackPressed()
        settle(room)
        assertTrue(sheets(room, RushRecommendGameSheet::class.java).isEmpty())
        assertTrue(room.roomKeepAndExitView.isShown)
    }

    @Test
    fun aGamePickedFromTheRecommendationOpensItsGamesSheetWithoutTheGuide() {
        // The same list answers the recommendation and the games sheet the pick opens.
        val room = rushRoomWithGames("""{"name":"Ludo","origin_name":"ludo","url":"http://127.0.0.1/ludo"},{"name":"Domino","origin_name":"domino"}""")
        room.onBackPressed()
        val recommend = shown(room, RushRecommendGameSheet::class.java)
        settle(room)
        val games = recommend.findViewById<RecyclerView>(R.id.recycler_rush_game_view)
        tap(games.getChildAt(0).findViewById(R.id.tv_rush_go))
        val sheet = shown(room, RoomRushSheet::class.java)
        waitFor("its games") { sheet.findViewById<android.widget.LinearLayout>(R.id.ll_tabs).childCount == 2 }
        gone(room, recommend)
        assertTrue("a pick needs no guide", sheets(room, RushGuideRecommendSheet1::class.java).isEmpty())
    }

    @Test
    fun rushRoomWithoutRecommendedGamesGoesStraightOnToLeaving() {
        val room = rushRoomWithGames("")
        room.onBackPressed()
        settle(room)
        assertTrue("no recommendation", sheets(room, RushRecommendGameSheet::class.java).isEmpty())
        assertEquals("still to be shown once there are games", 0, RushGuideSheet1.rushRecommendState)
        assertTrue("the owner is asked to keep or leave the room", room.roomKeepAndExitView.isShown)
        assertFalse(room.isFinishing)
    }

    @Test
    fun rushGamePagesInviteOpensTheGamesOnlineList() {
        val room = rushRoom()
        val page = find(room.findViewById<FrameLayout>(R.id.fl_rush), MlWebView::class.java)!!
        pageCalls(page, "inviteFriend", """{"invite_online":true}""")
        val online = shown(room, GameOnlineSheet::class.java)
        assertTrue(online.findViewById<View>(R.id.viewpager2).isShown)
        online.dismiss()
        gone(room, online)
    }
}
