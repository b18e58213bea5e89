package com.global.live.home

import android.content.DialogInterface
import android.widget.TextView
import com.global.base.R
import com.global.live.Replies
import com.global.live.api.game.GameService
import com.global.live.ui.MainActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.webview.SchemeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The home card's game quick matches (HiyaBase.rankMatch -> the common quick match): the gold ludo entry,
 * the chip entry and a new user's Ludo card, answered by /gamestore/common/quick_match.
 * Signed in as member 1; paths not answered fail offline.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuickMatchRepliesTest : HomeFixture("quick-match-test") {

    /** Item 0 the Ludo card (a new user's), then gold (left_one), chip (right_one), domino and party. */
    private val entries = """{"list":[
        {"model_id":1,"title":"Ludo","ludo":{"game_id":5,"new_user_guide":true}},
        {"model_id":12,"title":"Gold","game_common":{"game_id":5}},
        {"model_id":11,"title":"Chip","game_common":{"game_id":5}},
        {"model_id":20,"title":"Domino","game_common":{"game_id":9,"game_tag":"domino"}},
        {"model_id":2,"title":"Party"}]}"""

    /** [action] on [main] asks for a quick match, whose reply names room 7; the room is joined and its screen opens. */
    private fun entersRepliedRoom(main: MainActivity, action: () -> Unit) {
        reply(GameService.commonQuickMatch, """{"room_id":7}""")
        reply(LiveServer.liveJoin2, """{"room_id":7,"room_info":{"room_id":7,"type":2,"mid":2,"member":{"id":2},"title":"R7","member_cnt":3,"max_mic_cnt":4},
           "mic_room_info":{"max_mic_cnt":4,"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":2}},"mic_list":[]}}""")
        Replies.await(LiveServer.liveJoin2) { action() }
        waitFor("the room screen", stepMillis = 100) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LiveRoomActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(7L, instance.roomId)
    }

    @Test
    fun goldEntrysQuickMatchEntersTheRepliedRoom() {
        val (main, card) = matchCard(entries)
        entersRepliedRoom(main) { tap(card.findViewById(R.id.left_one)) }
    }

    @Test
    fun quickMatchLinkEntersTheRepliedRoom() {
        val main = main()
        entersRepliedRoom(main) {
            SchemeUtils.openActivityByUrl(main, "hiya://openGameQuickMatch?game_id=9&game_tag=domino&currency_mode=1&is_new=1&from=link")
        }
    }

    @Test
    fun aFailedMatchOnlyTellsAndAReplysContentAsksBeforeItsLink() {
        val (main, card) = matchCard(entries)
        // Not answered: a toast, no room asked for, nothing opens.
        ShadowToast.reset()
        Replies.await(GameService.commonQuickMatch) { tap(card.findViewById(R.id.right_one)) }
        waitFor("the failure's toast") { ShadowToast.getLatestToast() != null }
        assertNull(shadowOf(main).peekNextStartedActivity())

        // The new user's Ludo card: content asks first (room id aside); Yes opens the reply's link.
        reply(GameService.commonQuickMatch, """{"room_id":7,"content":"Not enough chips","scheme":"hiya://openUser?uid=2"}""")
        Replies.await(GameService.commonQuickMatch) { tap(card.findViewById(R.id.cl_big)) }
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Not enough chips", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(shadowOf(main).peekNextStartedActivity())
        opens(main, UserDetails2Activity::class.java) { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertEquals(0, Replies.served(LiveServer.liveJoin2))
    }
}
