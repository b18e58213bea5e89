/*
 * Checks SchemeURIWrapper's lookups over one parsed uri: string keys are tried in order, so the
 * empty from gives way to source, and number keys pass over room_id's abc to reach rid's 42.
 */
package com.global.live.ui.webview

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchemeURIWrapperTest {

    private val uri = Uri.parse("app://open?from=&source=push&room_id=abc&rid=42&title=a%2520b")

    @Test
    fun stringKeysFallThroughEmptyValues() {
        assertEquals("push", SchemeURIWrapper.getString(uri, "from", "source"))
        assertNull(SchemeURIWrapper.getString(uri, "missing"))
        // Uri decodes a%2520b once to a%20b; the second decode gives a b.
        assertEquals("a b", SchemeURIWrapper.getStringAfterDecode(uri, "title"))
    }

    @Test
    fun numberKeysSkipUnparsableValuesAndDefault() {
        assertEquals(42L, SchemeURIWrapper.getLong(uri, "room_id", "rid"))
        assertEquals(0, SchemeURIWrapper.getInt(uri, "missing"))
        assertEquals(1, SchemeURIWrapper.getIntDefault1(uri, "room_id"))
        assertEquals(-1L, SchemeURIWrapper.getLong(null, "rid"))
    }
}
