// Pending: under test the spin reply (status 3, 5.6 s in) brought no WheelGameOutSheet up, and a rush room (type 1009 with room_types) put no page in fl_rush within 10 s; neither cause was found before the wave's stop.
package com.global.live.room

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.CircleConfigJson
import com.global.base.json.live.CircleInfoJson
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.event.ClickBannerEvent
import com.global.live.ui.live.game.wheel.WheelCreateSheet
import com.global.live.ui.live.game.wheel.WheelGameOutSheet
import com.global.live.ui.live.game.wheel.WheelGameSheet
import com.global.live.ui.live.game.wheel.WheelGameVictorySheet
import com.global.live.ui.live.sheet.GameOnlineSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.MlWebView
import com.global.live.utils.moshi.MoshiUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The room's wheel game, reached from a joined party room the way the program reaches it: the wheel
 * entry (the more sheet's and the banner's tap post ClickBannerEvent(1)), the wheel state that the
 * room's circle-info reply hands to RoomInstance.setWheelInfo, and the join reply's circle_info.
 * Servers point at this machine, where no one answers: each sheet's request fails offline.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGameSheetsTest : RoomFixture() {
    // Its set-up and helpers are those of src/test/java/com/global/live/room/RoomGameSheetsTest.kt: these tests go back there once they pass.

    @Test
    fun roundThatSpinsShowsEachPlayerOutThenTheWinner() {
        val room = joinedRoom(owner = 1L)
        wheelEntry()
        val game = shown(room, WheelGameSheet::class.java)
        settle(room)
        // Four players, three out: the reply comes as the first spin has ended (5.6 s in).
        instance.setWheelInfo(wheel("""{"status":3,"max_user":4,"rewards":300,"mode":1,"elapsed_mil_sec":5600,
            "join_users":[{"id":5,"name":"five"},{"id":6,"name":"six"},{"id":7,"name":"seven"},{"id":8,"name":"eight"}],
            "result":{"lose_user":[{"id":6,"name":"six"},{"id":5,"name":"five"},{"id":8,"name":"eight"}],"win_user":{"id":7,"name":"seven"}}}"""))
        idle()
        val out = shown(room, WheelGameOutSheet::class.java)
        assertEquals("six", text(out, R.id.tv_wheel_out_name))
        // The wheel spins on after each one out, until two are left: then the winner shows and the wheel closes.
        waitFor("the second one out", stepMillis = 100) {
            sheets(room, WheelGameOutSheet::class.java).any { it.isAdded && it.member.name == "five" }
        }
        waitFor("the winner", stepMillis = 100) { sheets(room, WheelGameVictorySheet::class.java).any { it.isAdded } }
        val victory = shown(room, WheelGameVictorySheet::class.java)
        assertEquals("seven", text(victory, R.id.tv_wheel_victory_name))
        assertEquals("300", text(victory, R.id.tv_wheel_gold))
        gone(room, game)
        TestApp.idle(3200)
        gone(room, victory)
    }

    @Test
    fun rushGamePagesInviteOpensTheGamesOnlineList() {
        // A rush room whose room types name its game's page.
        val room = joinedRoom(owner = 1L, roomInfo = ""","type":1009""",
            extra = ""","room_types":{"list":[{"room_type":1009,"list":[{"mp_music_game_url":"http://127.0.0.1/rush"}]}]}""")
        assertTrue(instance.isRushRoom)
        // The rush game's page (the room's web view over the seats) calls the app through its bridge.
        waitFor("the rush page", stepMillis = 100) { find(room.findViewById(R.id.fl_rush), MlWebView::class.java) != null }
        val page = find(room.findViewById(R.id.fl_rush), MlWebView::class.java)!!
        pageCalls(page, "inviteFriend", """{"invite_online":true}""")
        val online = shown(room, GameOnlineSheet::class.java)
        assertTrue(online.findViewById<View>(R.id.viewpager2).isShown)
        online.dismiss()
        gone(room, online)
    }
}
