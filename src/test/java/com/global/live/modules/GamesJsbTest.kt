package com.global.live.modules

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.live.activity.LiveGameActivity
import com.quavidex.android.games.jsb.HYCCGamesJSB
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The game script's calls into the app (HYCCGamesJSB, which the game engine calls by name with a
 * JSON text) while the game room opened by LiveGameActivity.open is up. Servers point at this
 * machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class GamesJsbTest : ScreenFixture() {

    @Test
    fun gameScriptGetsItsRepliesAndDrivesTheGameRoom() {
        TestApp.signIn("games-jsb-test")
        val main = main()
        LiveGameActivity.open(main, "game_list", "{\"obtain_chips\":5}")
        val game = Robolectric.buildActivity(LiveGameActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        assertFalse(game.isFinishing)
        assertTrue(LiveGameActivity.activity === game)

        // Replies the script reads.
        assertEquals("127.0.0.1", JSONObject(HYCCGamesJSB.requestDomain("")).getString("domain"))
        assertEquals(5L, JSONObject(HYCCGamesJSB.getShowChips("")).getLong("chips"))
        assertEquals("game_list", JSONObject(HYCCGamesJSB.requestLoginInfo("")).getString("room_from"))

        // The mask over the room's top, on and off.
        val mask = game.findViewById<View>(R.id.view_bg_top_need_obscuration)
        HYCCGamesJSB.alertMask("{\"action\":1}")
        idle()
        assertEquals(View.VISIBLE, mask.visibility)
        HYCCGamesJSB.alertMask("{}")
        idle()
        assertEquals(View.GONE, mask.visibility)

        // A yes/no question from the game; an empty one shows nothing.
        val before = ShadowDialog.getLatestDialog()
        HYCCGamesJSB.showDialog("{\"msg\":\"\"}")
        idle()
        assertTrue(ShadowDialog.getLatestDialog() === before)
        assertEquals("", HYCCGamesJSB.showDialog("{\"msg\":\"Play again?\",\"dialog_id\":\"7\"}"))
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Play again?", dialog.findViewById<TextView>(android.R.id.message)?.text?.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse("Yes answers and closes", dialog.isShowing)
        assertFalse(game.isFinishing)
    }
}
