// Pending (R5): the combo closes in the first idle after showGiftBatter: Robolectric's main clock moves ~7020 ms within that one idle (measured: uptime before -> hit end), so RoomGiftDoubleHitCircleView's 7 s window ends; what advances the clock (a SystemClock.sleep on the main thread?) not found by the 18:50 stop.
package com.global.live.room

import android.view.ViewGroup
import com.global.base.json.live.GiftJson
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.gift.LiveGiftBatterSheet
import com.global.live.ui.live.gift.LiveGiftSheet
import com.global.live.ui.live.net.json.GiftDataJson
import com.global.live.ui.live.net.json.GiftUserJson
import com.global.live.ui.live.view.djs.RoomGiftDoubleHitCircleView
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gift combo that a sent gift's reply hands on to (LiveGiftSheet.showGiftBatter), in a joined room. */
@RunWith(RobolectricTestRunner::class)
class RoomChargeSheets2Test : RoomFixture() {

    @Test
    fun aSentGiftsComboSheetCountsAndClosesWhenItsWindowEnds() {
        val room = joinedRoom()
        fun gift(id: Long) = GiftJson().apply { this.id = id; name = "Rose"; status = 1; enable_send_cnts = arrayListOf(1, 10) }
        val gifts = GiftUserJson(arrayListOf(GiftDataJson(1000, "Gifts", arrayListOf(gift(11L)))),
            null, 0, 50L, null, null, null, 0, null, null, null, null, "", null, null, null, null, null)
        val giftSheet = LiveGiftSheet(room, "room_bottom", 0L)
        giftSheet.show(gifts, 7L)
        idle()
        // The send's reply hands the sheet on to the combo (SendGiftResultAction): its count starts at 3.
        val before = android.os.SystemClock.uptimeMillis()
        giftSheet.showGiftBatter(false, 3)
        var closedBy: Throwable? = null
        val made = giftSheet.liveGiftBatterSheet!!
        val circle = made.findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog)
        val end = circle.onDoubleHitEnd
        circle.onDoubleHitEnd = { if (closedBy == null) closedBy = Throwable("hit end after ${android.os.SystemClock.uptimeMillis() - before} ms, attached ${circle.isAttachedToWindow}"); end?.invoke() }
        val listener = made.onSheetDismissListener!!
        made.onSheetDismissListener = object : BaseParentSheet.OnSheetDismissListener {
            override fun startDismiss() { if (closedBy == null) closedBy = Throwable("dismiss asked"); listener.startDismiss() }
            override fun dismiss() { if (closedBy == null) closedBy = Throwable("dismissed"); listener.dismiss() }
            override fun cancel() = listener.cancel()
        }
        idle()
        assertNull(closedBy?.stackTraceToString(), closedBy)
        val combo = giftSheet.liveGiftBatterSheet
        assertNotNull("the combo is made", combo)
        assertNotNull("the combo is placed", combo!!.parent)
        assertTrue("the combo is up", combo.isAdded)
        assertEquals(3, combo.count)
        assertEquals("one digit shown", 1, combo.findViewById<ViewGroup>(R.id.ll_gift_batter_num).childCount)
        giftSheet.showGiftBatter(false, 4)
        assertEquals("one combo at a time", 1, sheets(room, LiveGiftBatterSheet::class.java).count { it.isAdded })
        TestApp.idle(7500)
        gone(room, combo)
    }
}
