/*
 * Runs the JSON helper's serialize and parse calls on two app models, strings and numbers, then on
 * null, empty and cut-off text. The asserts fix its rules: null or empty input gives null,
 * malformed input throws IllegalArgumentException, and a parsed list keeps its null elements.
 */
package com.solvevio.json

import com.global.live.json.account.MemberJson
import com.global.live.ui.live.music.MusicJson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's JSON helper: its Moshi and Gson paths, empty and malformed text. */
@RunWith(RobolectricTestRunner::class)
class JSONTest {

    @Test
    fun modelsRoundTripThroughTheirOwnPathAndListsKeepTheirNulls() {
        // A generated-adapter model (Moshi) keeps its fields, with its defaults for those missing.
        val member = JSON.parseObject(JSON.toJSONString(MemberJson(7L).apply { name = "Ann" }), MemberJson::class.java)
        assertEquals(7L, member.id)
        assertEquals("Ann", member.name)
        // Only id is in the text, so official comes back as the model's default of 0.
        assertEquals(0, JSON.parseObject("{\"id\":3}", MemberJson::class.java).official)

        // A plain model (Gson), saved as a list and read back (the mine-music file).
        val saved = JSON.toJSONString(listOf(MusicJson(fileUrl = "/m/a.mp3", name = "A", time = 12L)))
        // trim strips the outer brackets of the one-item list so a null element can be appended;
        // "[item,null]" must read back as two entries, the second one null.
        val read = JSON.parseArray("[" + saved.trim('[', ']') + ",null]", MusicJson::class.java)
        assertEquals(2, read.size)
        assertEquals("/m/a.mp3", read[0].fileUrl)
        assertEquals(12L, read[0].time)
        assertNull(read[1])
        assertEquals(listOf("a.test", "b.test"), JSON.parseArray("[\"a.test\",\"b.test\"]", String::class.java))
        assertEquals(2L, JSON.parseArray(JSON.toJSONString(listOf(1L, 2L))).getLong(1))
        assertEquals("x", JSON.toJSON(mapOf("k" to "x"))!!.getString("k"))
    }

    @Test
    fun emptyTextGivesNullAndMalformedTextIsRefused() {
        assertNull(JSON.parseObject(null, MemberJson::class.java))
        assertNull(JSON.parseObject("", MusicJson::class.java))
        assertNull(JSON.parseObject(null as String?))
        assertEquals("null", JSON.toJSONString(null))
        // Each text ends in the middle of a value; whichever parser handles the type, the failure
        // must surface as IllegalArgumentException.
        for (bad in listOf({ JSON.parseObject("{oops") }, { JSON.parseObject("{\"id\":", MemberJson::class.java) }, { JSON.parseObject("{\"name\":", MusicJson::class.java) }, { JSON.parseArray("[1,") })) {
            assertTrue(runCatching { bad() }.exceptionOrNull() is IllegalArgumentException)
        }
        assertTrue(JSON.parseObject("{}") is JSONObject)
    }
}
