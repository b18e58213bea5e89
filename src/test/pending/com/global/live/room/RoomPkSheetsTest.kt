// Pending (R1, wave 7): the buff card never showed: after push 2049 and 10 s of queue ticks (enter view added, content resumed) EffectManager.gainBuffCallback was null and no PKGainBuffSheet was up; whether the callback was set and its sheet failed to show is not yet looked into.
package com.global.live.room

import android.view.View
import android.widget.TextView
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.sheet.PKGainBuffSheet
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The waiting test of src/test/java/com/global/live/room/RoomPkSheetsTest.kt; put it back there once it passes. */
@RunWith(RobolectricTestRunner::class)
class RoomPkSheetsTest : RoomFixture() {

    private fun sheets(room: LiveRoomActivity): List<View> = BaseParentSheet.getSheetViews<View>(room)

    @Test
    fun gainedBuffShowsOnceTheEntryQueueIsFreeAndCloses() {
        val room = joinedRoom()
        push(LiveAction.ACTION_PK_GIFT_GAIN_BUFF, """{"buff":"5"}""")
        // The room's queue tick hands it on once no entry effect plays.
        val content = find(room.window.decorView, com.global.live.ui.live.view.LiveContentView::class.java)!!
        try {
            waitFor("the buff card", stepMillis = 200) { sheets(room).any { it is PKGainBuffSheet } }
        } catch (e: AssertionError) {
            throw AssertionError("DIAG enter view added ${content.liveEnterView?.isAdd()} resumed ${content.isResume} callback ${com.global.live.ui.live.EffectManager.getInstance().gainBuffCallback}")
        }
        val buff = sheets(room).filterIsInstance<PKGainBuffSheet>().single()
        assertTrue(buff.findViewById<TextView>(R.id.tv_gain_num).text.startsWith(" 5 "))
        TestApp.idle(3500)
        settle(room)
        assertNull("it closes by itself", buff.parent)
        // An empty buff shows nothing.
        push(LiveAction.ACTION_PK_GIFT_GAIN_BUFF, "{}")
        TestApp.idle(3000)
        assertTrue(sheets(room).none { it is PKGainBuffSheet })
    }
}
