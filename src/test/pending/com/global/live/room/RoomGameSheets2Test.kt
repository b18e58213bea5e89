// Pending (wave 8, D): LudoSendGiftSheet formats StringProtoUtil.getString("md5_..."), a key of the downloaded string table (hiyaproto zip asset, not an Android resource, not shipped, not to be decoded or filled), which is "" here, so setSpan(indexOf = -1) throws IndexOutOfBoundsException.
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
    // Its set-up and helpers are those of src/test/java/com/global/live/room/RoomGameSheets2Test.kt: these tests go back there once they pass.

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
