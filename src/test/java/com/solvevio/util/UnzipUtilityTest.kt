/*
 * Builds zip files in a temporary folder and unpacks them with UnzipUtility.unzip. One package has
 * a folder entry and a nested file; the other has an entry that climbs out of the target.
 */
package com.solvevio.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The web resource cache unpacks each downloaded package with [UnzipUtility.unzip]. */
@RunWith(RobolectricTestRunner::class)
class UnzipUtilityTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Each file entry holds its own name as content, so reading a file back proves it landed at
     * the path its entry named; names ending in / become empty folder entries.
     */
    private fun zip(vararg names: String): File = tmp.newFile().also { file ->
        ZipOutputStream(file.outputStream()).use { out ->
            names.forEach { out.putNextEntry(ZipEntry(it)); if (!it.endsWith("/")) out.write(it.toByteArray()); out.closeEntry() }
        }
    }

    @Test
    fun packageUnpacksWithItsFolders() {
        val dest = File(tmp.root, "web/1.0")
        UnzipUtility.unzip(zip("index.html", "static/", "static/js/app.js"), dest)
        assertEquals("index.html", File(dest, "index.html").readText())
        assertEquals("static/js/app.js", File(dest, "static/js/app.js").readText())
    }

    @Test
    fun entryEscapingTheTargetIsRefused() {
        val dest = File(tmp.root, "web")
        assertThrows(IOException::class.java) { UnzipUtility.unzip(zip("../web2/x.js"), dest) }
        // web2 sits beside the target folder web and its name starts with "web", so this also
        // catches a write that passed a plain string-prefix check.
        assertFalse(File(tmp.root, "web2/x.js").exists())
    }
}
