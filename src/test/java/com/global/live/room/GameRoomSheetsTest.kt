package com.global.live.room

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.global.base.json.live.RoomDetailJson
import com.global.live.TestApp
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.process.GameService
import com.global.live.process.IPCInstance
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.ui.live.sheet.GameSetSheet
import com.global.live.ui.live.sheet.LiveBottomLudoInviteSheet
import com.global.live.ui.live.sheet.LudoSendGiftSheet
import com.global.live.ui.live.sheet.LudoSendGiftV2Sheet
import com.global.live.ui.live.utils.LiveConfig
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
class GameRoomSheetsTest : RoomFixture() {

    private val ipc get() = IPCInstance.getInstance()
    private lateinit var gameSide: GameService

    @After
    fun unbind() {
        ipc.unbind()
        gameSide.onUnbind(null)
        instance.isGreedMute = false
        LiveConfig.liveConfig.new_home_switch = null
    }

    /** Game room 8 (one seat) entered from a new main screen, whose game process is bound. */
    private fun gameRoom(): LiveGameActivity {
        TestApp.signIn("game-sheets-test")
        online()
        ipc.unbind()
        gameSide = Robolectric.setupService(GameService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, GameService::class.java),
            ComponentName("com.global.live", GameService::class.java.name), gameSide.onBind(null))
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
    fun gameRoomsSettingsButtonOpensItsSoundSettingsWhichMuteTheGame() {
        val game = gameRoom()
        waitFor("the room's top bar") { game.findViewById<View>(R.id.iv_live_settings)?.isShown == true }
        tap(game.findViewById(R.id.iv_live_settings))
        val set = shown(game, GameSetSheet::class.java)
        val sound = set.findViewById<AppSwitch>(R.id.switch_setting_bgm)
        assertTrue("the game's sound starts on", sound.isChecked)
        sound.isPressed = true
        sound.performClick()
        assertTrue("off mutes the game", instance.isGreedMute)
        set.dismiss()
        gone(game, set)
    }

    @Test
    fun gameEnginesInviteOpensTheOnlineListWhichSurvivesAFailedLoad() {
        val game = gameRoom()
        val toasts = ShadowToast.shownToastCount()
        HYCCGamesJSB.inviteFriend("""{"invite_online":true}""")
        idle()
        val invite = shown(game, LiveBottomLudoInviteSheet::class.java)
        waitFor("the online list to fail offline") { ShadowToast.shownToastCount() > toasts }
        assertTrue("a failed load leaves the list up", invite.isAdded)
        invite.dismiss()
        gone(game, invite)
    }

    /** The game's close (office_game_close) leaves the room: offline its quit fails, and the game room closes all the same. */
    @Test
    fun gameEnginesCloseLeavesTheGameRoomWhenItsQuitFailsOffline() {
        val game = gameRoom()
        HYCCGamesJSB.office_game_close("{}")
        idle()
        waitFor("the game room to close once its quit has failed") { game.isFinishing }
    }

    @Test
    fun gameEnginesRewardTipNamesTheChipsAndCloses() {
        val game = gameRoom()
        HYCCGamesJSB.showRewardTip("""{"chipAmount":2750}""")
        idle()
        val tip = shown(game, LudoSendGiftSheet::class.java)
        // The text table's placeholder with the chips formatted in, which the sheet then colours.
        assertEquals("md5_9cf60c0b1780472a983d7735d3ace1dd 2750", tip.findViewById<TextView>(R.id.tv_gift).text.toString())
        tap(tip.findViewById(R.id.next_botton))
        gone(game, tip)
        assertEquals(false, game.isFinishing)
    }

    @Test
    fun newHomeGameRoomShowsTheNewMembersRewardAndItsNextCloses() {
        // The new home's game room asks, on its first resume, for the new member's fragment reward.
        LiveConfig.liveConfig.new_home_switch = true
        reply(RoomService.newUserFragmentReward, """{"new_user_reward_num":3}""")
        val game = gameRoom()
        val reward = shown(game, LudoSendGiftV2Sheet::class.java)
        assertEquals("3", reward.findViewById<TextView>(R.id.tv_count).text.toString())
        tap(reward.findViewById(R.id.iv_next))
        gone(game, reward)
        assertTrue(!game.isFinishing)
    }
}
