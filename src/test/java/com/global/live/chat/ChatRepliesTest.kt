package com.global.live.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.api.live.LiveServer
import com.global.live.app.R
import com.global.live.push.database.XMessageDB
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.chat.sheet.ChatInterActionAnswerSheet
import com.global.live.ui.live.view.InputChatMoreItemView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A private chat's question entry (the more panel's "exchange answers"): it asks for the questions
 * (get_dice_question) and lists the reply's in a sheet, whose pick is sent to the chat as a question
 * message (type 1041).
 */
@RunWith(RobolectricTestRunner::class)
class ChatRepliesTest : ScreenFixture(200) {

    @Before
    fun signIn() {
        TestApp.signIn("chat-replies-test")
    }

    /** The chat with [uid]: the entries' wait after a send is kept per member for the app's life. */
    private fun chat(uid: Long = 3L): ChatActivity {
        ChatProxy.open(app, ChatProxy.sessionWith(uid, "Member $uid"), "session")
        return startNext(app, ChatActivity::class.java)
    }

    /** The more panel's question entry, if the panel shows it. */
    private fun entry(chat: ChatActivity): InputChatMoreItemView? =
        generateSequence(listOf<View>(chat.window.decorView)) { level ->
            level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<InputChatMoreItemView>().firstOrNull { it.mData?.type == 1 && it.isShown }

    /** Opens the more panel (unless it is open) and taps its question entry. */
    private fun tapQuestions(chat: ChatActivity) {
        if (entry(chat) == null) tap(chat.findViewById(R.id.fl_game))
        tap(entry(chat)!!)
    }

    private fun answerSheet(chat: ChatActivity): ChatInterActionAnswerSheet {
        waitFor("the question sheet") { find(chat.window.decorView, ChatInterActionAnswerSheet::class.java)?.isAdded == true }
        return find(chat.window.decorView, ChatInterActionAnswerSheet::class.java)!!
    }

    @Test
    fun questionEntryListsTheRepliedQuestionsWhosePickIsSentToTheChatOnceAWhile() {
        val chat = chat()
        reply(LiveServer.getDiceQuestion, """{"question_list":[{"id":5,"question":"Favourite food?"},{"id":6,"question":"Dream trip?"}]}""")
        tapQuestions(chat)
        val sheet = answerSheet(chat)
        settle(chat)
        val list = sheet.findViewById<RecyclerView>(R.id.rv_interaction_question)
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Dream trip?", row.findViewById<TextView>(R.id.tv_game_desc).text.toString())

        tap(row.findViewById(R.id.iv_game_desc))
        settle(chat)
        assertFalse("a pick closes the sheet", sheet.isAdded)
        val sent = XMessageDB.loadMessages(3L).map { JSONObject(it) }.last()
        assertEquals(ChatInterActionAnswerSheet.TYPE_QUESTION_MSG, sent.getInt("type"))
        val content = JSONObject(sent.getString("content"))
        assertEquals(6, content.getInt("id"))
        assertEquals("Dream trip?", content.getString("question"))

        // A question was just sent to this member: the entry refuses another one for now.
        tapQuestions(chat)
        assertTrue(ShadowToast.showedToast(chat.getString(com.global.resource.R.string.Hiya_im_send_joinfamily_toast)))
        assertNull(find(chat.window.decorView, ChatInterActionAnswerSheet::class.java)?.takeIf { it.isAdded })
    }

    @Test
    fun anEmptyReplyListsNothingAndAFailedOneShowsNoSheet() {
        val chat = chat(4L)
        reply(LiveServer.getDiceQuestion, """{"question_list":[]}""")
        tapQuestions(chat)
        val sheet = answerSheet(chat)
        assertEquals(0, sheet.findViewById<RecyclerView>(R.id.rv_interaction_question).adapter!!.itemCount)
        tap(sheet.findViewById(R.id.ic_sheet_close))
        settle(chat)
        assertFalse(sheet.isAdded)
        assertTrue("nothing was sent", XMessageDB.loadMessages(4L).isEmpty())

        // No server: the request's failure is told and no sheet comes.
        com.global.live.Replies.answers.clear()
        val toasts = ShadowToast.shownToastCount()
        tapQuestions(chat)
        waitFor("the question request to fail") { ShadowToast.shownToastCount() > toasts }
        settle(chat)
        assertNull(find(chat.window.decorView, ChatInterActionAnswerSheet::class.java)?.takeIf { it.isAdded })
        assertFalse(chat.isFinishing)
    }
}
