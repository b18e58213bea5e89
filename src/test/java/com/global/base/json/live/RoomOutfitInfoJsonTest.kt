/*
 * Reads RoomOutfitInfoJson with a plain Moshi adapter: present keys are read, the unknown extra
 * key is skipped and an absent isChecked stays false. An explicit null for isChecked makes the
 * adapter throw JsonDataException.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RoomOutfitInfoJsonTest {

    private val adapter = Moshi.Builder().build().adapter(RoomOutfitInfoJson::class.java)

    @Test
    fun readsTheOutfitAndKeepsDefaultsForAbsentKeys() {
        val outfit = adapter.fromJson("""{"id":5,"name":"Gold","tag":["new","hot"],"in_use":true,"extra":{"x":1}}""")!!
        assertEquals(RoomOutfitInfoJson(id = 5, name = "Gold", tag = listOf("new", "hot"), in_use = true), outfit)
        assertEquals(false, outfit.isChecked)
    }

    @Test
    fun nullForTheNonNullCheckedFlagIsRejected() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"id":5,"isChecked":null}""") }
    }
}
