package com.global.live.room

import android.app.Activity
import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import com.global.base.json.live.RoomDetailJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.ui.MainActivity
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.activity.LiveVideoRoomActivity
import com.global.live.ui.live.mic.BaseMicrophoneParentView
import com.global.live.ui.live.sheet.LiveUserSheetSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.RoomSongInstance
import com.global.live.utils.AnalyticManager
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The room tests' helpers: a room entered as its join_v2 reply enters it (OpenRoomUtils.inRoom) on an
 * online device (a room opens only then); servers point at this machine, where no one answers.
 */
open class RoomFixture : ScreenFixture() {
    val instance: RoomInstance get() = RoomInstance.getInstance()

    private val rooms = ArrayList<ActivityController<LiveRoomActivity>>()

    @After
    fun leaveRoom() {
        // A room screen left open would still take the next test's room messages.
        rooms.forEach { it.pause().stop().destroy() }
        instance.isJoin = false
        instance.roomDetailJson = null
        instance.meMicJson = null
        RoomSongInstance.instance.exit()
        // inRoom stamps the entry time; a room asked for within a second of it is ignored.
        OpenRoomUtils.lastRoomClickTime = 0L
        LiveConfig.liveConfig.device_level = 0
    }

    /** The device is online (a room opens only then). */
    fun online() {
        val net = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, caps)
    }

    /**
     * Party room 7 (owner [owner], [members] inside, member 5 on seat 1 of 4, seat 2 open) entered from
     * [from] (else a new main screen of member 1, signed in) with its join_v2 reply; [roomInfo] adds fields
     * to its room_info, [extra] to the reply. Rooms of few seats: each seat queues its name label on the one
     * shared async inflater (ten places), whose thread waits for the main thread's inflater while it builds seats.
     */
    fun joinedRoom(owner: Long = 2L, roomInfo: String = "", extra: String = "", members: Int = 12, from: MainActivity? = null): LiveRoomActivity {
        val main = from ?: run {
            TestApp.signIn("room-test")
            online()
            // The front-activity tracker registers with the first test's application only: this test's app gets it too.
            AnalyticManager::class.java.getDeclaredField("registered").apply { isAccessible = true }.setBoolean(null, false)
            AnalyticManager.init(app)
            main()
        }
        val detail = MoshiUtils.parseObject(
            """{"room_id":7,"room_info":{"room_id":7,"type":2,"mid":$owner,"member":{"id":$owner},"title":"Seven","member_cnt":$members,"max_mic_cnt":4$roomInfo},
               "mic_room_info":{"max_mic_cnt":4,"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":$owner}},
               "mic_list":[{"pos":1,"close_status":0,"on_call":0,"member":{"id":5,"name":"five"}},{"pos":2,"close_status":0,"on_call":-1}]}$extra}""",
            RoomDetailJson::class.java
        )!!
        OpenRoomUtils.inRoom(main, "test", null, 7L, detail)
        assertTrue("inRoom joins the room", instance.isJoin)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, next?.component?.className)
        val room = Robolectric.buildActivity(LiveRoomActivity::class.java, next).setup().also { rooms.add(it) }.get()
        waitFor("the room's content", stepMillis = 200) { room.findViewById<View>(R.id.iv_bottom_activity)?.isShown == true }
        // The room takes clicks once initLive has run, 100 ms after its content (LiveRoomActivity).
        TestApp.idle(200)
        return room
    }

    /** Member 5's card from a tap on seat 1, as its user_info reply ([extra]: more fields) fills it. */
    fun seatCard(room: LiveRoomActivity, extra: String = ""): LiveUserSheetSheet {
        reply(RoomService.liveUserInfo, """{"member":{"id":5,"name":"five","atted":0},"self_is_speak_enable":1,"coins":0,"is_anchor":0,"medal_url":""$extra}""")
        val seats = room.findViewById<ViewGroup>(R.id.fl_microphone).getChildAt(0) as BaseMicrophoneParentView
        tap(seats.godViews[0])
        return shown(room, LiveUserSheetSheet::class.java).also { settle(room) }
    }

    /** A long-connection message of [type] as RoomInstance takes it in (it hands it to the room screen's content). */
    fun push(type: Int, data: String) {
        instance.onNewMsg(type, data, 0L)
        idle()
    }

    /** Every view of [type] over [activity]. */
    fun <T : View> sheets(activity: Activity, type: Class<T>): List<T> = sheets(activity.window.decorView, type)

    /** Every view of [type] in [root]'s tree. */
    fun <T : View> sheets(root: View, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        fun walk(v: View) {
            if (type.isInstance(v)) found.add(type.cast(v)!!)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    inline fun <reified T : View> shownIn(activity: Activity): T? = find(activity.window.decorView, T::class.java)

    /** The sheet of [T] is attached and shown in [activity]. */
    inline fun <reified T : View> up(activity: Activity): T {
        val sheet = shownIn<T>(activity)
        assertNotNull("${T::class.java.simpleName} is up", sheet)
        assertTrue("${T::class.java.simpleName} shows", sheet!!.isShown)
        return sheet
    }

    /** The sheet of [type] shown over [activity], once its (off-thread) work has come back. */
    fun <T : BaseParentSheet> shown(activity: Activity, type: Class<T>): T {
        waitFor("${type.simpleName} to show") { sheets(activity, type).any { it.isAdded } }
        return sheets(activity, type).last { it.isAdded }
    }

    /** The shown sheet of exactly [type] (not a subclass), once it is up. */
    fun <T : View> sheetOf(room: Activity, type: Class<T>): T {
        fun up() = BaseParentSheet.getSheetViews<View>(room)
        waitFor("${type.simpleName} to show") { up().any { it.javaClass == type && it.isShown } }
        return type.cast(up().first { it.javaClass == type })
    }

    /** Taps [view] and lets the sheets' animations run (a dismissed sheet leaves its screen). */
    fun tapIn(room: Activity, view: View) {
        tap(view)
        settle(room)
    }

    /** Video room 9 owned by member 1 (with [extra] in its detail), entered as the switch manager enters it: room data first, then the screen. */
    fun ownVideoRoom(extra: String = ""): LiveVideoRoomActivity {
        TestApp.signIn("video-room-test")
        online()
        // The owner goes live once the camera and microphone are granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = main()
        val detail = MoshiUtils.parseObject(
            """{"room_id":9,"room_info":{"room_id":9,"type":2,"mid":1,"member":{"id":1},"video_room_id":90,"video_session_id":91}$extra}""",
            RoomDetailJson::class.java
        )!!
        OpenRoomUtils.applyRoomData(detail)
        LiveVideoRoomActivity.openJoinedRoom(main, 90L, 91L, "test")
        val video = startNext(main, LiveVideoRoomActivity::class.java)
        waitFor("the video room's content", stepMillis = 200) { video.findViewById<View>(R.id.live_video_content)?.isShown == true }
        settle(video)
        return video
    }

    /** [sheet] closes once its animations have run. */
    fun gone(activity: Activity, sheet: BaseParentSheet) {
        settle(activity)
        assertFalse("${sheet.javaClass.simpleName} is closed", sheet.isAdded)
        assertNull(sheet.parent)
    }
}

/** Taps [view] and waits for the request it sent to fail offline (its error is toasted). */
fun ScreenFixture.tapFailing(view: View, what: String = "the request") {
    val toasts = ShadowToast.shownToastCount()
    tap(view)
    waitFor("$what to fail") { ShadowToast.shownToastCount() > toasts }
}
