package com.global.live.test

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.global.base.utils.LiveLogUtils
import com.global.live.app.R
import com.global.live.room.RoomFixture
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.PkVipUpdateSheet
import com.global.live.ui.test.LiveLogBottomSheet
import com.global.live.ui.test.LiveLongLinkBottomSheet
import com.global.live.ui.test.LiveSendMsgBottomSheet
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The room's test tools: with the test screen's debug switch on (LiveLogUtils.isSwitchDebug), the
 * room's more sheet lists the room log and the long-connection log; the room log opens the
 * hand-typed message tool, which hands its message to the room as the long connection would.
 */
@RunWith(RobolectricTestRunner::class)
class TestSheetsTest : RoomFixture() {

    @After
    fun debugOff() {
        LiveLogUtils.isSwitchDebug = false
        LiveLogUtils.longLinkList.clear()
    }

    /** Taps the more sheet's entry labelled [label] in a room with the debug switch on. */
    private fun <T : BaseParentSheet> entryOpens(room: LiveRoomActivity, label: Int, type: Class<T>): T {
        tap(room.findViewById(R.id.iv_bottom_activity))
        val more = shown(room, LiveBottomActivitySheet2::class.java)
        settle(room)
        val text = app.getString(label)
        val entry = sheets(more, TextView::class.java).firstOrNull { it.text.toString() == text }
        assertNotNull("the more sheet lists $text", entry)
        var item: View = entry!!
        while (!item.hasOnClickListeners()) item = item.parent as View
        tap(item)
        return shown(room, type)
    }

    @Test
    fun roomLogOpensTheMessageToolWhichHandsATypedMessageToTheRoom() {
        LiveLogUtils.isSwitchDebug = true
        val room = joinedRoom()
        val log = entryOpens(room, com.global.resource.R.string.live_log, LiveLogBottomSheet::class.java)
        tap(log.findViewById(R.id.tv_send_msg))
        val tool = shown(room, LiveSendMsgBottomSheet::class.java)

        // A message without its type is refused with a toast; the tool stays.
        val toasts = ShadowToast.shownToastCount()
        tool.findViewById<EditText>(R.id.et_msg_data).setText("""{"level":"Lv.3","level_icon":""}""")
        tap(tool.findViewById(R.id.tv_send))
        assertTrue(ShadowToast.shownToastCount() > toasts)
        assertTrue(tool.isAdded)

        tool.findViewById<EditText>(R.id.et_msg_type).setText(LiveAction.ACTION_PK_VIP_UP.toString())
        tap(tool.findViewById(R.id.tv_send))
        val up = shown(room, PkVipUpdateSheet::class.java)
        assertEquals("Lv.3", up.findViewById<TextView>(R.id.tv_desc).text.toString())
        gone(room, tool)
    }

    @Test
    fun longConnectionLogFiltersTheLinesAroundEachReconnect() {
        LiveLogUtils.isSwitchDebug = true
        val room = joinedRoom()
        LiveLogUtils.longLinkList.addAll((0..9).map { "line $it" })
        LiveLogUtils.longLinkList[5] = "连接中进行了重连 5"
        LiveLogUtils.longLinkList[9] = "连接中进行了重连 9"
        val sheet = entryOpens(room, com.global.resource.R.string.live_log_error, LiveLongLinkBottomSheet::class.java)
        assertEquals(10, sheet.adapter.data.size)
        tap(sheet.findViewById(R.id.tv_sx_yc))
        // Each reconnect brings the three lines before it and the two after (as far as the log goes), then a blank.
        assertEquals(listOf("line 2", "line 3", "line 4", "连接中进行了重连 5", "line 6", "line 7", "",
            "line 6", "line 7", "line 8", "连接中进行了重连 9", ""), sheet.adapter.data)
        tap(sheet.findViewById(R.id.tv_sx_yc))
        assertEquals("the filter turns off", 10, sheet.adapter.data.size)
    }
}
