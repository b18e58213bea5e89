/*
 * Checks the private-sessions sheet opened by the room's chat button and by
 * HiyaBase.showSessionSheet on the main screen. Sessions are written straight into XMessageDB with
 * store before the sheet loads them. joinedRoom waits until the room's bottom bar takes clicks,
 * rows forces a layout so the list's rows exist, and endAnimations runs the sheet's dim and panel
 * animations to their end. The tests check which sessions appear and in what order, the row and
 * dim taps, the empty view, and the reload that follows a SessionUpdateEvent.
 */
package com.global.live.room

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.View
import android.view.animation.Transformation
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.json.live.RoomDetailJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.push.data.ChatUser
import com.global.live.push.data.XSession
import com.global.live.push.database.XMessageDB
import com.global.live.push.event.SessionUpdateEvent
import com.global.live.ui.MainActivity
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.SessionSheet
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.moshi.MoshiUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The room's bottom-bar chat button: the member's private sessions in a sheet over the room
 * (HiyaBase.showSessionSheet). Member 1 is signed in; nothing answers requests.
 */
@RunWith(RobolectricTestRunner::class)
class RoomChatButtonTest : RoomFixture() {

    @Before
    fun signIn() {
        TestApp.signIn("room-chat-button-test")
    }

    /**
     * Stores one private session (type 1) with user id uid and nickname "user$uid"; the same time
     * is passed twice, and a larger time sorts first in the sheet, so 300 comes before 100.
     */
    private fun store(uid: Long, time: Long, stranger: Boolean = false) = XMessageDB.insertMessage(XSession().apply {
        session_id = uid; session_type = 1; this.stranger = stranger
        x_other = ChatUser().apply { id = uid; name = "user$uid" }
    }, time, time, "{\"content\":\"hi $uid\"}", true)

    /** A party room entered as OpenRoomUtils.inRoom enters one with its join reply, up to its live bottom bar. */
    private fun joinedRoom(): LiveRoomActivity {
        // The device must be online before joining, since a room opens only then.
        online()
        // The from argument selects RoomFixture's joinedRoom, not this no-argument one; because
        // from is given, that helper does not sign in again, so the member from @Before stays
        // signed in.
        val room = joinedRoom(from = main())
        // Both the bottom-bar manager and isEnableClick must be ready, or the chat-button tap
        // would be ignored.
        waitFor("the room's live bottom bar", stepMillis = 200) {
            room.live_content?.liveRoomBottomBarManager != null && room.live_content?.isEnableClick == true
        }
        return room
    }

    /** Takes the sheet's view animations to their end, as the next frames would. */
    private fun endAnimations(sheet: SessionSheet) {
        // listOfNotNull skips a view with no running animation.
        for (a in listOfNotNull(sheet.mDimView?.animation, sheet.mSheetDialog?.animation)) {
            val now = SystemClock.uptimeMillis()
            // The first call at the current time starts the animation; the second, past start plus
            // duration, ends it and fires its end listener. maxOf covers a start time set in the
            // future.
            a.getTransformation(now, Transformation())
            a.getTransformation(maxOf(now, a.startTime) + a.computeDurationHint() + 1, Transformation())
        }
        // idle runs whatever the end listeners posted, such as removing the sheet.
        idle()
    }

    private fun rows(sheet: SessionSheet): List<View> {
        val list = sheet.findViewById<com.global.live.base.refresh.BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView
        // A RecyclerView creates its row views only when it is laid out, so it is measured and
        // laid out at a fixed 1080×1920 first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun chatButtonShowsTheStoredSessionsWhoseRowOpensTheChatAndTheDimCloses() {
        store(2, 100)
        store(3, 300)
        store(4, 400, stranger = true)
        val room = joinedRoom()
        tap(room.findViewById(R.id.iv_chat))
        val sheet = find(room.window.decorView, SessionSheet::class.java)
        assertTrue("the sessions sheet is up", sheet != null && sheet.isShown)
        val list = sheet!!.findViewById<com.global.live.base.refresh.BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView
        waitFor("the sessions' load") { (list.adapter?.itemCount ?: 0) >= 2 }
        val rows = rows(sheet)
        // user4 is left out because it is a stranger session; user3 (time 300) comes before user2
        // (time 100).
        assertEquals("the private sessions, newest first; no stranger", listOf("user3", "user2"),
            rows.map { it.findViewById<TextView>(R.id.tv_nick).text.toString() })
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.ll_filter).visibility)

        val chat = opens(room, ChatActivity::class.java) { rows[0].performClick() }
        // The top row is user3, so the chat opens for member 3.
        assertEquals(3L, chat.memberJson?.id)

        tap(sheet.mDimView!!)
        endAnimations(sheet)
        // A null parent means the sheet has been removed from the window.
        assertNull("the dim tap closed the sheet", sheet.parent)
    }

    @Test
    fun emptyStoreShowsTheEmptyViewUntilASessionArrives() {
        val main = main()
        // Opens the sheet on the main screen with no room joined.
        HiyaBase.showSessionSheet(main)
        idle()
        val sheet = find(main.window.decorView, SessionSheet::class.java)
        assertNotNull(sheet)
        waitFor("the empty load") { sheet!!.emptyView?.state == 2 }
        assertTrue(sheet!!.emptyView!!.isShown)

        // The new session is stored first, then the event makes the open sheet load again.
        store(5, 500)
        EventBus.getDefault().post(SessionUpdateEvent())
        val list = sheet.findViewById<com.global.live.base.refresh.BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView
        waitFor("the new session's load") { (list.adapter?.itemCount ?: 0) == 1 }
        // With one session in the list, the empty view is gone.
        assertEquals(View.GONE, sheet.emptyView!!.visibility)
        assertEquals(listOf("user5"), rows(sheet).map { it.findViewById<TextView>(R.id.tv_nick).text.toString() })
    }
}
