package com.global.live.faceverify

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.global.base.utils.FastClickUtils
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View

/** The face check screen, opened the way the room switch opens it (AliFaceVerifyActivity.open); its verify tap survives the failed precheck. */
@RunWith(RobolectricTestRunner::class)
class AliFaceVerifyActivityTest {

    @Test
    fun opensAndSurvivesAFailedPrecheck() {
        TestApp.signIn("face-verify-test")
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(main).nextStartedActivity != null) { /* what the main screen started itself */ }
        AliFaceVerifyActivity.open(main)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AliFaceVerifyActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(AliFaceVerifyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val verify = screen.findViewById<View>(R.id.tv_verify)
        assertTrue("the verify button shows", verify.isShown)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        FastClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(FastClickUtils, -10_000L)
        verify.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("no server: the screen stays", screen.isFinishing)
    }
}
