/*
 * Two ways into the face check. The first opens it as the app does: the start intent is captured
 * from the main screen and the activity is built from it. The second shows the activity directly
 * with a canned precheck answer. In both, camera permission is granted and the fast-click guard
 * passed before the verify tap. The first case queues no precheck answer, so a toast marks the
 * failed request. The second expects RESULT_OK and the pass stored in LiveConfig.
 */
package com.global.live.faceverify

import android.Manifest
import android.app.Activity
import android.os.Looper
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.live.utils.LiveConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.view.View

/** The face check screen, opened the way the room switch opens it (AliFaceVerifyActivity.open); its verify tap survives the failed precheck. */
@RunWith(RobolectricTestRunner::class)
class AliFaceVerifyActivityTest : ScreenFixture() {

    @Test
    fun opensAndSurvivesAFailedPrecheck() {
        TestApp.signIn("face-verify-test")
        val main = main()
        AliFaceVerifyActivity.open(main)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AliFaceVerifyActivity::class.java.name, intent.component?.className)
        // setup runs the activity through create, start and resume with the captured intent, and
        // the looper idle lets its posted work finish.
        val screen = Robolectric.buildActivity(AliFaceVerifyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val verify = screen.findViewById<View>(R.id.tv_verify)
        assertTrue("the verify button shows", verify.isShown)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        TestApp.pastFastClick()
        // Resetting the toasts keeps an earlier toast from satisfying the wait below.
        ShadowToast.reset()
        verify.performClick()
        TestApp.waitFor("the precheck request's failure to show") { ShadowToast.getLatestToast() != null }
        assertFalse("no server: the screen stays", screen.isFinishing)
    }

    /** A precheck that answers the face as already passed closes the screen with success (RESULT_OK). */
    @Test
    fun aPassedPrecheckClosesWithSuccess() {
        TestApp.signIn("face-verify-test")
        // Clearing the cached pass leaves the precheck answer as the only source of the true value
        // checked at the end.
        LiveConfig.getLiveConfig().video_face_passed = null
        reply("/live/room/video_face_verify_pre_check", """{"passed":true}""")
        val screen = show(AliFaceVerifyActivity::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        TestApp.pastFastClick()
        screen.findViewById<View>(R.id.tv_verify).performClick()
        waitFor("the precheck's answer") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(true, LiveConfig.getLiveConfig().video_face_passed)
    }
}
