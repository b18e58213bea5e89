/*
 * Gathers every folder PathManager gives out, including the screenshot parent with a separator
 * appended. It checks that no two are the same, that each exists as a directory and ends with a
 * separator, and that each lies under the app's external or internal files folder. It also checks
 * the .jpg screenshot name and checkStorageDir.
 */
package com.solvevio.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The app's folders, as its callers use them: a made folder whose path a file name is appended to. */
@RunWith(RobolectricTestRunner::class)
class PathManagerTest {

    @Test
    fun eachFolderIsMadeApartUnderTheAppsFilesAndEndsWithASeparator() {
        val paths = PathManager.getInstance()
        val dirs = listOf(paths.dataDir(), paths.chatDir(), paths.voiceDir(), paths.picUrlDir(), paths.soundEffectDir(),
            paths.imageCacheDir, paths.interfaceCacheDir, paths.liveAnimationDir, paths.logPath, paths.protoStringDir,
            paths.h5ResourceCacheDir, paths.tmpFilePath, paths.screenshotParentFile.absolutePath + File.separator)
        assertEquals("no two share a folder", dirs.size, dirs.toSet().size)
        val app = RuntimeEnvironment.getApplication()
        // listOfNotNull drops a null external files folder, so the internal files folder alone
        // still counts as a root.
        val roots = listOfNotNull(app.getExternalFilesDir(null), app.filesDir).map { it.absolutePath + File.separator }
        for (dir in dirs) {
            assertTrue(dir, dir.endsWith(File.separator) && File(dir).isDirectory)
            assertTrue(dir, roots.any { dir.startsWith(it) })
        }
        assertEquals(File(paths.screenshotParentFile, "shot.jpg"), paths.getScreenshotFile("shot"))
        assertTrue(paths.checkStorageDir())
    }
}
