package com.global.live.push

import android.content.Intent
import android.os.Looper
import com.global.live.TestApp
import com.global.live.common.AppController
import com.global.live.ui.MainActivity
import com.global.live.ui.SplashActivity
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.utils.ActivityStackManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tapped notification's click broadcast, as the push client sends it to PushClickReceiver (manifest). */
@RunWith(RobolectricTestRunner::class)
class PushClickReceiverTest {

    @Test
    fun clickBroadcastOpensTheScreenThePushNames() {
        TestApp.signIn("push-click-test")
        val app = RuntimeEnvironment.getApplication()
        // The screen stack is a process-wide object that earlier tests' Applications set up: back to a new
        // process's, it registers with this Application as AppController's start does.
        ActivityStackManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(ActivityStackManager, false)
        ActivityStackManager.init(app)
        // The app runs: its main screen is up.
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(app).nextStartedActivity != null) { /* what the main screen started itself */ }
        val click = Intent(PushClickReceiver.action).setPackage(app.packageName)
            .putExtra(PushClickReceiver.INTENT_NOTIFY, JSONObject().put("url", "hiya://openUser?uid=2").toString())
        app.sendBroadcast(click)
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertNotNull("the receiver opens the push's screen", opened)
        assertEquals(UserDetails2Activity::class.java.name, opened.component?.className)
    }

    /** With no AppController running, the tap starts the app's launcher (its package's) with the push's data. */
    @Test
    fun clickWhileTheAppIsNotRunningOpensTheLauncherWithThePush() {
        TestApp.signIn("push-click-test")
        val app = RuntimeEnvironment.getApplication()
        val running = AppController.instance
        AppController.instance = null
        try {
            val data = JSONObject().put("url", "hiya://openFamilyMission?family_id=3").toString()
            app.sendBroadcast(Intent(PushClickReceiver.action).setPackage(app.packageName).putExtra(PushClickReceiver.INTENT_NOTIFY, data))
            shadowOf(Looper.getMainLooper()).idle()
            val opened = shadowOf(app).nextStartedActivity
            assertNotNull("the receiver starts the launcher", opened)
            assertEquals(SplashActivity::class.java.name, opened.component?.className)
            assertEquals(data, opened.getStringExtra(PushClickReceiver.INTENT_NOTIFY))
        } finally {
            AppController.instance = running
        }
    }
}
