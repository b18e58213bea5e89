/*
 * Saves an upgrade record parsed from JSON and reads it back by archive name. It then invalidates
 * the record's expiry and expects the reloaded record to report expired.
 */
package com.dallerel.android.games.archive

import com.dallerel.android.games.archive.downloader.ArchiveUpgradeInfo
import com.dallerel.android.games.archive.utils.ContextInternal
import com.dallerel.android.games.archive.utils.GameArchiveUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArchiveUpgradeInfoStoreTest {

    @Test
    fun savedUpgradeInfoLoadsBackAndCanBeExpired() {
        // Gives ContextInternal the Robolectric application before any save or load.
        ContextInternal.init(RuntimeEnvironment.getApplication())
        val info = ArchiveUpgradeInfo.Builder.parseFromJson(
            JSONObject("""{"archive":"ludo","url":"https://cdn.example/ludo.zip","version":50100,"expire":3600,"last_update_ts":${System.currentTimeMillis()}}""")
        )
        GameArchiveUtils.saveArchiveUpgradeInfo(info)

        // The !! makes the test fail with NullPointerException if nothing was stored under that
        // name.
        val loaded = GameArchiveUtils.loadArchiveUpgradeInfo("ludo")!!
        assertEquals("https://cdn.example/ludo.zip", loaded.url)
        assertEquals(50100, loaded.version)
        assertFalse(loaded.isExpired)

        GameArchiveUtils.invalidArchiveUpgradeInfoExpire("ludo")
        // The 2 ms pause keeps the reload's clock reading apart from the invalidation call's, so
        // the check does not depend on both landing in one millisecond.
        Thread.sleep(2)
        assertTrue(GameArchiveUtils.loadArchiveUpgradeInfo("ludo")!!.isExpired)
    }
}
