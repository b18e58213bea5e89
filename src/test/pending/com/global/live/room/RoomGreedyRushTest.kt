// Pending (wave 7, R3): failed in the last run before the stop: the settings switch tap asserts performClick (a CompoundButton with no click listener answers false); the back press finds isEnableBack false in the fixture's joined room, so no recommendation.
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
 * the way the program reaches them: the top bar's buttons, the rush message (RushMsgEvent), the back
 * press, the game page's bridge and the rush song guide. Servers point at this machine: requests fail.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGreedyRushTest : RoomFixture() {
    // Its set-up and helpers are those of src/test/java/com/global/live/room/RoomGreedyRushTest.kt: these tests go back there once they pass.

    @Test
    fun rushRoomTopBarOpensTheSoundSettingsAndTheInviteList() {
        val room = rushRoom()
        assertTrue(instance.isRushRoom())
        val game = find(room.findViewById<FrameLayout>(R.id.fl_rush), MlWebView::class.java)
        assertNotNull("the rush game page is in the room", game)

        // Settings: the background sound switch shows the room's sound and sets it off.
        tap(room.findViewById(R.id.iv_live_settings))
        val sound = up<RushSoundSetSheet>(room)
        val bgm = sound.findViewById<AppSwitch>(R.id.switch_setting_bgm)
        assertTrue("background sound on", bgm.isChecked)
        bgm.isPressed = true
        tap(bgm)
        assertTrue("the switch turned off mutes the game's sound", instance.isGreedMute)
        room.onBackPressed()
        gone(room, sound)

        // The owner invites: the invitation list asks for its first page, which fails offline; the sheet stays.
        val invite = room.findViewById<View>(R.id.iv_rush_invite)
        assertTrue("the owner of a room without winners may invite", invite.isShown)
        toasted { tap(invite) }
        val list = up<RushInviteSheet>(room)
        assertEquals(0, list.findViewById<RecyclerView>(R.id.rv_rush_invite).adapter!!.itemCount)
        assertTrue(list.isAdded)
    }

    @Test
    fun firstBackInARushRoomRecommendsGamesOnceThenGuidesToTheMoreButton() {
        val room = rushRoom()
        // The room's game list (functionList "rush_recommend"), as its reply fills the flow's holder.
        val games = MoshiUtils.parseObject(
            """{"play_list":[{"name":"Ludo","origin_name":"ludo"},{"name":"Domino","origin_name":"domino"}]}""",
            LiveToolListJson::class.java)!!
        RushGuideManager::class.java.getDeclaredField("recommendData").apply { isAccessible = true }.set(RushGuideManager, games)

        assertTrue("joined", room.isEnableBack)
        assertNotNull("the more button", room.live_content!!.ivBottomActivity)
        assertEquals("no recommendation yet", 0, RushGuideSheet1.rushRecommendState)
        room.onBackPressed()
        idle()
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
        shown(room, LiveBottomActivitySheet2::class.java)
        gone(room, guide)

        // A second back press goes on to leaving: no second recommendation.
        room.onBackPressed()
        settle(room)
        assertEquals(1, sheets(room, RushRecommendGameSheet::class.java).size)
    }

}
