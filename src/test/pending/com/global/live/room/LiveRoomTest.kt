package com.global.live.room

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import cn.galbelor.tieba.ServerConstants
import com.global.base.json.live.RoomJson
import com.global.live.accont.AccountManager
import com.global.live.api.ServerHelper
import com.global.live.app.R
import com.global.live.json.account.MemberJson
import com.global.live.ui.MainActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.view.LiveContentView
import com.global.live.utils.OpenRoomUtils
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
        val host = "127.0.0.1"
        ServerConstants.default_server = host
        ServerConstants.successServer = host
        ServerConstants.webSocketServer = host
        ServerHelper.h5Root = "http://$host/"
        AccountManager.getInstance().setToken("live-room-test")
        AccountManager.getInstance().saveToPreference(MemberJson(1L), "LiveRoomTest")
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

    @Test
    fun roomFromAListOpensTheRoomScreenWhichOffersRetryWhenTheJoinFails() {
        val main = mainScreen()
        // A room card carries its type and mic count: the room screen opens at once.
        OpenRoomUtils.openRoom(main, 42L, "test", roomJson = RoomJson(room_id = 42L, type = 2, max_mic_cnt = 8))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, next?.component?.className)

        val room = Robolectric.buildActivity(LiveRoomActivity::class.java, next).setup().get()
        settle()
        assertFalse(room.isFinishing)
        assertTrue(room.findViewById<View>(R.id.fl_content).isShown)
        assertTrue("the room content view is up", room.live_content?.isShown == true)
        assertTrue("its bottom bar is up", room.findViewById<View>(R.id.iv_gift)?.isShown == true)

        // join_v2 failed: the loading bar is gone and a dialog offers retry or exit.
        assertEquals(View.GONE, room.findViewById<View>(R.id.loadingProgressBar).visibility)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        assertTrue("the join error dialog shows", dialog?.isShowing == true)
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Exit leaves the room", room.isFinishing)
    }
}
