/*
 * Checks ActivityStackManager against real Robolectric activity lifecycles. freshProcess first
 * resets the manager's private state by reflection; init then registers it with this test's
 * Application, and a listener records every foreground and background report in order. The steps
 * must run in the order written, because each assertion depends on which activities the earlier
 * steps started, stopped, destroyed or finished.
 */
package com.global.live.utils

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityStackManagerTest {

    @Test
    fun tracksTheTopActivityAndReportsOnlyForegroundTransitions() {
        val events = mutableListOf<String>()
        freshProcess()
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        ActivityStackManager.registerListener(object : ActivityStackManager.OnAppForegroundChangeListener {
            override fun onForeground() { events += "fg" }
            override fun onBackground() { events += "bg" }
        })

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // The activity set up most recently is the current one.
        assertSame(second.get(), ActivityStackManager.getCurrentActivity())
        // Starting two activities produces a single foreground report.
        assertEquals(listOf("fg"), events)

        first.pause().stop()
        second.pause().stop()
        assertTrue(ActivityStackManager.isAppInBackground())
        // The background report arrives only once both activities have stopped, and only once.
        assertEquals(listOf("fg", "bg"), events)

        second.destroy()
        // Destroying the top activity makes the one below it current again.
        assertSame(first.get(), ActivityStackManager.getCurrentActivity())
        first.get().finish()
        // Finishing the last activity, without destroying it, is enough for getCurrentActivity to
        // return null.
        assertNull(ActivityStackManager.getCurrentActivity())

        Robolectric.buildActivity(Activity::class.java).setup()
        assertFalse(ActivityStackManager.isAppInBackground())
        // A new activity started from the background produces a second foreground report.
        assertEquals(listOf("fg", "bg", "fg"), events)
    }

    /**
     * The manager is a process-wide object that earlier tests' Applications already set up (each
     * test's Application inits it): its state goes back to a new process's, so init registers
     * with this test's Application.
     */
    private fun freshProcess() {
        val manager = ActivityStackManager::class.java
        fun field(name: String) = manager.getDeclaredField(name).apply { isAccessible = true }
        field("initialized").setBoolean(ActivityStackManager, false)
        // These are the values a new process starts with, so the first started activity reports
        // foreground.
        field("appInBackground").setBoolean(ActivityStackManager, true)
        for (name in listOf("startedActivities", "foregroundListeners")) {
            (field(name).get(ActivityStackManager) as MutableCollection<*>).clear()
        }
        ((field("activityStack\$delegate").get(ActivityStackManager) as Lazy<*>).value as MutableCollection<*>).clear()
    }
}
