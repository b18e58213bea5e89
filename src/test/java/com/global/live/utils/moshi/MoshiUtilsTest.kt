/*
 * Parses a ranked-queue push through MoshiUtils.parseObject and checks that its snake_case keys,
 * including the nested members array, land in LudoRankEvent's fields, and that malformed input
 * comes back as null.
 */
package com.global.live.utils.moshi

import com.global.live.push.event.LudoRankEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Server and push JSON read through MoshiUtils, as the ranked queue's push is. */
@RunWith(RobolectricTestRunner::class)
class MoshiUtilsTest {

    @Test
    fun aPushParsesByItsKeysAndBadInputGivesNull() {
        val event = MoshiUtils.parseObject(
            """{"state":2,"room_id":5,"v_v_scheme":"hiya://x","members":[{"id":1,"name":"Me","division":2}]}""",
            LudoRankEvent::class.java
        )!!
        assertEquals(2, event.state)
        assertEquals(5L, event.room_id)
        assertEquals("hiya://x", event.v_v_scheme)
        assertEquals("Me", event.members!!.single().name)
        assertEquals(2, event.members!!.single().division)
        // A cut-off object and a top-level array both yield null rather than throwing, as these
        // two assertions require.
        assertNull(MoshiUtils.parseObject("{\"state\":", LudoRankEvent::class.java))
        assertNull(MoshiUtils.parseObject("[1,2]", LudoRankEvent::class.java))
    }
}
