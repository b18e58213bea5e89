/*
 * Checks AesCryptoUtil's round trip and its rejections: text sealed under a passphrase-derived key
 * opens only with that same key and only when unaltered, and a wrongly sized key or input is
 * refused with IllegalArgumentException.
 */
package com.global.live.utils

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sealed network-check config that NetworkDetectionManager opens with a passphrase key. */
@RunWith(RobolectricTestRunner::class)
class AesCryptoUtilTest {

    @Test
    fun sealedTextOpensOnlyWithItsKeyAndUntouched() {
        val key = AesCryptoUtil.keyFromPassphrase("net-check")
        val sealed = AesCryptoUtil.encrypt("""{"hosts":["a","b"]}""", key)
        // Two encryptions of the same text under the same key differ, so each call's output
        // varies.
        assertNotEquals(sealed, AesCryptoUtil.encrypt("""{"hosts":["a","b"]}""", key))
        assertEquals("""{"hosts":["a","b"]}""", AesCryptoUtil.decrypt(sealed, key))

        assertThrows(Exception::class.java) {
            AesCryptoUtil.decrypt(sealed, AesCryptoUtil.keyFromPassphrase("other"))
        }
        val bytes = Base64.decode(sealed, Base64.NO_WRAP)
        // Flips the lowest bit of the last byte; decrypting the altered text must throw.
        bytes[bytes.size - 1] = (bytes[bytes.size - 1].toInt() xor 1).toByte()
        assertThrows(Exception::class.java) {
            AesCryptoUtil.decrypt(Base64.encodeToString(bytes, Base64.NO_WRAP), key)
        }
        // An 8-byte key is refused before any encryption happens.
        assertThrows(IllegalArgumentException::class.java) { AesCryptoUtil.encrypt("x", ByteArray(8)) }
        assertThrows(IllegalArgumentException::class.java) {
            // A 12-byte sealed input is refused with IllegalArgumentException rather than some
            // other exception.
            AesCryptoUtil.decrypt(Base64.encodeToString(ByteArray(12), Base64.NO_WRAP), key)
        }
    }
}
