/*
 * Pushes notices into a joined room and checks the order in which the room's pop-up queue shows
 * their sheets. The first test shows that a second sheet waits until the one on screen is
 * dismissed. The second shows that a global dialog event, a follow message and a mission guide,
 * which open no sheet of their own, do not hold back the accelerate sheet pushed after them.
 */
package com.global.live.room

import android.widget.TextView
import com.global.live.app.R
import com.global.live.push.event.GlobalDialogEvent
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.sheet.SuperAtmBagSheet
import com.global.live.ui.live.sheet.superatm.SuperAtmAccelerateSheet
import com.global.live.ui.sheet.CoinsGetFailureSheet
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's pop-up queue: pushed super-ATM notices show their sheets one at a time. */
@RunWith(RobolectricTestRunner::class)
class RoomPopupQueueTest : RoomFixture() {

    @Test
    fun superAtmPushesShowTheBagThenTheFailureOnceTheBagCloses() {
        val room = joinedRoom()
        // Amounts come in hundredths; status 0 to 2 is the bag, any other the failure.
        push(1056, """{"title":"ATM","cur_coins":1250,"max_coins":5000,"add_coins":100,"status":1}""")
        val bag = shown(room, SuperAtmBagSheet::class.java)
        // cur_coins 1250 and max_coins 5000 in hundredths give 12.50 and 50.00.
        assertEquals("12.50/50.00", bag.findViewById<TextView>(R.id.tv_value).text.toString())
        // status 3 is outside 0 to 2, so this push is for the failure sheet.
        push(1056, """{"title":"Gone","remain_text":"later","status":3}""")
        settle(room)
        assertTrue("the failure waits while the bag shows", sheets(room, CoinsGetFailureSheet::class.java).none { it.isAdded })
        bag.dismiss()
        // The bag must be gone before the queue releases the failure sheet that waits behind it.
        gone(room, bag)
        val failure = shown(room, CoinsGetFailureSheet::class.java)
        assertEquals("Gone", failure.findViewById<TextView>(R.id.tv_title).text.toString())
        tap(failure.findViewById(R.id.tv_button))
        gone(room, failure)
    }

    @Test
    fun popUpsWithNoSheetDoNotBlockTheAccelerateSheet() {
        val room = joinedRoom()
        // The global dialog goes through the default EventBus and not through a room push, yet it
        // still goes into the same queue ahead of the pushes.
        EventBus.getDefault().post(GlobalDialogEvent(1, """{"style":1}"""))
        push(LiveAction.关注消息, """{"kind":1,"member":{"id":5,"name":"five"}}""")
        push(LiveAction.ACTION_SUPER_ATM_MISSION_GUIDE, """{"title":"guide"}""")
        push(1059, """{"currency_amount":"12.50 USD","reunion_coins":4321,"et":0}""")
        val accelerate = shown(room, SuperAtmAccelerateSheet::class.java)
        assertEquals("12.50 USD", accelerate.findViewById<TextView>(R.id.tv_tokens).text.toString())
        assertEquals("md5_76dd1c7cbf87a3e51471f128406b31c9 4321", accelerate.findViewById<TextView>(R.id.tv_content).text.toString())
        assertTrue(accelerate.isShown)
    }
}
