package com.global.live.common

import android.preference.PreferenceManager
import com.global.live.TestApp
import com.global.base.json.live.DeviceMarkJson
import com.global.live.ui.live.net.json.LiveConfigJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The remote config kept for the next start: written to its cache file and read back, an old preference entry moved over. */
@RunWith(RobolectricTestRunner::class)
class LiveConfigCacheTest {

    /** The save is posted to the main thread, which starts the file write on the io thread: wait for its end. */
    private fun waitForWrite() {
        TestApp.idle()
        TestApp.waitFor("the cache file write") { !LiveConfigHelper.isCacheLiveConfigRunning }
    }

    @Test
    fun configIsCachedAndReadBack() {
        LiveConfigHelper.clearLiveConfigCache()
        assertNull("no cache yet", LiveConfigHelper.loadLiveConfigCacheBean())

        LiveConfigHelper.saveLiveConfigCache(LiveConfigJson(main_tab_id = 7, official_mids = arrayListOf(10L, 11L),
            device_mark = DeviceMarkJson("high", 91.5)))
        waitForWrite()
        val read = LiveConfigHelper.loadLiveConfigCacheBean()!!
        assertEquals(7, read.main_tab_id)
        assertEquals(listOf(10L, 11L), read.official_mids)
        assertEquals("high", read.device_mark?.level)

        // An older install kept it in the default preferences: it is read from there once and moved to the file.
        LiveConfigHelper.clearLiveConfigCache()
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        prefs.edit().putString(LiveConfigHelper.CACHE_NAME_LIVE, "{\"main_tab_id\":3}").commit()
        assertEquals(3, LiveConfigHelper.loadLiveConfigCacheBean()?.main_tab_id)
        waitForWrite()
        assertFalse(prefs.contains(LiveConfigHelper.CACHE_NAME_LIVE))
        assertEquals(3, LiveConfigHelper.loadLiveConfigCacheBean()?.main_tab_id)
    }
}
