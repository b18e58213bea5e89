package com.global.live.room

import android.os.Looper
import com.global.base.json.live.RoomDetailJson
import com.global.live.TestApp
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomInstance
import com.global.live.utils.moshi.MoshiUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * RoomInstance's handling of the long connection's room messages: the raw text of a message is
 * parsed into the room's seat state, a type it does not know passes on to the listeners unchanged,
 * and nothing is taken before the room is joined. Member 1 is signed in; member 5 is another.
 */
@RunWith(RobolectricTestRunner::class)
class RoomInstanceMsgTest {

    private val room get() = RoomInstance.getInstance()

    /** What the room's listeners (the room screen) were handed, as type to raw text. */
    private val passedOn = PassedOn()

    @Before
    fun joinedRoom() {
        TestApp.signIn("room-msg-test")
        // The join reply's detail: member 5 on seat 1, seat 2 empty, the signed-in member on seat 3.
        room.roomDetailJson = MoshiUtils.parseObject(
            """{"room_id":7,"room_info":{"room_id":7,"type":2},"mic_room_info":{"mic_list":[
               {"pos":1,"close_status":0,"on_call":0,"member":{"id":5}},
               {"pos":2,"close_status":-1,"on_call":-1},
               {"pos":3,"close_status":0,"on_call":0,"member":{"id":1}}]}}""",
            RoomDetailJson::class.java
        )
        room.meMicJson = room.getMicPos(3)
        room.isJoin = true
        passedOn.listen()
    }

    @After
    fun leave() {
        passedOn.leave()
    }

    /** Lets the off-thread parse finish and its result run on the main thread. */
    private fun settle() {
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aMemberTakingAnotherSeatLeavesTheOldOneEmptyAndASeatLeftIsEmptied() {
        room.onNewMsg(LiveAction.ACTION_MIC_SUCCESS, """{"pos":2,"close_status":0,"member":{"id":5,"name":"five"}}""", 0L)
        TestApp.waitFor("the seat message") { room.getMicPos(2)?.member?.id == 5L }
        assertNull("the old seat is left", room.getMicPos(1)?.member)
        assertEquals(-1, room.getMicPos(1)?.close_status)
        assertEquals(5L, room.getMicPos(2)?.member?.id)
        assertEquals(0, room.getMicPos(2)?.close_status)
        assertEquals(0, room.getMicPos(2)?.on_call)
        assertEquals("member 5 sits on one seat only", 1, room.getMics().count { it.member?.id == 5L })

        // A seat the room did not list yet (the boss seat) is made from the message.
        room.onNewMsg(LiveAction.ACTION_MIC_SUCCESS, """{"pos":2000,"close_status":0,"member":{"id":9}}""", 0L)
        TestApp.waitFor("the boss seat message") { room.roomDetailJson?.mic_room_info?.boss_mic?.member?.id == 9L }

        // The signed-in member is taken off the mic: the seat empties and they are no longer seated.
        room.onNewMsg(LiveAction.ACTION_MIC_OFF, """{"pos":3,"member":{"id":1}}""", 0L)
        TestApp.waitFor("the mic-off message") { room.getMicPos(3)?.member == null }
        assertNull(room.getMicPos(3)?.member)
        assertNull("no seat of one's own", room.meMicJson)
        assertFalse(room.isInMic(1L))
    }

    @Test
    fun aKnownTypeChangesTheRoomAnUnknownOneOnlyPassesOnAndNothingIsTakenBeforeTheJoin() {
        room.onNewMsg(LiveAction.ACTION_ROOM_INIT, "{}", 0L)
        assertTrue("the room init message marks the room initialised", room.isInit)

        val seatsBefore = room.getMics().map { it.pos to it.member?.id }
        room.onNewMsg(987654, """{"x":1}""", 0L)
        TestApp.waitFor("the unknown message to pass on") { passedOn.any { it.first == 987654 } }
        assertEquals(listOf(987654 to """{"x":1}"""), passedOn.filter { it.first == 987654 })
        assertEquals(seatsBefore, room.getMics().map { it.pos to it.member?.id })

        // Out of the room: a seat message changes nothing and reaches no one.
        room.isJoin = false
        room.isInit = false
        passedOn.clear()
        room.onNewMsg(LiveAction.ACTION_ROOM_INIT, "{}", 0L)
        room.onNewMsg(LiveAction.ACTION_MIC_SUCCESS, """{"pos":2,"close_status":0,"member":{"id":5}}""", 0L)
        settle()
        assertFalse(room.isInit)
        assertNull(room.getMicPos(2)?.member)
        assertTrue(passedOn.isEmpty())
    }
}
