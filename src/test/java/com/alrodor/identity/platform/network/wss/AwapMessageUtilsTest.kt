/*
 * Checks that AwapMessageUtils round-trips text and binary messages and rejects malformed input.
 * Parse returns the body and fills the caller's map with the headers it reads.
 */
package com.alrodor.identity.platform.network.wss

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class AwapMessageUtilsTest {

    @Test
    fun headersAndBodySurviveBuildThenParse() {
        // The trace value holds a colon and the body holds a newline, so the round trip shows that
        // neither is taken as a separator.
        val sent = linkedMapOf("type" to "verify", "trace" to "a:b")
        val wire = AwapMessageUtils.buildAwapTextMessage("{\"k\":1}\nline2", sent)

        val received = HashMap<String, String>()
        assertEquals("{\"k\":1}\nline2", AwapMessageUtils.parseAwapTextMessage(wire, received))
        assertEquals(sent, received)
    }

    @Test
    fun headerOnlyMessageHasNoBody() {
        val wire = AwapMessageUtils.buildAwapBinaryMessage(null, mapOf("ping" to "1"))
        val received = HashMap<String, String>()
        assertNull(AwapMessageUtils.parseAwapBinaryMessage(wire, received))
        assertEquals(mapOf("ping" to "1"), received)
    }

    @Test
    fun malformedMessagesAreRejected() {
        fun parse(text: String) = AwapMessageUtils.parseAwapBinaryMessage(text.toByteArray(), HashMap())
        // No blank line after the headers, a header line lacking a colon, or a repeated name must
        // each throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { parse("type:verify\nbody") }
        assertThrows(IllegalArgumentException::class.java) { parse("type\n\nbody") }
        assertThrows(IllegalArgumentException::class.java) { parse("type:a\ntype:b\n\nbody") }
    }
}
