/*
 * Builds zip files in a temporary folder, with some entries sealed by AES under
 * GameArchive.DEFAULT_PASSWORD. It checks what GameArchive.unzip writes and returns, how
 * GameAssets reads the sealed manifest's rules and how GameArchiveUtils compares versions. unzip
 * is expected to report failure by returning false, not by throwing.
 */
package com.dallerel.android.games.archive

import com.dallerel.android.games.archive.assets.GameArchive
import com.dallerel.android.games.archive.assets.GameAssets
import com.dallerel.android.games.archive.utils.GameArchiveUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class GameArchiveTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /** The archive layout the game packs use: magic id "GA\3\4", a 16-byte IV, then AES/CBC. */
    private fun sealed(text: String): ByteArray {
        // IV bytes are 0 through 15. The password's bytes serve directly as the AES key, so their
        // length must be one AES accepts or init throws.
        val iv = ByteArray(16) { it.toByte() }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(GameArchive.DEFAULT_PASSWORD.toByteArray(), "AES"), IvParameterSpec(iv))
        return byteArrayOf('G'.code.toByte(), 'A'.code.toByte(), 3, 4) + iv + cipher.doFinal(text.toByteArray())
    }

    private fun zip(vararg entries: Pair<String, ByteArray>): File {
        val file = tmp.newFile()
        // use closes the stream, which finishes the zip before the file is read.
        ZipOutputStream(file.outputStream()).use { out ->
            entries.forEach { (name, data) -> out.putNextEntry(ZipEntry(name)); out.write(data); out.closeEntry() }
        }
        return file
    }

    @Test
    fun unzipDecryptsSealedScriptsAndCopiesEverythingElse() {
        // 2000 lines of 15 bytes make 30000, a whole number of 16-byte blocks, so PKCS5 adds one
        // full block and the sealed entry is 4 + 16 + 30016 bytes.
        val script = "var level = 1;\n".repeat(2000)
        // data.bin carries the same magic and IV as a sealed script yet must come out byte for
        // byte, so the prefix alone must not trigger decryption.
        val raw = sealed("not a script")
        val dir = tmp.newFolder("game")
        val archive = zip("js/main.js" to sealed(script), "plain.json" to "{}".toByteArray(), "data.bin" to raw)

        assertTrue(GameArchive(archive).unzip(dir))
        assertEquals(script, File(dir, "js/main.js").readText())
        assertEquals("{}", File(dir, "plain.json").readText())
        assertTrue(raw.contentEquals(File(dir, "data.bin").readBytes()))
    }

    @Test
    fun unzipFailsWhenASealedScriptIsCutShort() {
        val dir = tmp.newFolder("game")
        val sealed = sealed("var level = 1;\n".repeat(100))
        // 100 lines of 15 bytes give 1500, padded to 1504, so the sealed entry is 4 + 16 + 1504 =
        // 1524 bytes. Dropping 5 leaves 1499 ciphertext bytes, not a whole number of blocks.
        val archive = zip("js/main.js" to sealed.copyOf(sealed.size - 5))

        assertFalse(GameArchive(archive).unzip(dir))
    }

    @Test
    fun unzipRefusesAnEntryThatLeavesTheTargetDirectory() {
        val dir = tmp.newFolder("game")
        // dir is tmp.root/game, so this name resolves to tmp.root/game2/evil.js, outside the
        // target.
        assertFalse(GameArchive(zip("../game2/evil.js" to "x".toByteArray())).unzip(dir))
        assertFalse(File(tmp.root, "game2/evil.js").exists())
    }

    @Test
    fun assetRulesAreReadFromTheSealedManifestInsideTheArchive() {
        val manifest = """{"rules":{"prefix":["img/","","audio/"]}}"""
        // The empty middle prefix is expected to be dropped from the rules.
        GameAssets.loadFromFile(zip("ArchiveManifest.json" to sealed(manifest))).use { assets ->
            assertEquals(listOf("img/", "audio/"), GameArchiveUtils.loadArchiveAssetsRules(assets))
        }
    }

    @Test
    fun archiveVersionMustShareTheMajorAndNotBeOlder() {
        // The second value may be newer than the first but not older, and 50000 against 60000
        // fails because the leading digit differs.
        assertTrue(GameArchiveUtils.isVersionCompatible(50100, 50203))
        assertFalse(GameArchiveUtils.isVersionCompatible(50203, 50100))
        assertFalse(GameArchiveUtils.isVersionCompatible(50000, 60000))
    }
}
