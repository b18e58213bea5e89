package com.global.live.replysheets

import android.view.View
import android.widget.TextView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.push.data.ChatUser
import com.global.live.push.data.XSession
import com.global.live.push.database.XMessageDB
import com.global.live.ui.MainActivity
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.sheet.ExitAppSheet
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
 * The main screen's back press with an unread chat waiting: the exit sheet names its sender;
 * Reply opens that chat, Exit leaves. The chat comes from the message store, as a push stores it.
 */
@RunWith(RobolectricTestRunner::class)
class ExitAppSheetTest : ScreenFixture() {

    @Before
    fun signIn() = TestApp.signIn("exit-app-sheet")

    private fun store(uid: Long, stranger: Boolean) = XMessageDB.insertMessage(XSession().apply {
        session_id = uid; session_type = 1; this.stranger = stranger
        x_other = ChatUser().apply { id = uid; name = "user$uid" }
    }, uid, 100 + uid, "{\"content\":\"hi\"}", true)

    private fun back(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun exitSheet(main: MainActivity): ExitAppSheet {
        back(main)
        var sheet: ExitAppSheet? = null
        waitFor("the exit sheet") { sheet = find(main.window.decorView, ExitAppSheet::class.java); sheet?.isShown == true }
        return sheet!!
    }

    @Test
    fun backWithAnUnreadChatShowsTheExitSheetWhoseButtonsReplyOrLeave() {
        store(7, stranger = false)
        val main = main()
        val sheet = exitSheet(main)
        assertEquals("user7", sheet.findViewById<TextView>(R.id.tv_name).text.toString())
        tap(sheet.findViewById(R.id.tv_reply))
        assertTrue(sheet.isDismiss)
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(7L, chat.getLongExtra("uid", 0))
        assertFalse(main.isFinishing)

        val again = exitSheet(main)
        tap(again.findViewById(R.id.tv_exit))
        assertTrue(main.isFinishing)
    }

    /** Only a friend's unread chat holds the user back; a stranger's, or none, lets back leave at once. */
    @Test
    fun backWithOnlyAStrangersUnreadChatLeavesAtOnce() {
        store(8, stranger = true)
        val main = main()
        back(main)
        waitFor("the app to leave") { main.isFinishing }
        assertNull(find(main.window.decorView, ExitAppSheet::class.java))
    }
}
