// Pending: LudoSendGiftSheet formats its md5_ string, which is "" without the string table (not shipped, not decoded), so setSpan(-1) throws IndexOutOfBoundsException.
package com.global.live.room

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.global.base.json.live.RoomDetailJson
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.process.GameService
import com.global.live.process.IPCInstance
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.ui.live.sheet.GameSetSheet
import com.global.live.ui.live.sheet.LiveBottomLudoInviteSheet
import com.global.live.ui.live.sheet.LudoSendGiftSheet
import com.global.live.utils.ActivityStackManager
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.widget.AppSwitch
import com.quavidex.android.games.jsb.HYCCGamesJSB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The game room's own sheets: its settings button (the top bar of a game room), and what the game
 * engine asks of the app through HYCCGamesJSB (invite friends, tell a reward), as the engine calls
 * those static methods. The game room runs in the game process, bound as GameRoomTest binds it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGameSheets2Test : RoomFixture() {

    private val ipc get() = IPCInstance.getInstance()
    private lateinit var gameSide: GameService

    @After
    fun unbind() {
        ipc.unbind()
        gameSide.onUnbind(null)
        instance.isGreedMute = false
    }

    /** Game room 8 (one seat) entered from a new main screen, whose game process is bound. */
    private fun gameRoom(): LiveGameActivity {
        TestApp.signIn("game-sheets-test")
        online()
        ipc.unbind()
        gameSide = Robolectric.setupService(GameService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, GameService::class.java),
            ComponentName("com.global.live.app", GameService::class.java.name), gameSide.onBind(null))
        val main = main()
        TestApp.idle(100)
        ActivityStackManager.pushActivity(main)
        val detail = MoshiUtils.parseObject(
            """{"room_id":8,"room_info":{"room_id":8,"type":1000,"max_mic_cnt":1},"mic_room_info":{"max_mic_cnt":1}}""",
            RoomDetailJson::class.java)!!
        OpenRoomUtils.inRoom(main, "test", null, 8L, detail)
        idle()
        val game = startNext(main, LiveGameActivity::class.java)
        waitFor("the game room's content") { game.getLiveContent()?.isShown == true }
        return game
    }

    @Test
    fun gameEnginesRewardTipNamesTheChipsAndCloses() {
        val game = gameRoom()
        HYCCGamesJSB.showRewardTip("""{"chipAmount":500}""")
        idle()
        val tip = shown(game, LudoSendGiftSheet::class.java)
        assertTrue(tip.findViewById<TextView>(R.id.tv_gift).text.contains("500"))
        tap(tip.findViewById(R.id.next_botton))
        gone(game, tip)
        assertEquals(false, game.isFinishing)
    }
}
