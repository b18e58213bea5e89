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
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        ActivityStackManager.registerListener(object : ActivityStackManager.OnAppForegroundChangeListener {
            override fun onForeground() { events += "fg" }
            override fun onBackground() { events += "bg" }
        })

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(second.get(), ActivityStackManager.getCurrentActivity())
        assertEquals(listOf("fg"), events)

        first.pause().stop()
        second.pause().stop()
        assertTrue(ActivityStackManager.isAppInBackground())
        assertEquals(listOf("fg", "bg"), events)

        second.destroy()
        assertSame(first.get(), ActivityStackManager.getCurrentActivity())
        first.get().finish()
        assertNull(ActivityStackManager.getCurrentActivity())

        Robolectric.buildActivity(Activity::class.java).setup()
        assertFalse(ActivityStackManager.isAppInBackground())
        assertEquals(listOf("fg", "bg", "fg"), events)
    }
}
