package com.global.live.firebase

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.ui.MainActivity
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.utils.AnalyticManager
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An FCM data message handed to MlFirebaseMessageService.onMessageReceived (as Firebase delivers it
 * while the app is in the background), the notification it posts, and its tap: PushPullActivity.
 */
@RunWith(RobolectricTestRunner::class)
class FirebasePushTest : ScreenFixture() {

    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun signIn() {
        TestApp.signIn("firebase-push-test")
        // AnalyticManager registers with the process's first Application only: register with this test's.
        AnalyticManager::class.java.getDeclaredField("registered").apply { isAccessible = true }.setBoolean(AnalyticManager, false)
        AnalyticManager.init(RuntimeEnvironment.getApplication())
        // The app goes to the background: the screen in front pauses.
        Robolectric.buildActivity(Activity::class.java).setup().pause()
        assertNull(AnalyticManager.activity)
    }

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(MlFirebaseMessageService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        idle()
    }

    @Test
    fun dataMessagePostsANotificationWhoseTapOpensThePush() {
        receive("title" to "Hello", "body" to "A room is live", "url" to "hiya://openUser?uid=2", "action_id" to "a1")
        val posted = notifications.allNotifications.single()
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(PushPullActivity::class.java.name, tap.component?.className)
        assertEquals("hiya://openUser?uid=2", JSONObject(tap.getStringExtra("content")!!).getString("url"))

        // Cold: no main screen yet (earlier tests may have left one marked), so the push goes to MainActivity, which opens its url.
        MainActivity.isActive = false
        val pull = Robolectric.buildActivity(PushPullActivity::class.java, tap).setup().get()
        idle()
        assertTrue("the pass-through screen closes", pull.isFinishing)
        val main = shadowOf(pull).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        val mainScreen = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        idle()
        val opened = generateSequence { shadowOf(mainScreen).nextStartedActivity }.firstOrNull { it.component != null }
        assertEquals(UserDetails2Activity::class.java.name, opened?.component?.className)

        // Hot: with the main screen running, the tap opens the push's screen at once.
        val hot = Robolectric.buildActivity(PushPullActivity::class.java, tap).setup().get()
        idle()
        assertEquals(UserDetails2Activity::class.java.name, shadowOf(hot).nextStartedActivity?.component?.className)
    }

    /** A push that a new service posts under an id already shown (its counter starts over): the tap opens this push, not the earlier one. */
    @Test
    fun aPushUnderAShownIdOpensItsOwnContent() {
        receive("title" to "First", "url" to "hiya://openUser?uid=2", "action_id" to "a1")
        receive("title" to "Second", "url" to "hiya://openUser?uid=3", "action_id" to "a2")
        val posted = notifications.allNotifications.single()
        assertEquals("Second", posted.extras.getString("android.title"))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("hiya://openUser?uid=3", JSONObject(tap.getStringExtra("content")!!).getString("url"))
    }

    /** The payload's rules: the common message's id comes from its url, a bad number drops it, a message in front is dropped. */
    @Test
    fun payloadRules() {
        val common = "2023_08_21_common_message"
        receive("action_id" to common, "url" to "hiya://openUser?uid=42", "body" to "first")
        receive("action_id" to common, "url" to "hiya://openUser?uid=42", "body" to "again")
        assertEquals("a repeat of the same id replaces it", 1, notifications.allNotifications.size)
        assertNotNull(notifications.getNotification(42))
        assertEquals("again", notifications.getNotification(42).extras.getString("android.text"))

        receive("types" to "x", "body" to "bad")
        assertEquals("a non-numeric types drops the message", 1, notifications.allNotifications.size)

        val front = Robolectric.buildActivity(Activity::class.java).setup()
        receive("body" to "in front")
        assertEquals("no notification while a screen is in front", 1, notifications.allNotifications.size)
        front.pause()
    }
}
