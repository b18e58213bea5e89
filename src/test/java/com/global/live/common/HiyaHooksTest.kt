package com.global.live.common

import android.view.ViewGroup
import android.widget.FrameLayout
import com.global.base.home.tools.BaseConstants
import com.global.live.Replies
import com.global.live.api.room.RoomService
import com.global.live.background.AppInstances
import com.global.live.room.R
import com.global.live.room.RoomFixture
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.width.InputBulletView
import com.global.live.ui.webview.SchemeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * HiyaBase's hooks joined in wave 11, each reached through the place that invokes it: GiftUtils'
 * gift board (showGiftInfo2, from a hiya://openGiftBoard link) and the room input's keyboard height
 * (softInputHeight / setSoftInputHeight). Unnamed requests fail offline.
 */
@RunWith(RobolectricTestRunner::class)
class HiyaHooksTest : RoomFixture() {

    /** Two tabs; gift 22 is the second of the second tab. */
    private val gifts = """{"coins":50,"gifts":[
        {"tab_id":1000,"tab":"Gifts","list":[{"id":11,"name":"Rose","cost":10,"status":1}]},
        {"tab_id":2000,"tab":"Lucky","list":[{"id":21,"name":"Star","cost":5,"status":1},{"id":22,"name":"Car","cost":90,"status":1}]}]}"""

    @Before
    fun noBoardLeftUp() {
        // A board left up on an earlier test's screen (never closed there) would take the link instead.
        LiveGiftSheet.getInstance()?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    private fun board(room: LiveRoomActivity): LiveGiftSheet {
        waitFor("the gift board") { find(room.window.decorView, LiveGiftSheet::class.java)?.isShown == true }
        return find(room.window.decorView, LiveGiftSheet::class.java)!!
    }

    @Test
    fun giftBoardLinkOpensTheBoardOnTheGiftsTabAndALaterLinkPicksOnIt() {
        val room = joinedRoom()
        reply(RoomService.giftList, gifts)
        SchemeUtils.openActivityByUrl(room, "hiya://openGiftBoard?room_id=7&gift_id=22&from=link")
        val board = board(room)
        assertEquals(1, board.segmentIndex)
        assertEquals(22L, board.curGift?.id)
        assertEquals(7L, board.roomId)
        assertEquals("link", board.from)

        // With the board up, the link picks on it: no new list, no second board.
        SchemeUtils.openActivityByUrl(room, "hiya://openGiftBoard?room_id=7&gift_id=11&from=link")
        assertEquals(11L, board.curGift?.id)
        assertEquals(1, Replies.served(RoomService.giftList))
        assertEquals(1, sheets(room, LiveGiftSheet::class.java).size)
    }

    @Test
    fun aGiftNoTabHoldsIsAskedOfTheBackpackAndTheBoardStillOpensWhenThatFails() {
        val room = joinedRoom()
        reply(RoomService.giftList, gifts)
        val asked = Replies.served(RoomService.liveBackPack)
        SchemeUtils.openActivityByUrl(room, "hiya://openGiftBoard?room_id=7&gift_id=99&from=link")
        val board = board(room)
        assertEquals(asked + 1, Replies.served(RoomService.liveBackPack))
        assertEquals(0, board.segmentIndex)
        assertNull("nothing picked", board.curGift)
    }

    @Test
    fun roomInputTakesTheKeyboardHeightTheAppKeepsAndKeepsTheFirstItSees() {
        val prefs = AppInstances.getCommonPreference()
        prefs.edit().putInt(BaseConstants.KEY_SOFT_HEIGHT, 500).commit()
        val room = joinedRoom()
        val input = find(room.window.decorView, InputBulletView::class.java)!!
        waitFor("the input's layout", stepMillis = 100) { input.isAdd() }
        assertEquals(500, input.softInputHeight)
        assertEquals(500 + input.bottomPading, input.findViewById<FrameLayout>(R.id.fl_bottom_view).layoutParams.height)

        // The keyboard as the input hears it (its SoftInputMonitor listener): the first height is kept.
        input.onSoftInputVisibilityChanged(true, 640, 0)
        input.onSoftInputVisibilityChanged(true, 700, 0)
        assertEquals(640, prefs.getInt(BaseConstants.KEY_SOFT_HEIGHT, 0))
    }
}
