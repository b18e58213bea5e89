package com.global.live.faceverify

import android.Manifest
import android.os.Looper
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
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
        val screen = Robolectric.buildActivity(AliFaceVerifyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val verify = screen.findViewById<View>(R.id.tv_verify)
        assertTrue("the verify button shows", verify.isShown)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        TestApp.pastFastClick()
        ShadowToast.reset()
        verify.performClick()
        TestApp.waitFor("the precheck request's failure to show") { ShadowToast.getLatestToast() != null }
        assertFalse("no server: the screen stays", screen.isFinishing)
    }
}
