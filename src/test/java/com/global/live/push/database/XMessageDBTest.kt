/*
 * Checks the message store against a fresh database for each test, so every count starts from
 * zero. Messages are stored per session, and a repeated message counts once. Sessions come back
 * newest first, with their last message and the other party. The test then checks the unread total
 * and the exit-app session, and finally marks a session read.
 */
package com.global.live.push.database

import com.global.live.TestApp
import com.global.live.push.data.ChatUser
import com.global.live.push.data.XSession
import com.solvevio.common.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class XMessageDBTest {

    /**
     * The session id and the other party's id are the same number, so a name such as "user7"
     * traces straight back to session 7.
     */
    private fun session(id: Long) = XSession().apply {
        session_id = id
        session_type = 1
        x_other = ChatUser().apply { this.id = id; name = "user$id" }
    }

    /**
     * Message bodies are raw JSON strings, and loadMessages is compared against these same
     * strings, so the store is expected to return them unchanged.
     */
    private fun msg(content: String) = "{\"content\":\"$content\"}"

    @Before
    fun freshDb() = TestApp.freshMessageDb()

    @Test
    fun storesMessagesPerSessionCountsUnreadAndMarksRead() {
        val a = session(7)
        val b = session(8)
        XMessageDB.insertMessage(a, 1, 100, msg("hi"), true)
        XMessageDB.insertMessage(a, 2, 200, msg("again"), true)
        XMessageDB.insertMessage(a, 2, 200, msg("again"), true) // a message stored twice counts once
        // The last argument is false here. The unread total of 2 below therefore comes only from
        // session 7: one for "hi", one for "again", and nothing for the repeat.
        XMessageDB.insertMessage(b, 3, 150, msg("mine"), false)

        assertEquals(listOf(msg("hi"), msg("again")), XMessageDB.loadMessages(7))
        assertEquals(listOf(msg("mine")), XMessageDB.loadMessages(8))
        // newest session first, with its last message and the other party
        val sessions = XMessageDB.loadSessions(XSession.MESSAGE_TYPE_NORMAL)
        // Session 7's last insert carries 200 and session 8's carries 150, so 7 is listed first.
        assertEquals(listOf(7L, 8L), sessions.map { it.session_id })
        assertEquals(2L, sessions[0].x_last_msg_id)
        assertEquals("again", sessions[0].x_last_msg_content)
        // The helper sets only the other party's id, yet uid is read back as 7, so the store fills
        // uid from that id.
        assertEquals(7L, sessions[0].x_other.uid)
        assertEquals(2, XMessageDB.unreadCount())
        assertEquals("user7", XMessageDB.exitAppSession()?.name)

        // Marking the one unread session read clears both the overall total and that session's own
        // count.
        XMessageDB.readSession(sessions[0])
        assertEquals(0, XMessageDB.unreadCount())
        assertEquals(0, XMessageDB.loadSession(7)!!.unread)
        assertNull(XMessageDB.exitAppSession())
        // Neither session set stranger, so the stranger list stays empty.
        assertEquals(emptyList<XSession>(), XMessageDB.loadStrangerSessions())
    }
}
