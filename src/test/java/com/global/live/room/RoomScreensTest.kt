/*
 * Robolectric tests that follow the main screen's own intents to the foreground service and the
 * quit screen, then check what each one shows or does. Each test builds the main screen with the
 * fixture's main() and takes the intents it started from the Robolectric shadow, oldest first. The
 * quit screen is built twice from the same main screen: once for a host and once for a viewer.
 */
package com.global.live.room

import android.view.View
import android.widget.TextView
import com.global.base.json.live.VideoLeaveJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.ui.live.quit.LiveQuitActivity
import com.global.live.ui.live.service.LiveForegroundService
import com.global.live.utils.moshi.MoshiUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The room's screens and service outside the room itself: the foreground service the main screen
 * keeps beside the rooms, and the quit screen a video room leaves to. Member 1 is signed in;
 * servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class RoomScreensTest : ScreenFixture() {

    @Before
    fun signIn() {
        // Runs before every test, so each screen built below finds a signed-in member.
        TestApp.signIn("room-screens-test")
    }

    @Test
    fun mainScreenStartsTheForegroundServiceAndItsFinishBroadcastStopsIt() {
        val main = main()
        // nextStartedService takes one started intent at a time and returns null when none are
        // left, which ends the sequence. The main screen may start several services, and the
        // foreground service need not come first.
        val started = generateSequence { shadowOf(main).nextStartedService }.toList()
        val intent = started.firstOrNull { it.component?.className == LiveForegroundService::class.java.name }
        assertTrue("the main screen starts the service", intent != null)

        // Builds the service from the captured intent, then calls create() and startCommand(0, 1),
        // which runs onStartCommand with flags 0 and start id 1.
        val service = Robolectric.buildService(LiveForegroundService::class.java, intent).create().startCommand(0, 1).get()
        assertFalse(shadowOf(service).isStoppedBySelf)
        assertTrue("it runs in the foreground", shadowOf(service).lastForegroundNotification != null)
        // Leaving for the background outside a room: the main screen sends its finish broadcast.
        main.stopLiveService()
        // Lets the looper deliver the broadcast that stopLiveService sent before the service's
        // state is checked.
        idle()
        assertTrue("the service stops itself", shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun quitScreenShowsTheHostsStatsAndAViewersFailedFollowCanBeTriedAgain() {
        val main = main()
        // duration 3725 is read as seconds: 3725 = 1×3600 + 2×60 + 5, which is why "01:02:05" is
        // expected below.
        val result = MoshiUtils.parseObject(
            """{"duration":3725,"uv":12,"new_fans":3,"comment_uv":4,"gift_uv":5,"diamond":600}""",
            VideoLeaveJson::class.java
        )
        LiveQuitActivity.openHost(main, result, "Host", null)
        // nextStartedActivity takes the intent openHost just started, and setup() takes the screen
        // through create, start and resume, so its views exist.
        val hostScreen = Robolectric.buildActivity(LiveQuitActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertFalse(hostScreen.isFinishing)
        val stats = hostScreen.findViewById<View>(com.global.live.room.R.id.stats_panel)
        assertTrue("the host sees the stats", stats.isShown)
        assertTrue("the duration reads as hours:minutes:seconds",
            textsIn(hostScreen.findViewById(com.global.live.room.R.id.stat_duration)).contains("01:02:05"))
        assertTrue(textsIn(hostScreen.findViewById(com.global.live.room.R.id.stat_diamond)).contains("600"))

        // The host's intent was already taken above, so the next started activity is this viewer
        // screen.
        LiveQuitActivity.openViewer(main, false, null, "Host", null, hostId = 2L)
        val viewerScreen = Robolectric.buildActivity(LiveQuitActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val follow = viewerScreen.findViewById<View>(com.global.live.room.R.id.follow_button)
        assertFalse(viewerScreen.findViewById<View>(com.global.live.room.R.id.stats_panel).isShown)
        assertTrue("a viewer not following is offered to follow", follow.isShown)
        follow.performClick()
        // Right after the tap the button stops taking taps. waitFor then polls until the request
        // to the unanswered server fails and the screen makes the button clickable again.
        assertFalse("no second follow while the request is out", follow.isClickable)
        waitFor("the follow request failed: the button can be tapped again") { follow.isClickable }
    }

    /**
     * Collects the text of every TextView under a view, depth first, so a stat matches whether it
     * is a single TextView or a group of them. Views of any other kind add nothing.
     */
    private fun textsIn(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) }
        else -> emptyList()
    }
}
