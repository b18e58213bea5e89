package com.global.live.room

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.LiveToolListJson
import com.global.base.json.live.RushMsgJson
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.event.RushMsgEvent
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.LiveRushUserAgreeSheet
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
import com.global.live.utils.moshi.MoshiUtils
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
 * the way the program reaches them: the rush message (RushMsgEvent), the game page's bridge and the
 * rush song guide after the settings sheet closes. Servers point at this machine: requests fail.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGreedyRushTest : RoomFixture() {

    @Before
    fun freshGuides() {
        // The guide state is cached in statics that outlive each test's preferences.
        RushGuideSheet1.release()
        RushGuideRecommendSheet1.setCloseGameSheetShowGuide(null)
        RushGuideRecommendSheet2.showGuide = false
    }

    /** Rush room 7 of member [owner], game 3 of its room types at this machine. */
    private fun rushRoom(owner: Long = 1L): LiveRoomActivity = joinedRoom(
        owner = owner,
        roomInfo = ""","type":1009,"mp_music_room_id":3,"is_mp_music_wnp":false""",
        extra = ""","room_types":{"list":[{"room_type":1009,"list":[{"mp_music_room_id":3,"mp_music_game_url":"http://127.0.0.1/rush"}]}]}"""
    )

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
}
