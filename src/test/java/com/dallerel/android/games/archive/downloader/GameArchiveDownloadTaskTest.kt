/*
 * Saves an upgrade record for the ludo archive at version 50100, then starts a
 * GameArchiveDownloadTask that requires 50203 through a stub ArchiveTaskFactory. The test checks
 * that the task asks the factory's sendArchiveUpgradeRequest exactly once, with the required
 * version, instead of taking the saved package.
 */
package com.dallerel.android.games.archive.downloader

import com.dallerel.android.games.archive.utils.ContextInternal
import com.dallerel.android.games.archive.utils.GameArchiveUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rx.Observable

@RunWith(RobolectricTestRunner::class)
class GameArchiveDownloadTaskTest {

    @Test
    fun savedRecordOlderThanTheRequiredVersionIsNotDownloaded() {
        ContextInternal.init(RuntimeEnvironment.getApplication())
        // last_update_ts is the current time, so the record is as fresh as it can be when the task
        // reads it, and only its version is left to tell against the requirement.
        GameArchiveUtils.saveArchiveUpgradeInfo(
            ArchiveUpgradeInfo.Builder.parseFromJson(
                JSONObject("""{"archive":"ludo","url":"http://127.0.0.1:9/ludo.zip","version":50100,"expire":3600,"last_update_ts":${System.currentTimeMillis()}}""")
            )
        )
        val asked = ArrayList<Int>()
        val factory = object : ArchiveTaskFactory {
            // No archive task is expected to be built here; a call would throw
            // UnsupportedOperationException.
            override fun createArchiveTask(downloadManager: GameDownloadManager, archiveName: String, params: JSONObject?, listener: CallbackListener?): ArchiveTask =
                throw UnsupportedOperationException()

            override fun sendArchiveUpgradeRequest(archiveInfo: ArchiveInfo): Observable<ArchiveUpgradeInfo?> {
                // Records the version asked for; never() emits nothing and never completes, so no
                // upgrade info ever comes back to the task.
                asked.add(archiveInfo.requiredVersion)
                return Observable.never()
            }
        }

        GameArchiveDownloadTask("ludo", JSONObject("""{"version":50203}"""), factory, object : GameDownloadManager(factory) {}).start()

        // The saved 50100 package is too old for 50203, so the server is asked for a newer one.
        assertEquals(listOf(50203), asked)
    }
}
