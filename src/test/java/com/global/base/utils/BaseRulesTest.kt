/*
 * Checks base helpers under Robolectric. Language2Util picks a server text for the app locale and
 * falls back to English or a given default. isFastClick is true on the first call, false within
 * 500 ms of the main looper's clock and true again at 500 ms. TBUtils shortens counts with K and
 * M, and ColorUtils parses colour strings with a fallback.
 */
package com.global.base.utils

import android.graphics.Color
import android.os.Looper
import com.global.live.ui.live.net.json.LanguageJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The base helpers the home screens rest on: language choice, click interval, counts, colours. */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {

    /**
     * Fills only the English, Arabic and optional hk slots of LanguageJson, its first, third and
     * seventh arguments; the other six are null.
     */
    private fun texts(en: String?, ar: String?, hk: String? = null) =
        LanguageJson(en, null, ar, null, null, null, hk, null, null)

    @Test
    fun serverTextsFollowTheAppLanguageAndFallBackToEnglish() {
        RuntimeEnvironment.setQualifiers("ar")
        assertEquals("ar", Language2Util.getLanguage())
        assertEquals("Salam", Language2Util.getStrByLanguage(texts("Hi", "Salam")))
        // An empty Arabic text counts as missing, so the English one is used.
        assertEquals("Hi", Language2Util.getStrByLanguage(texts("Hi", "")))
        assertEquals("none", Language2Util.getStrByLanguage(texts(null, null), "none"))
        RuntimeEnvironment.setQualifiers("zh")
        // A zh locale is reported as hk, and the hk text is then chosen.
        assertEquals("hk", Language2Util.getLanguage())
        assertEquals("Nei hou", Language2Util.getStrByLanguage(texts("Hi", "Salam", "Nei hou")))
        RuntimeEnvironment.setQualifiers("fr")
        assertEquals("en", Language2Util.getLanguage())
        assertEquals("Hi", Language2Util.getStrByLanguage(texts("Hi", "Salam")))
    }

    @Test
    fun oneClickIsTakenPerHalfSecond() {
        assertTrue(FastClickUtils.isFastClick())
        assertFalse(FastClickUtils.isFastClick())
        // 499 ms after the accepted click the call is still refused; one more millisecond, 500 in
        // all, accepts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertFalse(FastClickUtils.isFastClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(FastClickUtils.isFastClick())
    }

    @Test
    fun countsShortenAndColoursParseWithAFallback() {
        assertEquals("999", TBUtils.getNumStyle(999L))
        assertEquals("1K", TBUtils.getNumStyle(1000L))
        // 1299 gives 1.2K and 1 999 999 gives 1.9M, so the decimal is cut off, not rounded.
        assertEquals("1.2K", TBUtils.getNumStyle(1299L))
        assertEquals("1.9M", TBUtils.getNumStyle(1_999_999L))
        assertEquals(Color.RED, ColorUtils.parseColor("#FF0000"))
        assertEquals(Color.RED, ColorUtils.parseColor("FF0000"))
        // With eight hex digits the first two are alpha, here 0x80.
        assertEquals(0x80FF0000.toInt(), ColorUtils.parseColor("#80FF0000"))
        assertEquals(Color.BLUE, ColorUtils.parseColor("not a colour", Color.BLUE))
        assertEquals(Color.TRANSPARENT, ColorUtils.parseColor(null))
    }
}
