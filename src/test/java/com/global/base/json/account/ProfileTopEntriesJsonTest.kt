/*
 * Reads ProfileTopEntries with a plain Moshi instance. It checks that the generated adapter,
 * wrapped by nullSafe, is the one chosen and that the nested ext object is read into
 * ProfileTopEntriesExt. It also checks that absent keys keep their null defaults while an unknown
 * key is skipped.
 */
package com.global.base.json.account

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProfileTopEntriesJsonTest {

    private val adapter = Moshi.Builder().build().adapter(ProfileTopEntries::class.java)

    @Test
    fun readsThroughTheGeneratedAdapter() {
        val entries = adapter.fromJson(
            """{"icon":"a.png","num":12.5,"title":"Top","url":"app://x","ext":{"icon":"b.png","num":3}}"""
        )!!
        assertEquals("GeneratedJsonAdapter(ProfileTopEntries).nullSafe()", adapter.toString())
        // The integer 3 inside ext comes back as the double 3.0.
        assertEquals(ProfileTopEntries("a.png", 12.5, "Top", "app://x", ProfileTopEntriesExt("b.png", 3.0)), entries)
    }

    @Test
    fun absentKeysKeepTheirDefaults() {
        val entries = adapter.fromJson("""{"title":"Only","unknown":[1,2]}""")!!
        assertEquals("Only", entries.title)
        assertNull(entries.icon)
        assertNull(entries.ext)
    }
}
