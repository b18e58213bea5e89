/*
 * Checks that getFileMd5FromUrl pulls the digest out of an archive url's "_md5_" part in lower
 * case, and that InternalUtils.Hash.md5 of a file matches that digest for the expected bytes and
 * not for altered ones; a url without a digest, or a null url, gives an empty string.
 */
package com.dallerel.android.games.archive.downloader

import com.dallerel.android.games.archive.utils.InternalUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A downloaded game archive is kept only when its content hash is the md5 that its url names. */
@RunWith(RobolectricTestRunner::class)
class ArchiveMd5Test {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun archiveIsCheckedAgainstTheMd5InItsUrl() {
        val url = "https://cdn.example/ludo_md5_C325EF0FF148FBBCCAD67FB014C78CB2.zip"
        val archive = folder.newFile("ludo.zip").apply { writeText("game archive") }
        val damaged = folder.newFile("damaged.zip").apply { writeText("game archiv") }

        // The url carries the digest in upper case, so the extractor must lower-case it to compare
        // with md5's output.
        assertEquals("c325ef0ff148fbbccad67fb014c78cb2", getFileMd5FromUrl(url))
        assertEquals(getFileMd5FromUrl(url), InternalUtils.Hash.md5(archive))
        // One missing letter is enough to change the hash, so the damaged file does not match.
        assertNotEquals(getFileMd5FromUrl(url), InternalUtils.Hash.md5(damaged))
    }

    @Test
    fun urlWithoutDigestGivesNoMd5() {
        assertEquals("", getFileMd5FromUrl("https://cdn.example/ludo.zip"))
        assertEquals("", getFileMd5FromUrl(null))
    }
}
