package com.solvevio.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** MD5 as the downloads and caches compare it: 32 lower-case hex digits, leading zeros kept. */
class MD5UtilsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun textAndFileDigestsAreFullLowerCaseHex() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.encode(""))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.encode("abc"))
        // "363" digests to a value that starts with a zero byte.
        assertEquals("00411460f7c92d2124a67ea0f4cb5f85", MD5Utils.encode("363"))
        assertEquals("", MD5Utils.encode(null))
        assertEquals(MD5Utils.encode("https://cdn.test/a.png"), MD5Utils.getMd5Key("https://cdn.test/a.png"))

        val file = folder.newFile("a.bin").apply { writeText("abc") }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.getFileMD5(file))
        assertNull(MD5Utils.getFileMD5(folder.root))
        assertNull(MD5Utils.getFileMD5(java.io.File(folder.root, "missing")))
    }
}
