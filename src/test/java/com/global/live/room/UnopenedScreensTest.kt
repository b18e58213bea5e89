package com.global.live.room

import android.view.View
import android.widget.TextView
import com.global.base.json.live.RoomGroupChatEntryJson
import com.global.base.json.live.RoomGroupChatJson
import com.global.base.json.live.RoomGroupChatLastMsgJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.base.refresh.BaseLoadLayout
import com.global.live.push.MsgSyncManager
import com.global.live.ui.chat.ChatFragment
import com.global.live.ui.chat.roomgroup.RoomGroupChatSessionManager
import com.global.live.ui.live.groupchat.LiveRoomGroupChatActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The room's group chat, reached from its entry in the chat tab's session list (the entry
 * RoomGroupChatSessionManager keeps from the server's reply), and the unread rules of that entry.
 * Signed in as member 1; nothing answers requests.
 */
@RunWith(RobolectricTestRunner::class)
class UnopenedScreensTest : ScreenFixture() {
    @Before
    fun signIn() {
        TestApp.signIn("unopened-screens-test")
    }

    @After
    fun noEntry() {
        RoomGroupChatSessionManager.applyApiData(null)
    }

    private fun entry(roomId: Long, unread: Int, kind: Long? = null) = RoomGroupChatJson(true,
        RoomGroupChatEntryJson(room_id = roomId, name = "Room $roomId", unread_num = unread, unread_msg_kind = kind))

    @Test
    fun chatTabsRoomGroupEntryOpensTheRoomsGroupChat() {
        // As the reply that fills the entry would.
        RoomGroupChatSessionManager.applyApiData(entry(8, 3))
        val main = main()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == main.TAB_IM }.view.performClick()
        idle()
        val chat = main.supportFragmentManager.fragments.single { it.isVisible } as ChatFragment
        val list = chat.requireView().findViewById<BaseLoadLayout>(R.id.refreshLayout).recyclerView
        waitFor("the sessions' load", stepMillis = 1000) { (list.adapter?.itemCount ?: 0) >= 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_nick)?.text?.toString() == "Room 8" }
        assertEquals("3", row.findViewById<TextView>(R.id.tv_count).text.toString())

        val group = opens(main, LiveRoomGroupChatActivity::class.java, com.global.live.room.R.id.tv_top_name) { row.performClick() }
        assertEquals("Room 8", group.findViewById<TextView>(com.global.live.room.R.id.tv_top_name).text.toString())
        assertEquals(0, MsgSyncManager.getInstance().roomGroupChatJson!!.entry!!.unread_num)
        tap(group.findViewById(com.global.live.room.R.id.iv_back))
        assertTrue(group.isFinishing)
    }

    @Test
    fun groupEntryCountsNewMessagesKeepsTheStrongestTagAndOnlyItsRoomClearsIt() {
        val atMe = 1000003L
        val redPacket = 1100003L
        val manager = RoomGroupChatSessionManager
        manager.applyApiData(entry(8, 2, redPacket))
        assertEquals(redPacket, manager.persistedRedTagKind)
        // Another member's message naming me outranks the red packet; a later red packet doesn't lower it.
        manager.updateLastMsgFromLongConnection(RoomGroupChatLastMsgJson(room_id = 8, mid = 2, target_mids = listOf(1L)))
        manager.updateLastMsgFromLongConnection(RoomGroupChatLastMsgJson(room_id = 8, mid = 3, msg_kind = redPacket))
        val shown = MsgSyncManager.getInstance().roomGroupChatJson!!.entry!!
        assertEquals(4, shown.unread_num)
        assertEquals(atMe, manager.persistedRedTagKind)
        // Another room's group chat leaves the entry; its own clears count and tag.
        manager.clearUnread(9)
        assertEquals(4, shown.unread_num)
        manager.clearUnread(8)
        assertEquals(0, shown.unread_num)
        assertNull(manager.persistedRedTagKind)
        // A reply with nothing unread raises no tag; one without an entry puts no row in the list.
        manager.applyApiData(entry(8, 0, atMe))
        assertNull(manager.persistedRedTagKind)
        manager.applyApiData(RoomGroupChatJson(has_entry = false))
        assertNull(manager.createSession())
    }
}
