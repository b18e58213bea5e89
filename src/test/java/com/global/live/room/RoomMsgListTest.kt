/*
 * Pushes twenty-one room messages of different types, one at a time, into a joined and laid-out
 * room. After each push the test waits until the LiveBulletView list has exactly one more row,
 * then checks that this row's text contains an expected word. Because of that wait, each row is
 * matched to its line by position. A final pause confirms that no line produced a second row
 * later.
 */
package com.global.live.room

import com.global.live.TestApp
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.view.LiveBulletView
import com.global.live.ui.live.view.LiveMsgView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's message list: each line the room's connection brings shows as one row of its own kind. */
@RunWith(RobolectricTestRunner::class)
class RoomMsgListTest : RoomFixture() {

    /**
     * A bare "member" key and value, not an object. It is spliced inside braces, so
     * {$five,"msg":"hello"} becomes {"member":{"id":5,"name":"five","gender":1},"msg":"hello"}.
     */
    private val five = """"member":{"id":5,"name":"five","gender":1}"""
    /**
     * A whole member object, used where a line nests members under another key such as to_members,
     * to_member or follow_member.
     */
    private val six = """{"id":6,"name":"six"}"""

    @Test
    fun eachPushedLineOfTheRoomShowsOneRowInTheMessageList() {
        val room = joinedRoom()
        laidOut(room)
        val list = find(room.window.decorView, LiveBulletView::class.java)!!
        // Rows already in the list before the first push; every expected count and position below
        // is offset by this number.
        val before = list.adapter!!.itemCount
        // type, the line as the server sends it, a word its row shows
        val lines = listOf(
            Triple(LiveAction.ACTION_BULLET, """{$five,"msg":"hello"}""", "hello"),
            Triple(LiveAction.ACTION_ROOM_IN, """{$five,"msg":"came in"}""", "five came in"),
            Triple(LiveAction.ACTION_FOLLOW, """{$five,"msg":"followed the host"}""", "followed the host"),
            Triple(LiveAction.ACTION_FORBID, """{"giftMsgJson":{"to_members":[$six]}}""", "six"),
            Triple(LiveAction.ACTION_WHEEL_PUSH, """{$five,"number":30}""", "five"),
            Triple(LiveAction.ACTION_BULLET_WELCOME, """{$five}""", "five"),
            Triple(LiveAction.ACTION_FOLLOWED, """{$five}""", "five"),
            Triple(LiveAction.ACTION_BULLET_FOLLOW_SUCCESS, """{$five}""", "five"),
            Triple(LiveAction.ACTION_BULLET_NEW_GIFT, """{$five}""", "five"),
            Triple(LiveAction.ACTION_BULLET_NEW_GIFT, """{}""", "for giving you"),
            Triple(LiveAction.ACTION_BULLET_WELCOM_NEW, """{"to_member":$six,"msg":"welcome"}""", "six welcome"),
            Triple(LiveAction.ACTION_JOIN_SUCCESS, """{$five,"kind":2}""", "five"),
            Triple(LiveAction.ACTION_RED_PACKET, """{$five,"number":50}""", "five"),
            Triple(LiveAction.ACTION_GIFT_RECV, """{"recvGiftPushData":{"cnt":4}}""", "x4"),
            Triple(LiveAction.ACTION_BOX_BULLET, """{"pushMsgJson":{$five,"win_cnt":9}}""", "five"),
            Triple(LiveAction.ACTION_FOLLOW_IN_ROOM, """{"follow_member":$six}""", "six"),
            Triple(LiveAction.ACTION_ROCKET_BULLET, """{$five}""", "five"),
            Triple(LiveAction.ACTION_BULLET_LINK, """{"msg":"see the event"}""", "see the event"),
            Triple(LiveAction.ACTION_GIFT_BOX_BULLET, """{"giftMsgJson":{"cnt":2,"to_members":[$six]}}""", "x2"),
            Triple(30014, """{"giftMsgJson":{"cnt":1,"to_members":[$six]}}""", "six"),
            Triple(30015, """{"giftMsgJson":{"cnt":3,"to_members":[$six]}}""", "six"),
        )
        lines.forEachIndexed { i, (type, data, shown) ->
            push(type, data)
            // The i-th line (counting from 0) must bring the count to before + i + 1, and its row
            // sits at position before + i. With 3 rows before, the third line (i = 2) waits for 6
            // rows and reads row 5.
            waitFor("the row of $type") { list.adapter!!.itemCount == before + i + 1 }
            rows(list)
            // findViewHolderForAdapterPosition gives null for a position with no bound holder, and
            // the cast to a non-null LiveMsgView then throws. So a missing row, or a row of
            // another view type, fails here rather than at the assertion.
            val row = list.findViewHolderForAdapterPosition(before + i)?.itemView as LiveMsgView
            assertTrue("$type shows '$shown': '${row.text}'", row.text.toString().contains(shown))
        }
        // A pause after the last line lets any late second row for a line arrive before the total
        // count is checked.
        TestApp.idle(300)
        assertEquals("one row a line, none twice", before + lines.size, list.adapter!!.itemCount)
    }
}
