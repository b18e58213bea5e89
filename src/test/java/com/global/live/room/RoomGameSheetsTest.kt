package com.global.live.room

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.CircleConfigJson
import com.global.base.json.live.CircleInfoJson
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.api.room.RoomService
import com.global.live.event.ClickBannerEvent
import com.global.live.ui.live.game.wheel.WheelCreateSheet
import com.global.live.ui.live.game.wheel.WheelGameOutSheet
import com.global.live.ui.live.game.wheel.WheelGameSheet
import com.global.live.ui.live.game.wheel.WheelGameVictorySheet
import com.global.live.ui.live.utils.LiveConfig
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

    @After
    fun clearWheelConfig() {
        LiveConfig.liveConfig.circle_config = null
    }

    private fun text(sheet: View, id: Int) = sheet.findViewById<TextView>(id).text.toString()

    private fun wheel(json: String) = MoshiUtils.parseObject(json, CircleInfoJson::class.java)!!

    /** The wheel entry's tap, as the more sheet's wheel item and the room banner post it. */
    private fun wheelEntry() {
        EventBus.getDefault().post(ClickBannerEvent(1))
        idle()
    }

    @Test
    fun wheelEntryOpensTheGameSheetWhichFollowsTheRoundAndSurvivesFailedRequests() {
        val room = joinedRoom(owner = 1L)
        wheelEntry()
        val game = shown(room, WheelGameSheet::class.java)
        assertTrue("the host sees start and close", game.findViewById<View>(R.id.ll_wheel_bottom).isShown)
        assertFalse("no round, no join", game.findViewById<View>(R.id.tv_wheel_join).isShown)

        // The room's circle info reply: an open free round of one player out of four.
        instance.setWheelInfo(wheel("""{"status":0,"ticket":0,"max_user":4,"rewards":90,"join_users":[{"id":5,"name":"five"}]}"""))
        idle()
        assertEquals("1/4", text(game, R.id.tv_wheel_title))
        assertEquals("90", text(game, R.id.tv_wheel_prizes))
        assertTrue(game.findViewById<View>(R.id.tv_wheel_join).isShown)
        assertEquals("one player can't start", 0.5f, game.findViewById<View>(R.id.tv_wheel_start).alpha, 0f)
        tapFailing(game.findViewById(R.id.ll_wheel_start))
        assertTrue("a failed join leaves the wheel up", game.isAdded)

        // A paid round asks first.
        instance.setWheelInfo(wheel("""{"status":0,"ticket":20,"max_user":4,"join_users":[{"id":5}]}"""))
        idle()
        tap(game.findViewById(R.id.ll_wheel_start))
        val deduct = latestDialog()
        assertTrue(deduct.isShowing)
        val before = ShadowToast.shownToastCount()
        deduct.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the join to fail") { ShadowToast.shownToastCount() > before }
        assertFalse(deduct.isShowing)

        // The host closes the round: asked, then a failed stop leaves it up.
        tap(game.findViewById(R.id.tv_wheel_close_game))
        val close = latestDialog()
        val toasts = ShadowToast.shownToastCount()
        close.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the stop to fail") { ShadowToast.shownToastCount() > toasts }
        assertTrue(game.isAdded)

        // A full round: join is dimmed and says so.
        instance.setWheelInfo(wheel("""{"status":0,"ticket":0,"max_user":1,"join_users":[{"id":5}]}"""))
        idle()
        assertEquals(0.3f, game.findViewById<View>(R.id.tv_wheel_join).alpha, 0f)
        val full = ShadowToast.shownToastCount()
        tap(game.findViewById(R.id.ll_wheel_start))
        assertEquals("a full round says so and asks nothing", full + 1, ShadowToast.shownToastCount())
        assertTrue(latestDialog() === close)

        tap(game.findViewById(R.id.iv_live_wheel_close))
        gone(room, game)
    }

    @Test
    fun closedWheelOpensTheHostsCreateSheetWhoseListsPickFeeAndPlayers() {
        LiveConfig.liveConfig.circle_config = CircleConfigJson(arrayListOf(0, 50, 100), arrayListOf(4, 8))
        val room = joinedRoom(owner = 1L, extra = ""","circle_info":{"status":1}""")
        wheelEntry()
        val create = shown(room, WheelCreateSheet::class.java)
        assertEquals("0", text(create, R.id.tv_fee))
        assertEquals("4", text(create, R.id.tv_count))

        tap(create.findViewById(R.id.ll_fee))
        val fees = create.findViewById<LinearLayout>(R.id.ll_fee_list)
        assertEquals(3, fees.childCount)
        assertTrue(create.findViewById<View>(R.id.card_fee_list).isShown)
        tap(fees.getChildAt(2))
        assertEquals("100", text(create, R.id.tv_fee))
        assertFalse("a pick closes the list", create.findViewById<View>(R.id.card_fee_list).isShown)
        tap(create.findViewById(R.id.ll_user_count))
        tap(create.findViewById<LinearLayout>(R.id.ll_count_list).getChildAt(1))
        assertEquals("8", text(create, R.id.tv_count))

        tapFailing(create.findViewById(R.id.dialog_confirm))
        assertTrue("a failed create leaves the choices up", create.isAdded)
        tap(create.findViewById(R.id.iv_live_wheel_close))
        gone(room, create)
        wheelEntry()
        assertTrue("the entry opens it again once closed", shown(room, WheelCreateSheet::class.java) !== create)
    }

    @Test
    fun roundThatEndedWhileTheWheelWasClosedShowsItsWinner() {
        val room = joinedRoom()
        // The room's circle info reply: a round that ended a minute ago, with its winner.
        instance.setWheelInfo(wheel("""{"status":3,"rewards":40,"elapsed_mil_sec":60000,
            "join_users":[{"id":5},{"id":6,"name":"six"}],"result":{"lose_user":[{"id":5}],"win_user":{"id":6,"name":"six"}}}"""))
        idle()
        val victory = shown(room, WheelGameVictorySheet::class.java)
        assertEquals("six", text(victory, R.id.tv_wheel_victory_name))
        assertEquals("40", text(victory, R.id.tv_wheel_gold))
        TestApp.idle(3200)
        gone(room, victory)
    }

    @Test
    fun roundThatSpinsShowsEachPlayerOutThenTheWinner() {
        val room = joinedRoom(owner = 1L)
        // The room's circle info reply, which the wheel asks for as it opens: four players, three out,
        // the countdown over (3 s into the round), the wheel set to spin for the first one out.
        reply(RoomService.liveCircleInfo, """{"status":3,"max_user":4,"rewards":300,"mode":1,"elapsed_mil_sec":3000,
            "join_users":[{"id":5,"name":"five"},{"id":6,"name":"six"},{"id":7,"name":"seven"},{"id":8,"name":"eight"}],
            "result":{"lose_user":[{"id":6,"name":"six"},{"id":5,"name":"five"},{"id":8,"name":"eight"}],"win_user":{"id":7,"name":"seven"}}}""")
        wheelEntry()
        val game = shown(room, WheelGameSheet::class.java)
        // The wheel spins (its clock moves on), stops at each one out in the order of the result, then two are left:
        // the winner shows and the wheel closes.
        fun out(name: String) = waitFor("$name out", stepMillis = 100) {
            sheets(room, WheelGameOutSheet::class.java).any { it.isAdded && text(it, R.id.tv_wheel_out_name) == name }
        }
        out("six")
        out("five")
        waitFor("the winner", stepMillis = 100) { sheets(room, WheelGameVictorySheet::class.java).any { it.isAdded } }
        val victory = shown(room, WheelGameVictorySheet::class.java)
        assertEquals("seven", text(victory, R.id.tv_wheel_victory_name))
        assertEquals("300", text(victory, R.id.tv_wheel_gold))
        gone(room, game)
        TestApp.idle(3200)
        gone(room, victory)
    }
}
