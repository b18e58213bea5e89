/*
 * Parses GiftJson through MoshiUtils.parseObject, the app's own Moshi entry point. A full gift
 * with nested lists and an unknown key is read field by field, while truncated, wrongly typed or
 * empty text comes back as null rather than an exception.
 */
package com.global.base.json.live

import com.global.live.utils.moshi.MoshiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftJsonParseTest {

    @Test
    fun readsGiftThroughItsAdapterWithNestedLists() {
        // The text holds an explicit null for thumb_url, which gives null, and an unknown object
        // key, which is skipped.
        val text = """{"id":12,"name":"Rose","cost":99,"url":"u","thumb_url":null,"show_url":"s",
            "cnt":3,"enable_send_cnts":[1,10,99],"avatars":[{},{}],"unknown":{"a":[1]}}"""
        val gift = MoshiUtils.parseObject(text, GiftJson::class.java)!!
        assertEquals(12L, gift.id)
        assertEquals("Rose", gift.name)
        assertEquals(99L, gift.cost)
        assertEquals(3, gift.cnt)
        assertNull(gift.thumb_url)
        assertEquals(arrayListOf(1, 10, 99), gift.enable_send_cnts)
        assertEquals(2, gift.avatars?.size)
    }

    @Test
    fun malformedOrMistypedTextGivesNullWithoutThrowing() {
        assertNull(MoshiUtils.parseObject("""{"id":12,"name":""", GiftJson::class.java))
        // A string where a number belongs is a type error, and parseObject turns it into null as
        // well.
        assertNull(MoshiUtils.parseObject("""{"id":"twelve"}""", GiftJson::class.java))
        assertNull(MoshiUtils.parseObject("", GiftJson::class.java))
    }
}
