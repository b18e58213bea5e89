// Waits: game room from inRoom(type 1000) not seen started (not looked into).
package com.global.live.room

import com.global.live.TestApp
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.global.base.json.live.RoomJson
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.ui.live.activity.LiveVideoRoomActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.view.LiveContentView
import com.global.live.utils.OpenRoomUtils
import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.global.live.ui.live.net.json.GiftUserJson
import com.global.live.ui.live.net.json.GiftDataJson
import com.global.base.json.live.GiftJson
import com.global.base.json.live.RoomDetailJson
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.gift.LiveGiftSheet
import com.global.live.ui.live.mic.BaseMicrophoneParentView
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.RoomOnline2Sheet
import com.global.live.utils.moshi.MoshiUtils
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * A live room opened the way the app opens one: OpenRoomUtils.openRoom from the main screen.
 * Servers point at this machine, where no one answers, so the room's join request fails.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {

    private fun mainScreen(): MainActivity {
        TestApp.signIn("live-room-test")
        val app = RuntimeEnvironment.getApplication()
        // The device is online (the room opens only then); the servers just don't answer.
        val net = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, caps)
        // The download library's service runs in its own process on a device: none is bound here.
        shadowOf(app).declareComponentUnbindable(ComponentName(app,
            "com.liulishuo.filedownloader.services.FileDownloadService\$SeparateProcessService"))
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return main.get().also { startedBy(it) }
    }

    /** The screens [activity] has started since the last call. */
    private fun startedBy(activity: MainActivity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className ?: "" }.toList()

    /** Lets the failing request come back and the posted work run. */
    private fun settle() {
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    @After
    fun leaveRoom() {
        RoomInstance.getInstance().isJoin = false
        RoomInstance.getInstance().roomDetailJson = null
        RoomInstance.getInstance().meMicJson = null
        // inRoom stamps the entry time; a room card tapped within a second of it is ignored.
        OpenRoomUtils.lastRoomClickTime = 0L
    }

    /** The first view of type [T] in [activity]'s window (a sheet shows there). */
    private inline fun <reified T : View> shownIn(activity: Activity): T? =
        findIn(activity.window.decorView, T::class.java)

    private fun <T : View> findIn(v: View, type: Class<T>): T? =
        if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findIn(g.getChildAt(it), type) } }

    /**
     * A party room entered the way the app enters one once its join_v2 reply is in:
     * OpenRoomUtils.inRoom with that reply (member 5 on seat 1 of 4, 1234 members inside).
     * Rooms of few seats: each seat queues its name label on the one shared async inflater
     * (ten places), whose thread waits for the main thread's inflater while it builds seats.
     */
    private fun joinedRoom(main: MainActivity): LiveRoomActivity {
        val detail = MoshiUtils.parseObject(
            """{"room_id":7,"room_info":{"room_id":7,"type":2,"mid":2,"member_cnt":1234,"max_mic_cnt":4},
               "mic_room_info":{"max_mic_cnt":4,"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":2}},
               "mic_list":[{"pos":1,"close_status":0,"on_call":0,"member":{"id":5,"name":"five"}},{"pos":2,"close_status":0,"on_call":-1}]}}""",
            RoomDetailJson::class.java
        )!!
        OpenRoomUtils.inRoom(main, "test", null, 7L, detail)
        assertTrue("inRoom joins the room", RoomInstance.getInstance().isJoin)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, next?.component?.className)
        val room = Robolectric.buildActivity(LiveRoomActivity::class.java, next).setup().get()
        settle()
        assertFalse(room.isFinishing)
        return room
    }

    @Test
    fun gameRoomReplyOpensTheGameRoomScreen() {
        val main = mainScreen()
        val detail = MoshiUtils.parseObject("""{"room_id":8,"room_info":{"room_id":8,"type":1000}}""", RoomDetailJson::class.java)!!
        // The activity stack registers its lifecycle callbacks once per process, i.e. with the
        // first test's application only: the main screen is put on top as its onCreate would be.
        com.global.live.utils.ActivityStackManager.pushActivity(main)
        // A join reply for a game room: the game room screen opens (its process gets the room data).
        OpenRoomUtils.inRoom(main, "test", null, 8L, detail)
        // The game room is opened from the activity on top of the stack.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveGameActivity::class.java.name, next?.component?.className)
        val game = Robolectric.buildActivity(LiveGameActivity::class.java, next).setup().get()
        settle()
        assertFalse(game.isFinishing)
        assertTrue("the game room's content is up", game.getLiveContent()?.isShown == true)
    }
}
